package com.baijiayun.liveuibase.chat.preview;

import com.baijiayun.liveuibase.base.BasePresenterViewModelImpl;
import com.baijiayun.liveuibase.base.BaseView;

/**
 * Contract between the save-picture sheet and its presenter; the presenter hands the picture to
 * whichever router is set.
 */
public interface ChatSavePicDialogContract {
    interface Presenter extends BasePresenterViewModelImpl {

        /**
         * Hands the picture to the router that is set.
         */
        void realSavePic();

    }

    /**
     * The view declares nothing beyond setPresenter.
     */
    interface View extends BaseView<Presenter> {

    }
}
