package com.baijiayun.liveuibase.toolbox.quiz

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.baijiayun.livecore.models.LPJsonModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.BaseView

/**
 * The class quiz: its start, the student's result, its end and its solution, each shown as it
 * arrives. A forced quiz (key_force_join) cannot be closed before it ends.
 */
class QuizDialogFragment : BaseDialogFragment(), BaseView<QuizDialogPresenter> {
    private var presenter: QuizDialogPresenter? = null
    private var stateRes = R.string.live_quiz_start
    private var quiz: LPJsonModel? = null
    private var ended = false

    override fun getLayoutId(): Int = R.layout.uibase_fragment_quiz

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        title(getString(R.string.live_quiz_title))
        showQuiz()
    }

    private fun showQuiz() {
        if (view == null) return
        contentView.findViewById<TextView>(R.id.quiz_state).setText(stateRes)
        contentView.findViewById<TextView>(R.id.quiz_content).text =
            quiz?.data?.get("title")?.takeIf { !it.isJsonNull }?.asString
        val forceJoin = arguments?.getBoolean("key_force_join") == true
        contentView.findViewById<View>(R.id.quiz_close).apply {
            visibility = if (forceJoin && !ended) View.GONE else View.VISIBLE
            setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    private fun arrived(model: LPJsonModel, state: Int) {
        quiz = model
        stateRes = state
        showQuiz()
    }

    fun onStartArrived(model: LPJsonModel) = arrived(model, R.string.live_quiz_start)

    fun onQuizResArrived(model: LPJsonModel) = arrived(model, R.string.live_quiz_result)

    fun onSolutionArrived(model: LPJsonModel) = arrived(model, R.string.live_quiz_solution)

    fun onEndArrived(model: LPJsonModel) {
        ended = true
        arrived(model, R.string.live_quiz_end)
    }

    override fun setPresenter(presenter: QuizDialogPresenter) {
        setBasePresenter(presenter)
        this.presenter = presenter
    }
}
