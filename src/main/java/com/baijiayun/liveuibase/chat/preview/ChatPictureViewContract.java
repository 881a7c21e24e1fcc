/*
 * Declares the presenter and view pair for the chat picture preview: the presenter takes a
 * ChatImgSaveModel and either asks for a save dialog or saves it straight away.
 */
package com.baijiayun.liveuibase.chat.preview;

import com.baijiayun.liveuibase.base.BasePresenterViewModelImpl;
import com.baijiayun.liveuibase.base.BaseView;
import com.baijiayun.liveuibase.widgets.chat.ChatImgSaveModel;

public interface ChatPictureViewContract {
    interface Presenter extends BasePresenterViewModelImpl {

        void showSaveDialog(ChatImgSaveModel chatImgSaveModel);

        void realSavePic(ChatImgSaveModel chatImgSaveModel);

    }

    interface View extends BaseView<Presenter> {

    }
}
