package com.baijiayun.videoplayer.ui.base;

/**
 * A view of the playback room, bound to its presenter.
 */
public interface BaseView<T extends BasePresenter> {
    /**
     * T ties each view to its own presenter type.
     */
    void setPresenter(T presenter);
}
