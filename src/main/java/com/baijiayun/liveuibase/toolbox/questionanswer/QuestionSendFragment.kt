/*
 * Shows a bottom sheet with one text field that either sends a new question to the room or answers
 * an existing one, depending on the question id that newInstance puts in the arguments. init reads
 * those arguments for the hint. On each tap of the send button, it resolves the activity-scoped
 * RouterViewModel and routes the typed text to the room's toolbox view model.
 */
package com.baijiayun.liveuibase.toolbox.questionanswer

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * The box a student asks the room a question in (id "generateQuestion"), or a teacher answers one
 * (the question's id, its text as the hint).
 */
class QuestionSendFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.uibase_fragment_question_send

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideTitleBar()
        val input = contentView.findViewById<EditText>(R.id.question_send_input)
        // An empty or missing content falls back to the generic tip. For example, content "" shows
        // live_qa_tip, while "What is x?" shows that text as the hint.
        input.hint = arguments?.getString(KEY_CONTENT)?.takeIf { it.isNotEmpty() } ?: getString(R.string.live_qa_tip)
        contentView.findViewById<TextView>(R.id.question_send_button).setOnClickListener {
            // Blank input, such as "" or "   ", neither sends anything nor closes the dialog.
            if (input.text.isBlank()) return@setOnClickListener
            // The router is looked up on each tap from the activity's ViewModelStore, so it is the
            // instance the activity's other screens share. The factory only builds one if none
            // exists yet.
            val router = ViewModelProvider(requireActivity(), BaseViewModelFactory { RouterViewModel() }).get(RouterViewModel::class.java)
            val questionId = arguments?.getString(KEY_QUESTION_ID)
            if (questionId == NEW_QUESTION) {
                router.liveRoom.toolBoxVM.sendQuestion(input.text.toString())
                // Posting Unit to action2MyQAList notifies the router's observers after a new
                // question; answers do not post it.
                router.action2MyQAList.value = Unit
            } else if (questionId != null) {
                router.liveRoom.toolBoxVM.requestAnswerQuestion(questionId, input.text.toString())
            }
            // The input is cleared and the dialog closed after any non-blank tap, including when
            // the question id is null and nothing was sent.
            input.setText("")
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
            // activity's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun setWindowParams(lp: WindowManager.LayoutParams) {
        // Full width, content height and bottom gravity place the dialog as a sheet along the
        // bottom edge of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
    }

    companion object {
        private const val KEY_QUESTION_ID = "question_id"
        /** The id that asks a new question rather than answering one. */
        private const val NEW_QUESTION = "generateQuestion"
        private const val KEY_CONTENT = "content"
        private const val KEY_TAB_STATUS = "tab_status"

        /**
         * A questionId of "generateQuestion" asks a new question, and any other id answers that
         * question. All three values go into the bundle that init reads.
         */
        fun newInstance(questionId: String, content: String, status: RouterViewModel.QATabStatus) =
            QuestionSendFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_QUESTION_ID, questionId)
                    putString(KEY_CONTENT, content)
                    putSerializable(KEY_TAB_STATUS, status)
                }
            }
    }
}
