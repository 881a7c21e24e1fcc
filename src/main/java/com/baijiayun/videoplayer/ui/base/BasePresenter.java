package com.baijiayun.videoplayer.ui.base;

import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener;

/**
 * A presenter of the playback room; the room screen hands itself in as its router.
 */
public interface BasePresenter {
    PBRoomRouterListener getRouter();

    /**
     * The room screen passes itself in, and the presenter calls back through it.
     */
    void setRouter(PBRoomRouterListener router);
}
