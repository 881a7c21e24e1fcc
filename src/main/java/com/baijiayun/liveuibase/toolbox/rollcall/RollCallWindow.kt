/*
 * Displays the student's roll call and forwards the confirm tap to its presenter. setPresenter
 * starts the presenter's countdown at once, which calls setCountDown each second. When the roll
 * call is confirmed or times out, onRollCallEnd asks the router to dismiss the window.
 */
package com.baijiayun.liveuibase.toolbox.rollcall

import android.content.Context
import android.view.View
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.utils.ThemeDataUtil

/**
 * The roll call as a student sees it: the seconds left and the button that answers it.
 */
class RollCallWindow(context: Context) : BaseWindow(context), RollCallContract.View {
    private var presenter: RollCallDialogPresenter? = null

    override fun onCreateView(context: Context): View {
        val view = View.inflate(context, R.layout.uibase_window_roll_call, null)
        view.background = ThemeDataUtil.getCommonWindowBg(context)
        view.findViewById<View>(R.id.roll_call_confirm).setOnClickListener { presenter?.rollCallConfirm() }
        return view
    }

    override fun setCountDown(seconds: Int) {
        view.findViewById<TextView>(R.id.roll_call_count_down).text =
            getString(R.string.base_live_roll_call_count_down, seconds)
    }

    /** The room closes the student's roll-call window. */
    override fun onRollCallEnd() {
        routerListener?.onDismissRollCall(false)
    }

    override fun setPresenter(presenter: RollCallDialogPresenter) {
        this.presenter = presenter
        // The view has to exist before this runs, because subscribe immediately calls
        // setCountDown, which reads the window's view.
        presenter.subscribe()
    }
}
