package com.baijiayun.liveuibase.toolbox.livetimer

import com.baijiayun.livecore.models.LPBJTimerModel
import com.baijiayun.liveuibase.base.BasePresenterViewModelImpl
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The class timer: it counts the timer model's time down (or up) once a second on its view, from
 * what is left of it, and tells the view when the time is up. In setting mode (a teacher's timer
 * window) it waits for the teacher to start it; the teacher's start and stop go to the room, which
 * hands them to every client's timer pad.
 */
class TimerPresenter : BasePresenterViewModelImpl {
    private var view: TimerContract.View? = null
    private var router: RouterViewModel? = null
    private var timerModel = LPBJTimerModel()
    private var isSetting = false
    private var disposable: Disposable? = null

    override fun setRouter(router: RouterViewModel) {
        this.router = router
    }

    fun setView(view: TimerContract.View) {
        this.view = view
    }

    fun setTimerModel(model: LPBJTimerModel?) {
        // A null model keeps the current one.
        if (model != null) timerModel = model
    }

    fun setIsSetting(isSetting: Boolean) {
        this.isSetting = isSetting
    }

    fun getLPBJTimerModel(): LPBJTimerModel = timerModel

    /** Seconds already gone: from the start time when the room gave one, else from the model. */
    private fun elapsedAtStart(): Long =
        if (timerModel.startTimer > 0) (System.currentTimeMillis() - timerModel.startTimer) / 1000 else timerModel.current

    /**
     * Example with total 300 and 90 gone: counting down shows 210, counting up shows 90. The shown
     * time stays within 0 to total.
     */
    private fun shownTime(elapsed: Long): Long =
        if (timerModel.isCountDown) (timerModel.total - elapsed).coerceAtLeast(0) else elapsed.coerceAtMost(timerModel.total)

    /** A teacher starts a timer of that many seconds, for everyone in the room. */
    fun startTimer(totalSeconds: Long, isCountDown: Boolean = true) {
        timerModel = LPBJTimerModel().apply {
            action = "start"
            total = totalSeconds
            this.isCountDown = isCountDown
            // Stamped with this device's clock; a later subscribe counts from it.
            startTimer = System.currentTimeMillis()
        }
        isSetting = false
        // Sent only once the room is set up; the local count starts either way.
        router?.takeIf { it.isLiveRoomInitialized }?.liveRoom?.toolBoxVM?.requestBJTimer(timerModel)
        subscribe()
    }

    /** A teacher stops the room's timer. */
    fun stopTimer() {
        // Local ticking stops at once, and the view keeps the last time shown.
        disposable?.dispose()
        router?.takeIf { it.isLiveRoomInitialized }?.liveRoom?.toolBoxVM?.requestBJTimer(LPBJTimerModel().apply { action = "stop" })
    }

    override fun subscribe() {
        // The earlier count is dropped first, so two counts never tick together.
        disposable?.dispose()
        if (isSetting) {
            // Setting mode shows the full length and does not tick.
            view?.showTime(timerModel.total)
            return
        }
        val start = elapsedAtStart()
        view?.showTime(shownTime(start))
        // A timer that is already over shows its end at once, with no ticking.
        if (start >= timerModel.total) {
            view?.onTimerEnd()
            return
        }
        // The first tick comes after one second and is numbered 0, hence the +1. With 10 seconds
        // gone, tick 0 shows 11.
        disposable = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick ->
                val elapsed = start + tick + 1
                view?.showTime(shownTime(elapsed))
                if (elapsed >= timerModel.total) {
                    disposable?.dispose()
                    view?.onTimerEnd()
                }
            }
    }

    override fun unSubscribe() {
        disposable?.dispose()
    }

    override fun destroy() {
        unSubscribe()
        view = null
        router = null
    }
}
