package com.baijiayun.liveuibase.chat.messagesend

import com.baijiayun.liveuibase.base.BasePresenterViewModelImpl
import com.baijiayun.liveuibase.base.BaseView

/**
 * Contract between the message box and the presenter that sends to the room.
 */
interface MessageSendContract {
    interface View : BaseView<Presenter> {
        /** The private chat user changed: the view shows whom the message goes to. */
        fun showPrivateChatUser(userName: String?)
    }

    interface Presenter : BasePresenterViewModelImpl {
        /**
         * Blank content is dropped by the presenter.
         */
        fun sendMessage(content: String)
    }
}
