package com.baijiayun.liveuibase.toolbox.rollcall

import com.baijiayun.liveuibase.base.BaseView

interface RollCallContract {
    /**
     * What the roll-call presenter drives on the student's window.
     */
    interface View : BaseView<RollCallDialogPresenter> {
        /** Seconds left to answer the roll. */
        fun setCountDown(seconds: Int)

        /** The roll is answered, or its time is up: the window closes. */
        fun onRollCallEnd()
    }
}
