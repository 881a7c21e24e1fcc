/*
 * A full-width dialog at the bottom holding one input box: the send button passes the text to the
 * presenter, clears the box and closes the dialog. The text and the auto-choose flag set before
 * the view is built decide what the box first shows. The presenter calls back to show the private
 * chat addressee.
 */
package com.baijiayun.liveuibase.chat.messagesend

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment

/**
 * The message box at the bottom of the room: type, send, and the box closes.
 */
class MessageSendFragment : BaseDialogFragment(), MessageSendContract.View {
    private var presenter: MessageSendContract.Presenter? = null
    private var enterMessage: String? = null
    private var autoChoosePrivateChatUser = false

    override fun getLayoutId(): Int = R.layout.uibase_fragment_message_send

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideTitleBar()
        val input = contentView.findViewById<EditText>(R.id.message_send_input)
        // Shows text set through setEnterMessage before init; text set later does not reach the
        // box.
        input.setText(enterMessage)
        contentView.findViewById<View>(R.id.message_send_button).setOnClickListener {
            // The text is read before the box is cleared; with no presenter the text is dropped,
            // but the box still clears and closes.
            presenter?.sendMessage(input.text.toString())
            input.text = null
            dismissAllowingStateLoss()
        }
    }

    override fun setWindowParams(lp: WindowManager.LayoutParams) {
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
    }

    fun setEnterMessage(message: String?) {
        enterMessage = message
    }

    /** The box opens with the private chat user (chosen before) as its addressee. */
    fun setAutoChoosePrivateChatUser(autoChoose: Boolean) {
        autoChoosePrivateChatUser = autoChoose
    }

    override fun showPrivateChatUser(userName: String?) {
        // Before the view exists there is nothing to update, so the call is ignored.
        if (view == null) return
        contentView.findViewById<TextView>(R.id.message_send_private_user).apply {
            // The label is hidden when there is no user or auto-choose is off, and otherwise shown
            // with the name.
            visibility = if (userName == null || !autoChoosePrivateChatUser) View.GONE else View.VISIBLE
            text = userName
        }
    }

    override fun setPresenter(presenter: MessageSendContract.Presenter) {
        setBasePresenter(presenter)
        this.presenter = presenter
    }

    companion object {
        @JvmStatic
        fun newInstance() = MessageSendFragment()
    }
}
