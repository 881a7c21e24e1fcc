/*
 * Shows the teacher's answerer window for the question in progress. When a model with options is
 * given, the tip lists them joined by " / ", so options A, B and C read "A / B / C". Without a
 * model or options it shows the "none" text. The submit button is hidden and close goes back
 * through the router.
 */
package com.baijiayun.liveuibase.toolbox.answerer

import android.content.Context
import android.view.View
import android.widget.TextView
import com.baijiayun.livecore.models.LPAnswerModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.utils.ThemeDataUtil

/**
 * The teacher's answerer: the question under way, or none yet, and closing it.
 */
class AdminAnswererWindow(context: Context, private val answerModel: LPAnswerModel? = null) : BaseWindow(context) {

    override fun onCreateView(context: Context): View {
        val view = View.inflate(context, R.layout.uibase_window_answerer, null)
        view.background = ThemeDataUtil.getCommonWindowBg(context)
        view.findViewById<View>(R.id.answerer_close).setOnClickListener { routerListener?.onDismissAnswerer() }
        // The teacher only watches the question, so the answer card's submit button is hidden.
        view.findViewById<View>(R.id.answerer_submit).visibility = View.GONE
        return view
    }

    init {
        // Either a null model or null options falls back to the base_answerer_none string.
        view.findViewById<TextView>(R.id.answerer_tip).text =
            answerModel?.options?.joinToString(" / ") ?: getString(R.string.base_answerer_none)
    }
}
