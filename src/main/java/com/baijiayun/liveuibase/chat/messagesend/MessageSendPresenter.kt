/*
 * Holds the router set through setRouter and reads its private chat user on each send, so the
 * message goes to whoever is chosen at that moment.
 */
package com.baijiayun.liveuibase.chat.messagesend

import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * Sends the typed message to the room, to the private chat user when one is chosen.
 */
class MessageSendPresenter(var view: MessageSendContract.View?) : MessageSendContract.Presenter {
    private var router: RouterViewModel? = null

    override fun setRouter(router: RouterViewModel) {
        this.router = router
    }

    override fun sendMessage(content: String) {
        // Without a router, or after destroy, nothing is sent; blank text such as "  " is dropped
        // too.
        val router = router ?: return
        if (content.isBlank()) return
        val toUser = router.privateChatUser.value
        if (toUser == null) {
            router.liveRoom.chatVM.sendMessage(content)
        } else {
            router.liveRoom.chatVM.sendMessageToUser(toUser, content)
        }
    }

    fun onPrivateChatUserChange() {
        // A missing router or user gives a null name, which makes the view hide the addressee.
        view?.showPrivateChatUser(router?.privateChatUser?.value?.name)
    }

    override fun subscribe() {
        onPrivateChatUserChange()
    }

    override fun unSubscribe() {}

    override fun destroy() {
        view = null
        router = null
    }
}
