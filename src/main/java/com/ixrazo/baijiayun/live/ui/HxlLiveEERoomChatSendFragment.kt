/*
 * A dialog at the bottom of the screen for writing a live room chat message. The send button
 * passes the typed text to the presenter set through setPresenter, clears the box and closes the
 * dialog. The picture button opens the system content picker. The chosen image comes back in
 * onActivityResult, is copied into the cache and is handed to the activity's router as a path. The
 * emoji button fills its panel with the room's expressions on first use and toggles the panel
 * after that.
 */
package com.ixrazo.baijiayun.live.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.chat.messagesend.MessageSendContract
import com.baijiayun.liveuiee.R
import com.baijiayun.liveuiee.databinding.HxlLiveEeMessageSendDialogFragmentBinding
import java.io.File

/**
 * The live room's message box: text (with the room's expressions) goes through the presenter, a
 * picture chosen from the device goes to the chat as sendPictureMessage.
 */
class HxlLiveEERoomChatSendFragment : BaseDialogFragment(), MessageSendContract.View {

    companion object {
        /**
         * onActivityResult compares the request code with this value to pick out the picker's
         * answer from other results.
         */
        private const val REQUEST_CODE_PICK_IMAGE = 0x21

        fun newInstance() = HxlLiveEERoomChatSendFragment()
    }

    private var presenter: MessageSendContract.Presenter? = null
    private lateinit var binding: HxlLiveEeMessageSendDialogFragmentBinding

    override fun getLayoutId() = R.layout.hxl_live_ee_message_send_dialog_fragment

    override fun setWindowParams(lp: WindowManager.LayoutParams) {
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = com.baijiayun.liveuibase.R.style.BJYBaseSendMsgDialogAnim
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideTitleBar()
        binding = HxlLiveEeMessageSendDialogFragmentBinding.bind(contentView)
        binding.dialogMessageSendBtn.setOnClickListener {
            // If no presenter has been set yet, the text is still cleared and the dialog closes,
            // but nothing is sent.
            presenter?.sendMessage(binding.dialogMessageSendEt.text.toString())
            binding.dialogMessageSendEt.text = null
            dismissAllowingStateLoss()
        }
        binding.dialogMessageSendPic.setOnClickListener {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(pick, REQUEST_CODE_PICK_IMAGE)
        }
        binding.dialogMessageEmoji.setOnClickListener {
            val panel = binding.dialogMessageSendEmoji
            // The expressions are built only on the first open, and later taps only flip
            // visibility, so later changes to the room's expressions are not shown.
            if (panel.childCount == 0) panel.addView(expressionsView())
            panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /** One tap-able "[name]" per expression of the room; a tap puts it into the text. */
    private fun expressionsView(): View {
        val row = com.google.android.flexbox.FlexboxLayout(requireContext())
        row.flexWrap = com.google.android.flexbox.FlexWrap.WRAP
        (activity as LiveRoomBaseActivity).routerListener.liveRoom.chatVM.expressions.forEach { expression ->
            row.addView(TextView(requireContext()).apply {
                text = "[${expression.name}]"
                setPadding(16, 16, 16, 16)
                // text here is the TextView's own label, such as [name], so a tap appends that
                // label to the end of the message.
                setOnClickListener { binding.dialogMessageSendEt.text?.append(text) }
            })
        }
        return row
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, another request or a result with no URI ends here, and the dialog
        // stays open.
        if (requestCode != REQUEST_CODE_PICK_IMAGE || resultCode != Activity.RESULT_OK || uri == null) return
        // The upload reads a file, so the chosen picture is copied into the cache first.
        val file = File(requireContext().cacheDir, "chat_${System.currentTimeMillis()}.jpg")
        // If the resolver gives no stream, nothing is written and nothing is sent.
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return
        (activity as LiveRoomBaseActivity).routerListener.sendPictureMessage.value = file.absolutePath
        dismissAllowingStateLoss()
    }

    override fun showPrivateChatUser(userName: String?) {}

    override fun setPresenter(presenter: MessageSendContract.Presenter) {
        // Passes the presenter to the base class and also keeps it here for sending.
        setBasePresenter(presenter)
        this.presenter = presenter
    }
}
