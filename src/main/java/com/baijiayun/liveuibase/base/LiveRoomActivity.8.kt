package com.baijiayun.liveuibase.base

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPBJTimerModel
import com.baijiayun.livecore.models.launch.LPEnterRoomNative
import com.baijiayun.livecore.utils.LPDeviceUuidFactory
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.chat.ChatViewModel
import com.baijiayun.liveuibase.loading.LoadingWindow
import com.baijiayun.liveuibase.loading.OnLoadingCompleteListener
import com.baijiayun.liveuibase.toolbox.livetimer.TimerShowyFragment
import com.baijiayun.liveuibase.toolbox.livetimer.TimerWindow
import com.baijiayun.liveuibase.toolbox.questionanswer.QAInteractiveWindow
import com.baijiayun.liveuibase.toolbox.redpacket.RedPacketFragment
import com.baijiayun.liveuibase.toolbox.redpacket.RedPacketPresenter
import com.baijiayun.liveuibase.toolbox.responder.ResponderWindow
import com.baijiayun.liveuibase.toolbox.rollcall.AdminRollCallWindow
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallWindow
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.enableStartClass
import com.baijiayun.liveuibase.utils.isBluetoothEnable
import com.baijiayun.liveuibase.utils.setRollCallStatus
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.DragFrameLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.concurrent.TimeUnit

abstract class LiveRoomActivity : LiveRoomBaseActivity(), RouterListener {
    private var redPacketFragment: RedPacketFragment? = null
    private var redPacketPresenter: RedPacketPresenter? = null
    private var timerShowyFragment: TimerShowyFragment? = null
    private var onLoadingCompleteListener: OnLoadingCompleteListener? = null
    var toolboxLayer: BaseLayer? = null
        private set
    private var marqueeBlinkTextView: TextView? = null
    private var marqueeBlinkDoubleTextView: TextView? = null
    private var marqueeAnimator: ObjectAnimator? = null

    private var enterCount = 0
    private var loadingWindow: LoadingWindow? = null
    private var answererWindow: BaseWindow? = null
    private var adminAnswererWindow: BaseWindow? = null
    private var bonusPointsWindow: BaseWindow? = null
    private var redPacketPublishWindow: BaseWindow? = null
    private var responderWindow: ResponderWindow? = null
    private var qaInteractiveWindow: QAInteractiveWindow? = null
    private var timerWindow: TimerWindow? = null
    private var rollCallWindow: RollCallWindow? = null
    private var adminRollCallWindow: AdminRollCallWindow? = null
    private var rollCallTime = 0
    private var questionBeforeClass: Disposable? = null

    lateinit var routerViewModel: RouterViewModel

    lateinit var rootContainer: ViewGroup
    private var disposableOfBluetoothConnectPermission: Disposable? = null
    private var rollcallCdTimer: Disposable? = null

    private fun starMarqueeRollAnimation(
        horseLamp: LPEnterRoomNative.LPHorseLamp,
        animator: Animator?,
        textView: TextView,
        rollDistance: Float
    ) {
        if (animator == null) return
        // Duration grows linearly with distance, so every marquee scrolls at the same speed: 20 ms
        // per unit of distance, e.g. a roll distance of 1000 gives a 20 000 ms pass.
        animator.duration = (rollDistance * 20).toLong()
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                marqueeContainer.removeView(textView)
                // When the horse lamp's count is 1 the next pass is always requested; otherwise
                // only a text view whose tag is true triggers it, so the tag must be set to a
                // Boolean before the animation starts or the cast throws.
                if (horseLamp.count == 1) {
                    routerViewModel.marqueeAsynchronousDisplay.value = true to horseLamp
                } else if (textView.tag as Boolean) {
                    routerViewModel.marqueeAsynchronousDisplay.value = true to horseLamp
                }
            }
        })
        animator.start()
    }


    private fun startMarqueeBlinkAnimation(
        horseLamp: LPEnterRoomNative.LPHorseLamp,
        blinkTextView: TextView,
        textHeight: Int,
        isRoll: Boolean = false
    ): Disposable {
        val containerWidth = marqueeContainer.width
        val textSize = DisplayUtils.getUnDisplayViewSize(blinkTextView)
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Ticks once immediately, then every displayBlinkDuration seconds; the returned Disposable
        // must be disposed by the caller or the text keeps jumping after the view is gone.
        val disposable = Observable.interval(0, (horseLamp.displayBlinkDuration).toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                //设置跑马灯显示的随机位置
                if (textSize[1] >= textHeight) {
                    layoutParams.topMargin = if (isRoll) textHeight else 0
                } else {
                    // The rolling variant is pushed down by one textHeight so it sits in the
                    // second band and cannot overlap the non-rolling blink text.
                    layoutParams.topMargin = if (isRoll) {
                        Random().nextInt(textHeight - textSize[1]) + textHeight
                    } else {
                        Random().nextInt(textHeight - textSize[1])
                    }
                }
                // If the text is wider than the container, the left margin is a random value in
                // about the range -3/4 width to +1/4 width, so different parts of the text are
                // shown on each tick; e.g. width 400 gives roughly -300..100.
                layoutParams.leftMargin = if (containerWidth <= textSize[0]) {
                    -Random().nextInt(textSize[0]) / 4 * 3 + textSize[0] / 4
                } else {
                    Random().nextInt(containerWidth - textSize[0])
                }
                // The same LayoutParams object is reused on every tick, so the constraints are
                // reapplied each time before assigning it back.
                layoutParams.leftToLeft = marqueeContainer.id
                layoutParams.topToTop = marqueeContainer.id
                blinkTextView.layoutParams = layoutParams
                blinkTextView.invalidate()
            }
        return disposable
    }

    private fun startRollCallTimer(isSelfStop: Boolean = false) {
        // Any running countdown is stopped first so two timers never decrement rollCallTime at
        // once.
        LPRxUtils.dispose(rollcallCdTimer)
        rollcallCdTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // rollCallTime is decremented once per second; at zero the timer stops itself, and
                // only an externally started call marks the roll call as ended.
                if (--rollCallTime == 0) {
                    LPRxUtils.dispose(rollcallCdTimer)
                    if (!isSelfStop) {
                        setRollCallStatus(RollCallStatus.End)
                        adminRollCallWindow?.setRollCallCountDown(rollCallTime, isSelfStop)
                    }
                } else adminRollCallWindow?.setRollCallCountDown(rollCallTime, isSelfStop)
            }
    }

    private fun tryToCloseCloudRecord() {
        val liveRoom = routerViewModel.liveRoom
        // Nothing is sent once the room is already quitting.
        if (liveRoom.isQuit) return
        // Class end is only requested when this role may start class and class is actually in
        // progress.
        if (routerViewModel.liveRoom.enableStartClass() && liveRoom.isClassStarted) {
            liveRoom.requestClassEnd()
        }
    }

    open fun afterNavigateToMain() {
        // Only students and other non-teaching roles ask for the pre-class question; an empty
        // reply shows no toast.
        if (!routerViewModel.liveRoom.isTeacherOrAssistant) {
            questionBeforeClass = routerViewModel.liveRoom.requestQuestionBeforeClass(LPDeviceUuidFactory(this).deviceUuid.toString()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe({ s ->
                        if (s.isNotEmpty()) {
                            ToastView.showToast(
                                this,
                                s,
                                routerViewModel.actionDismissDialogWindow
                            )
                        }
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    fun <V : BaseView<P>, P : BasePresenterViewModelImpl> bindVP(
        view: V, presenter: P
    ) {
        // The router is set on the presenter before the presenter is attached to the view, so the
        // view never sees a presenter without a router.
        presenter.setRouter(routerViewModel)
        view.setPresenter(presenter)
    }

    fun checkBluetoothConnectPermission(handle: () -> Unit) {
        // The runtime BLUETOOTH_CONNECT permission only exists from Android 12 (API S); below
        // that, or with Bluetooth off, the handler runs straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isBluetoothEnable(this)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                handle()
            } else {
                // A pending earlier request is dropped so at most one permission prompt result
                // calls handle.
                LPRxUtils.dispose(disposableOfBluetoothConnectPermission)
                disposableOfBluetoothConnectPermission =
                    AppPermissions.newPermissions(this).request(Manifest.permission.BLUETOOTH_CONNECT)
                        .subscribe { deny ->
                            if (!deny) handle()
                        }
            }
            return
        }
        handle()
    }

    fun closeTimer() {
        timerShowyFragment?.let { fragment ->
            if (fragment.isAdded) {
                removeFragment(timerShowyFragment)
                findViewById<DragFrameLayout>(R.id.activity_dialog_timer_pad).visibility = View.GONE
                // The fragment reference is read again here after removal, then cleared so
                // closeTimer can run twice without effect.
                timerShowyFragment!!.onDestroy()
                this.timerShowyFragment = null
                routerViewModel.showTimerShowy.value = Pair(
                    false,
                    LPBJTimerModel()
                )
            }
        }
    }

    open fun destroyUIElement(isTestEchoFinished: Boolean = false) {
        marqueeContainer.removeView(marqueeBlinkTextView)
        marqueeContainer.removeView(marqueeBlinkDoubleTextView)
        // The animator is cancelled after its view is removed; the end listener also removes the
        // view, which is harmless on a view already detached.
        marqueeAnimator?.cancel()
        removeAllFragment()
        destroyWindow(answererWindow)
        answererWindow = null
        destroyWindow(adminAnswererWindow)
        adminAnswererWindow = null
        destroyWindow(bonusPointsWindow)
        bonusPointsWindow = null
        destroyWindow(redPacketPublishWindow)
        redPacketPublishWindow = null
        destroyWindow(responderWindow)
        responderWindow = null
        destroyWindow(qaInteractiveWindow)
        qaInteractiveWindow = null
        destroyWindow(timerWindow)
        timerWindow = null
        destroyWindow(rollCallWindow)
        rollCallWindow = null
        destroyWindow(adminRollCallWindow)
        adminRollCallWindow = null
        // Pending fragment removals are flushed now so a following enterRoom starts with an empty
        // fragment manager.
        supportFragmentManager.executePendingTransactions()
        routerViewModel.enterRoomSuccess = false
        // Only the full re-entry path quits the room, and only if a LiveRoom was ever assigned,
        // since routerViewModel.liveRoom is lateinit.
        if (isTestEchoFinished && routerViewModel.isLiveRoomInitialized()) {
            routerViewModel.liveRoom.quitRoom()
        }
        release()
    }

    open fun destroyWindow(baseWindow: BaseWindow?) {
        if (baseWindow != null) {
            toolboxLayer?.removeWindow(baseWindow)
            // Windows that show a mask tint the toolbox layer, so that tint is cleared along with
            // the window.
            if (showMaskLayer(baseWindow)) {
                toolboxLayer?.setBackgroundColor(Color.TRANSPARENT)
            }
            baseWindow.onDestroy()
        }
    }

    fun dismissRedPacketUI() {
        // Everything is only torn down while the fragment is attached; a detached fragment leaves
        // the presenter subscribed.
        if (redPacketFragment?.isAdded == true) {
            redPacketFragment?.dismissAllowingStateLoss()
            redPacketFragment = null
            redPacketPresenter?.unSubscribe()
            redPacketPresenter = null
        }
    }

    open fun doReEnterRoom(isTestEnterRoom: Boolean = false, hasReceiverOrMic: Boolean) {
        // The teacher-uniqueness check is turned on only for test entries and off for every other
        // re-entry.
        LiveSDK.checkTeacherUnique = isTestEnterRoom
        // With a receiver or microphone the old room is quit and a fresh one is joined; otherwise
        // the existing LiveRoom is kept and reconnected, captured before destroyUIElement releases
        // state.
        if (hasReceiverOrMic) {
            destroyUIElement(isTestEchoFinished = true)
            enterRoom()
        } else {
            val liveRoom = routerViewModel.liveRoom
            destroyUIElement()
            enterRoom(liveRoom)
        }
    }

    open fun enterRoom(liveRoom: LiveRoom? = null) {     //进入房间
        // ViewModelProvider returns the existing instance for this activity if there is one, so
        // repeated entries reuse the same view models rather than the factory creating new ones.
        routerViewModel = ViewModelProvider(this, BaseViewModelFactory {
            RouterViewModel()
        }).get(RouterViewModel::class.java)
        liveRoomViewModel = ViewModelProvider(this, BaseViewModelFactory {
            LiveRoomViewModel(routerViewModel)
        }).get(LiveRoomViewModel::class.java)
        chatViewModel = ViewModelProvider(this, BaseViewModelFactory {
            ChatViewModel(routerViewModel)
        }).get(ChatViewModel::class.java)
        enterCount++
        onLoadingCompleteListener = object : OnLoadingCompleteListener {
            override fun onLoadingComplete(liveRoom: LiveRoom) {
                loadingWindow?.let { rootContainer.removeView(it.view) }
                routerViewModel.actionNavigateToMain.value = true
            }

            override fun onLoadingError(error: LPError?) {          //加载出错显示错误提示
                routerViewModel.actionShowError.value = error
            }

            override fun onLoadingSteps(step: Int, totalSteps: Int) {
                // Theme colours come from the room config, which is expected to be available by
                // loading step 2.
                if (step == 2) {
                    ThemeDataUtil.initThemeConfig(routerViewModel.liveRoom.customColor)
                    routerViewModel.action2UpdateTheme.value = Unit
                }
            }
        }
        observeActions()
        if (loadingWindow == null) loadingWindow = LoadingWindow(this)  //房间加载窗口
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The loading view is detached first because addView throws if the view already has a
        // parent.
        if (loadingWindow?.view?.parent != null) {
            rootContainer.removeView(loadingWindow?.view)
        }
        rootContainer.addView(loadingWindow?.view, layoutParams)
        // A null room means a fresh entry that runs the device check first; a given room skips it
        // and reconnects.
        if (liveRoom == null) {
            loadingWindow?.checkDevice(object : LoadingWindow.EnterRoomListener {
                override fun onEnterRoom() {
                    // A join-code model takes priority over the signed model when both are
                    // present.
                    if (joinCodeEnterRoomModel != null) {
                        routerViewModel.liveRoom = loadingWindow!!.enterRoom(joinCodeEnterRoomModel, onLoadingCompleteListener as OnLoadingCompleteListener)
                    } else {
                        routerViewModel.liveRoom = loadingWindow!!.enterRoom(signEnterRoomModel, onLoadingCompleteListener as OnLoadingCompleteListener)
                    }
                    routerViewModel.isReConnect = false
                }
            }) //进入直播房间
        } else {
            routerViewModel.liveRoom = liveRoom
            loadingWindow!!.reconnect(liveRoom, onLoadingCompleteListener as OnLoadingCompleteListener)
            routerViewModel.isReConnect = true
        }
    }
}
