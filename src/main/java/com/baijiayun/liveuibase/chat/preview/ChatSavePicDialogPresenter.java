/*
 * Holds one ChatImgSaveModel given at construction and, when the user confirms, sends it to the
 * save-to-gallery holder of the router that is set. RouterViewModel is preferred over the PB
 * router. subscribe and unSubscribe do nothing.
 */
package com.baijiayun.liveuibase.chat.preview;

import com.baijiayun.liveuibase.viewmodel.RouterViewModel;
import com.baijiayun.liveuibase.widgets.chat.ChatImgSaveModel;
import com.ixrazo.baijiayun.live.ui.base.HxlPBRouterViewModel;

public class ChatSavePicDialogPresenter implements ChatSavePicDialogContract.Presenter {
    private RouterViewModel routerListener;
    /**
     * Fixed at construction; every realSavePic call sends this same model.
     */
    private ChatImgSaveModel chatImgSaveModel;
    private HxlPBRouterViewModel pbRouterListener;

    public ChatSavePicDialogPresenter(ChatImgSaveModel chatImgSaveModel) {
        this.chatImgSaveModel = chatImgSaveModel;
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
    }

    @Override
    public void realSavePic() {
        if (routerListener != null) {
            routerListener.getSaveChatPictureToGallery().setValue(chatImgSaveModel);
        }else{
            if (pbRouterListener != null) {
                pbRouterListener.getSaveChatPictureToGallery().setValue(chatImgSaveModel);
            }
        }
    }

    @Override
    public void setRouter(RouterViewModel router) {
        this.routerListener = router;
    }

    /**
     * Used only when setRouter has not supplied a RouterViewModel, because realSavePic checks that
     * router first.
     */
    public void setPbRouterListener(HxlPBRouterViewModel pbRouterListener) {
        this.pbRouterListener = pbRouterListener;
    }
}
