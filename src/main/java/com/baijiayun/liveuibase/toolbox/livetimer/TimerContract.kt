package com.baijiayun.liveuibase.toolbox.livetimer

import com.baijiayun.liveuibase.base.BaseView

/**
 * Both the students' pad and the teacher's window show the time through this.
 */
interface TimerContract {
    interface View : BaseView<TimerPresenter> {
        /** The seconds left (counting down) or gone (counting up). */
        fun showTime(seconds: Long)

        /** The time is up. */
        fun onTimerEnd()
    }
}
