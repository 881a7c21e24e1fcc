/*
 * The teacher's timer window. Start reads the whole minutes typed, converts them to seconds and
 * hands them to the TimerPresenter, which tells the room and starts ticking back into showTime and
 * onTimerEnd. Stop asks the presenter to stop the room's timer and closes the window. Setting the
 * presenter subscribes it at once. Destroying the window destroys the presenter so that ticks
 * stop.
 */
package com.baijiayun.liveuibase.toolbox.livetimer

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.utils.ThemeDataUtil

/**
 * The teacher's timer window: set the minutes and start the room's timer, or stop it.
 */
class TimerWindow(context: Context) : BaseWindow(context), TimerContract.View {
    private var presenter: TimerPresenter? = null

    override fun onCreateView(context: Context): View {
        val view = View.inflate(context, R.layout.uibase_window_timer, null)
        view.background = ThemeDataUtil.getCommonWindowBg(context)
        view.findViewById<View>(R.id.timer_close).setOnClickListener { routerListener?.onDismissAdminTimer() }
        view.findViewById<View>(R.id.timer_start).setOnClickListener {
            // Blank or non-numeric input becomes 0 and is ignored. Example: "5" starts a
            // count-down of 300 seconds.
            val minutes = view.findViewById<EditText>(R.id.timer_minutes).text.toString().toLongOrNull() ?: 0
            if (minutes > 0) {
                // The old "time's up" tip is cleared when a new timer starts.
                view.findViewById<TextView>(R.id.timer_tip).text = null
                presenter?.startTimer(minutes * 60)
            }
        }
        view.findViewById<View>(R.id.timer_stop).setOnClickListener {
            presenter?.stopTimer()
            routerListener?.onDismissAdminTimer()
        }
        return view
    }

    override fun showTime(seconds: Long) {
        view.findViewById<TextView>(R.id.timer_time).text = formatTime(seconds)
    }

    override fun onTimerEnd() {
        view.findViewById<TextView>(R.id.timer_tip).setText(R.string.base_timer_end)
    }

    override fun setPresenter(presenter: TimerPresenter) {
        this.presenter = presenter
        // Subscribing here shows either the set total (setting mode) or the running time right
        // away.
        presenter.subscribe()
    }

    override fun onDestroy() {
        // The presenter is destroyed before the base cleanup, which disposes its ticker and drops
        // its view.
        presenter?.destroy()
        presenter = null
        super.onDestroy()
    }
}
