package com.baijiayun.liveuibase.toolbox.rollcall

import com.baijiayun.livecore.listener.OnPhoneRollCallListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * A student's roll call: the seconds left count down on the window; answering tells the room and
 * ends the roll call, as does the time running out.
 */
class RollCallDialogPresenter(private var view: RollCallContract.View?) {
    private var seconds = 0
    private var rollCall: OnPhoneRollCallListener.RollCall? = null
    private var disposable: Disposable? = null

    fun setRollCallInfo(seconds: Int, rollCall: OnPhoneRollCallListener.RollCall) {
        this.seconds = seconds
        this.rollCall = rollCall
    }

    fun subscribe() {
        // Subscribing again stops the earlier countdown, so two timers never run at once.
        disposable?.dispose()
        view?.setCountDown(seconds)
        // The first tick comes after one second and shows seconds - 1. With 3 seconds the window
        // shows 3, 2, 1, 0, then completes into timeOut. With 0 seconds it times out at once.
        disposable = Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(seconds.toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tick -> view?.setCountDown(seconds - tick.toInt() - 1) }, {}, { timeOut() })
    }

    /** The student answers the roll. */
    fun rollCallConfirm() {
        rollCall?.call()
        // Cleared so that a second tap does not answer the roll twice.
        rollCall = null
        end()
    }

    /** The time to answer is up. */
    fun timeOut() {
        end()
    }

    private fun end() {
        disposable?.dispose()
        val view = view ?: return
        // The view is dropped before onRollCallEnd, so a roll call ends at most once.
        this.view = null
        view.onRollCallEnd()
    }
}
