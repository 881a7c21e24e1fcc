/*
 * Forwards the preview's requests to whichever router view model is set by setting a value on its
 * save-dialog or save-to-gallery holder, which hands the ChatImgSaveModel to observers. subscribe
 * and unSubscribe do nothing. destroy clears both routers, so later calls do nothing.
 */
package com.baijiayun.liveuibase.chat.preview;

import com.baijiayun.liveuibase.viewmodel.RouterViewModel;
import com.baijiayun.liveuibase.widgets.chat.ChatImgSaveModel;
import com.ixrazo.baijiayun.live.ui.base.HxlPBRouterViewModel;

public class ChatPictureViewPresenter implements ChatPictureViewContract.Presenter {

    private RouterViewModel routerListener;
    private HxlPBRouterViewModel pbRouterListener;

    public void setPbRouterListener(HxlPBRouterViewModel pbRouterListener) {
        this.pbRouterListener = pbRouterListener;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void destroy() {
        routerListener = null;
        pbRouterListener = null;
    }

    @Override
    public void showSaveDialog(ChatImgSaveModel chatImgSaveModel) {
        // RouterViewModel takes priority; the PB router is used only when no RouterViewModel is
        // set. With neither set, the request is dropped.
        if (routerListener != null) {
            routerListener.getShowSavePicDialog().setValue(chatImgSaveModel);
        } else if (pbRouterListener != null) {
            pbRouterListener.getShowSavePicDialog().setValue(chatImgSaveModel);
        }
    }

    @Override
    public void realSavePic(ChatImgSaveModel chatImgSaveModel) {
        // Skips the dialog and sends the model directly for saving, with the same router priority
        // as showSaveDialog.
        if (routerListener != null) {
            routerListener.getSaveChatPictureToGallery().setValue(chatImgSaveModel);
        } else if (pbRouterListener != null) {
            pbRouterListener.getSaveChatPictureToGallery().setValue(chatImgSaveModel);
        }
    }

    @Override
    public void setRouter(RouterViewModel router) {
        this.routerListener = router;
    }
}
