package com.baijiayun.liveuibase.base;

import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

/**
 * A presenter that reaches the room through its router view model.
 */
public interface BasePresenterViewModelImpl extends BasePresenter {
    /**
     * Until a router is set, presenters send nothing to the room.
     */
    void setRouter(RouterViewModel router);
}
