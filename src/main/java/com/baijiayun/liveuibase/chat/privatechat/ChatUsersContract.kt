package com.baijiayun.liveuibase.chat.privatechat

import com.baijiayun.liveuibase.base.BasePresenter
import com.baijiayun.liveuibase.base.BaseView
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * A list of the room's users to pick from (to @-mention or to chat with privately).
 */
interface ChatUsersContract {
    interface View : BaseView<Presenter> {
        fun notifyDataChanged()

        /**
         * Tells the view whether a private chat user is chosen.
         */
        fun privateChatUserChanged(isEmpty: Boolean)

        fun showPrivateChatLabel(label: String?)
    }

    interface Presenter : BasePresenter {
        fun setRouter(router: RouterViewModel)

        /**
         * Appends the next page of matching users.
         */
        fun loadMore()

        /**
         * Restarts the list from its first page with the users whose name matches.
         */
        fun searchByName(name: String)
    }
}
