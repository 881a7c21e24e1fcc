/*
 * Shows the teacher's responder status line in a themed window that accepts touches. changeStatus
 * shows a fixed publishing text for PUBLISHING and ignores the text passed in; otherwise it shows
 * the caller's text.
 */
package com.baijiayun.liveuibase.toolbox.responder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.utils.ThemeDataUtil

/**
 * The teacher's responder: what the round is doing (published, under way, its winner).
 */
class ResponderWindow(context: Context) : BaseWindow(context) {

    enum class ResponderStatus { PUBLISHING, RESULT }

    override fun onCreateView(context: Context): View {
        val view = View.inflate(context, R.layout.uibase_window_responder, null)
        view.background = ThemeDataUtil.getCommonWindowBg(context)
        allowTouch = true
        return view
    }

    fun changeStatus(status: ResponderStatus, text: String) {
        view.findViewById<TextView>(R.id.responder_status).text =
            if (status == ResponderStatus.PUBLISHING) getString(R.string.base_responder_publishing) else text
    }
}
