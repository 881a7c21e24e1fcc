/*
 * Displays a quiz dialog whose state label, questions and buttons are rebuilt by showQuiz whenever
 * a quiz event arrives or the student submits. The on…Arrived methods store the latest model and
 * state string, and onEndArrived also marks the quiz ended so a forced quiz can be closed. submit
 * reads the checked option of each radio group, hands the list to the presenter and keeps it as
 * answers. Later redraws then show those choices checked and disabled. Events that arrive before
 * the view exists are only stored and drawn later by init.
 */
package com.baijiayun.liveuibase.toolbox.quiz

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.baijiayun.livecore.models.LPJsonModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.BaseView

/**
 * The class quiz: its start, the student's result, its end and its solution, each shown as it
 * arrives with the quiz's title and questions (data: title, questions [{title, options}]). While it
 * runs the student picks an option of each question and submits them. A forced quiz
 * (key_force_join) cannot be closed before it ends.
 */
class QuizDialogFragment : BaseDialogFragment(), BaseView<QuizDialogPresenter> {
    private var presenter: QuizDialogPresenter? = null
    /**
     * The string resource shown as the state label. It also decides whether options can be picked,
     * since only live_quiz_start allows answering.
     */
    private var stateRes = R.string.live_quiz_start
    private var quiz: LPJsonModel? = null
    /**
     * Set only by onEndArrived; it lets a forced quiz show its close button.
     */
    private var ended = false
    /**
     * The submitted answers, one per question in order, or null before submitting. Once it is
     * non-null, answering stays off even in the start state.
     */
    private var answers: List<String>? = null

    override fun getLayoutId(): Int = R.layout.uibase_fragment_quiz

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        title(getString(R.string.live_quiz_title))
        showQuiz()
    }

    private fun showQuiz() {
        // Before the view exists, the model and state set by arrived are only stored; init draws
        // them once the view is there.
        if (contentView == null) return
        contentView.findViewById<TextView>(R.id.quiz_state).setText(stateRes)
        // A missing or JSON-null title leaves the text empty.
        contentView.findViewById<TextView>(R.id.quiz_content).text =
            quiz?.data?.get("title")?.takeIf { !it.isJsonNull }?.asString
        // For example, the start state with answers null gives true. After a submit, answers is
        // set, so the result is false, as it is for the result, solution and end states.
        val answering = stateRes == R.string.live_quiz_start && answers == null
        val questions = contentView.findViewById<LinearLayout>(R.id.quiz_questions)
        // Clearing first makes each call rebuild the list, so repeated calls do not stack
        // duplicate questions.
        questions.removeAllViews()
        quiz?.data?.getAsJsonArray("questions")?.forEachIndexed { index, question ->
            questions.addView(TextView(context).apply { text = question.asJsonObject.get("title").asString })
            questions.addView(RadioGroup(context).apply {
                for (option in question.asJsonObject.getAsJsonArray("options")) {
                    addView(RadioButton(context).apply {
                        text = option.asString
                        // An option is checked when its text equals the answer stored at the same
                        // question index. For example, answers ["B", ""] checks B in question 0
                        // and nothing in question 1.
                        isChecked = answers?.getOrNull(index) == option.asString
                        isEnabled = answering
                    })
                }
            })
        }
        contentView.findViewById<View>(R.id.quiz_submit).apply {
            visibility = if (answering) View.VISIBLE else View.GONE
            // The listener is attached on every redraw, but the button is visible only while
            // answering.
            setOnClickListener { submit(questions) }
        }
        // A missing key_force_join in the arguments counts as not forced.
        val forceJoin = arguments?.getBoolean("key_force_join") == true
        contentView.findViewById<View>(R.id.quiz_close).apply {
            // A forced quiz hides the close button until onEndArrived has run; an unforced one
            // always shows it.
            visibility = if (forceJoin && !ended) View.GONE else View.VISIBLE
            setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    /** The chosen option of each question (empty where none is chosen) goes to the room. */
    private fun submit(questions: LinearLayout) {
        // Only RadioGroup children are kept, which skips the title TextViews that alternate with
        // them, so each list index matches its question index.
        val chosen = (0 until questions.childCount).map { questions.getChildAt(it) }.filterIsInstance<RadioGroup>()
            .map { group -> group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text?.toString() ?: "" }
        presenter?.submit(chosen)
        answers = chosen
        stateRes = R.string.live_quiz_result
        // Switching to the result state and redrawing disables the options and hides the submit
        // button right after submitting.
        showQuiz()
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
        // ended is set before arrived redraws, so the close button appears in that same redraw.
        arrived(model, R.string.live_quiz_end)
    }

    override fun setPresenter(presenter: QuizDialogPresenter) {
        setBasePresenter(presenter)
        this.presenter = presenter
    }
}
