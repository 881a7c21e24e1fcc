/*
 * Shared view model for the playback room UI, carrying the PBRoom and the LiveData channels
 * through which fragments signal navigation, chat and picture-saving actions.
 */
package com.ixrazo.baijiayun.live.ui.base

import androidx.lifecycle.MutableLiveData
import com.baijiayun.liveuibase.base.BaseViewModel
import com.baijiayun.liveuibase.widgets.chat.ChatImgSaveModel
import com.baijiayun.playback.PBRoom

class HxlPBRouterViewModel : BaseViewModel(), HxlRouterViewModelInter {
    /**
     * Must be assigned before use; check isPPRoomInitialized first, or reading it throws.
     */
    lateinit var pbRoom: PBRoom
    var actionNavigateToMain = MutableLiveData<Boolean>()
    val showSavePicDialog = MutableLiveData<ChatImgSaveModel>()
    val saveChatPictureToGallery = MutableLiveData<ChatImgSaveModel>()
    val actionShowChatPadFragment = MutableLiveData<String>()
    val action2Chat = MutableLiveData<Boolean>()

    /**
     * Returns the same LiveData as the property, for callers holding only the interface.
     */
    override fun actionShowChatPadFragment(): MutableLiveData<String> {
        return actionShowChatPadFragment
    }

    override fun subscribe() {}

    fun isPPRoomInitialized(): Boolean {
        return ::pbRoom.isInitialized
    }
}
