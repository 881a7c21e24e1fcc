/*
 * Shows the questionnaire's id from the arguments under a title; the submit button reports true to
 * the listener each time it is tapped, and the dialog does not close itself.
 */
package com.baijiayun.liveuibase.widgets.dialog

import android.os.Bundle
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment

/**
 * The questionnaire a student answers before the class; the listener hears whether it went in.
 */
class QuestionDialogFragment : BaseDialogFragment() {
    private var onSubmitQuestionListener: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.uibase_fragment_question

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        // Back presses and outside touches leave the dialog open.
        isCancelable = false
        title(getString(R.string.live_question_title))
        // A missing id leaves the field empty.
        contentView.findViewById<TextView>(R.id.question_id).text = arguments?.getString(KEY_QUESTION_ID)
        contentView.findViewById<TextView>(R.id.question_submit).setOnClickListener {
            onSubmitQuestionListener?.invoke(true)
        }
    }

    fun setOnSubmitQuestionListener(listener: (Boolean) -> Unit) {
        onSubmitQuestionListener = listener
    }

    companion object {
        private const val KEY_QUESTION_ID = "question_id"

        /**
         * The id goes through the arguments so it survives the fragment being recreated.
         */
        fun newInstance(questionId: String) = QuestionDialogFragment().apply {
            arguments = Bundle().apply { putString(KEY_QUESTION_ID, questionId) }
        }
    }
}
