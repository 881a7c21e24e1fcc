package com.baijiayun.liveuibase.toolbox.livetimer

import android.os.Bundle
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseFragment

/**
 * The timer as the students see it: a small pad with the time, then "time's up".
 */
class TimerShowyFragment : BaseFragment(), TimerContract.View {

    override fun getLayoutId(): Int = R.layout.uibase_fragment_timer_showy

    override fun init(savedInstanceState: Bundle?) {}

    override fun showTime(seconds: Long) {
        // Nothing shows while the view is gone. Minutes are not cut at an hour: 3725 seconds shows
        // 62:05.
        view?.findViewById<TextView>(R.id.timer_time)?.text = formatTime(seconds)
    }

    override fun onTimerEnd() {
        view?.findViewById<TextView>(R.id.timer_tip)?.setText(R.string.base_timer_end)
    }

    override fun setPresenter(presenter: TimerPresenter) {
        setBasePresenter(presenter)
    }
}

/** Seconds as mm:ss. */
fun formatTime(seconds: Long): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
