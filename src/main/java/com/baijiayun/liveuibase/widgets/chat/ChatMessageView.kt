package com.baijiayun.liveuibase.widgets.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.baijiayun.livecore.models.imodels.IMessageModel

/**
 * A chat message's text; a long press asks the listener for the message's menu.
 */
class ChatMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    interface IChatMessageListener {
        /** Whether new messages below the visible ones should be pointed out. */
        fun showMessageReminder(show: Boolean)

        /** The menu (copy, reply, revoke, ...) of a message, at a place in the view. */
        fun showMenu(x: Int, y: Int, parentView: View, iMessageModel: IMessageModel, fromMessage: Boolean)
    }

    var message: IMessageModel? = null
    var listener: IChatMessageListener? = null

    init {
        setOnLongClickListener {
            // With no message bound, false leaves the long press unhandled and no menu shows.
            val message = message ?: return@setOnLongClickListener false
            // left and top are the view's place within its parent.
            listener?.showMenu(left, top, this, message, true)
            true
        }
    }
}
