/*
 * Shows one tab of the Q&A window, chosen by the tab status in its arguments. It takes the
 * activity-scoped RouterViewModel, which this fragment shares with other fragments of the same
 * activity. On every question event from the room it rebuilds the whole list from the tool box's
 * question list. Only questions matching the tab are shown. On tabs other than the student's own,
 * a teacher gets one action per row: answer, publish or unpublish.
 */
package com.baijiayun.liveuibase.toolbox.questionanswer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.models.LPQuestionModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * One tab of the Q&A window: the questions of that state (to answer, to publish, published, or the
 * student's own), each with its answer. A teacher answers a question waiting for one, publishes an
 * answered one and takes a published one back.
 */
class QADetailFragment : Fragment() {
    private lateinit var routerViewModel: RouterViewModel
    private var disposable: Disposable? = null

    /**
     * Missing or unreadable arguments fall back to AllStatus, the user's own questions.
     */
    val tabStatus: RouterViewModel.QATabStatus
        get() = arguments?.getSerializable(KEY_TAB_STATUS) as? RouterViewModel.QATabStatus
            ?: RouterViewModel.QATabStatus.AllStatus

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.uibase_fragment_qa_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.qa_detail_empty).setText(R.string.qa_empty)
        // The router is scoped to the activity, so a flag set here, such as hasNewQaPublished, is
        // the one the activity's other fragments see.
        routerViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory { RouterViewModel() }).get(RouterViewModel::class.java)
        val toolBoxVM = routerViewModel.liveRoom.toolBoxVM
        disposable = toolBoxVM.observableOfQuestion.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Only students on the Published tab raise the new-answer flag, and only for a
            // published question.
            if (tabStatus == RouterViewModel.QATabStatus.Published && it.published && !isAdmin(routerViewModel.liveRoom)) {
                routerViewModel.hasNewQaPublished.value = true
            }
            showQuestions()
        }
        // The list is drawn once right away, so a tab shows the questions already known before any
        // new event arrives.
        showQuestions()
    }

    private fun shows(question: LPQuestionModel): Boolean = when (tabStatus) {
        // A question without an answer is on ToAnswer. An answered one that is not published is on
        // ToPublish. Published ones are on Published. AllStatus keeps only questions the current
        // user asked.
        RouterViewModel.QATabStatus.ToAnswer -> question.answer == null
        RouterViewModel.QATabStatus.ToPublish -> question.answer != null && !question.published
        RouterViewModel.QATabStatus.Published -> question.published
        RouterViewModel.QATabStatus.AllStatus -> question.from.userId == routerViewModel.liveRoom.currentUser.userId
    }

    private fun showQuestions() {
        // A question event can arrive after the view is gone, and then nothing is drawn.
        val view = view ?: return
        val toolBoxVM = routerViewModel.liveRoom.toolBoxVM
        val questions = toolBoxVM.questionList.filter { shows(it) }
        val list = view.findViewById<LinearLayout>(R.id.qa_detail_list)
        // Rows are rebuilt from scratch each time, so an answered or published question moves
        // between tabs on the next event.
        list.removeAllViews()
        view.findViewById<View>(R.id.qa_detail_empty).visibility = if (questions.isEmpty()) View.VISIBLE else View.GONE
        val admin = isAdmin(routerViewModel.liveRoom)
        for (question in questions) {
            val row = View.inflate(context, R.layout.uibase_item_qa, null)
            row.findViewById<TextView>(R.id.qa_item_question).text = "${question.from.name}：${question.content}"
            row.findViewById<TextView>(R.id.qa_item_answer).text = question.answer
            val action = row.findViewById<TextView>(R.id.qa_item_action)
            // The action is hidden for students, and hidden on the AllStatus tab for everyone.
            action.visibility = if (admin && tabStatus != RouterViewModel.QATabStatus.AllStatus) View.VISIBLE else View.GONE
            when (tabStatus) {
                RouterViewModel.QATabStatus.ToAnswer -> {
                    action.setText(R.string.qa_answer)
                    action.setOnClickListener {
                        QuestionSendFragment.newInstance(question.id, question.content, tabStatus)
                            .show(parentFragmentManager, QuestionSendFragment::class.java.simpleName)
                    }
                }
                RouterViewModel.QATabStatus.ToPublish -> {
                    action.setText(R.string.qa_publish)
                    action.setOnClickListener { toolBoxVM.requestPublishQuestion(question.id, true) }
                }
                else -> {
                    action.setText(R.string.qa_cancel_publish)
                    action.setOnClickListener { toolBoxVM.requestPublishQuestion(question.id, false) }
                }
            }
            list.addView(row)
        }
    }

    override fun onDestroyView() {
        // Disposing with the view stops events from redrawing a destroyed view.
        disposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_TAB_STATUS = "tab_status"

        fun newInstance(status: RouterViewModel.QATabStatus) = QADetailFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_TAB_STATUS, status) }
        }
    }
}
