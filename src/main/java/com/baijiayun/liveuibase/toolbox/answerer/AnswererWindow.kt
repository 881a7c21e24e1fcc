/*
 * Shows a student's answer card for one question. It builds a tappable row for each option in the
 * model. A tap selects that row alone and remembers its text. Submit sends the remembered option
 * through the room's tool box, shows it in the tip and disables itself, so an answer goes out at
 * most once per window.
 */
package com.baijiayun.liveuibase.toolbox.answerer

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.baijiayun.livecore.models.LPAnswerModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.utils.ThemeDataUtil

/**
 * A student's answer card: the question's options, one chosen, then submitted.
 */
class AnswererWindow(context: Context, private val answerModel: LPAnswerModel) : BaseWindow(context) {
    private var chosen: String? = null

    override fun onCreateView(context: Context): View {
        val view = View.inflate(context, R.layout.uibase_window_answerer, null)
        view.background = ThemeDataUtil.getCommonWindowBg(context)
        view.findViewById<View>(R.id.answerer_close).setOnClickListener { routerListener?.onDismissAnswerer() }
        return view
    }

    init {
        val options = view.findViewById<LinearLayout>(R.id.answerer_options)
        for (option in answerModel.options) {
            options.addView(TextView(context).apply {
                text = option
                // These padding values are in pixels, not dp.
                setPadding(24, 12, 24, 12)
                setOnClickListener {
                    // Every child is unselected first, so only one row at a time shows as
                    // selected.
                    for (i in 0 until options.childCount) options.getChildAt(i).isSelected = false
                    isSelected = true
                    chosen = option
                }
            })
        }
        view.findViewById<View>(R.id.answerer_submit).setOnClickListener {
            // Submitting with nothing chosen does nothing.
            if (chosen == null) return@setOnClickListener
            routerListener?.liveRoom?.toolBoxVM?.requestAnswererSubmit(chosen)
            view.findViewById<TextView>(R.id.answerer_tip).text = getString(R.string.base_answerer_submitted, chosen)
            // The button is disabled after one submission, but the options can still be tapped.
            it.isEnabled = false
        }
    }
}
