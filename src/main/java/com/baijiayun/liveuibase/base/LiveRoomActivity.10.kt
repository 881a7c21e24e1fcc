package com.baijiayun.liveuibase.base

import android.animation.ObjectAnimator
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.models.launch.LPEnterRoomNative
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.chat.ChatViewModel
import com.baijiayun.liveuibase.chat.messagesend.MessageSendPresenter
import com.baijiayun.liveuibase.skin.SkinInflateFactory
import com.baijiayun.liveuibase.toolbox.browser.BrowserWindow
import com.baijiayun.liveuibase.toolbox.livetimer.TimerWindow
import com.baijiayun.liveuibase.toolbox.pip.PiPHelper
import com.baijiayun.liveuibase.toolbox.questionanswer.QAInteractiveWindow
import com.baijiayun.liveuibase.toolbox.responder.ResponderRobButton
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.tencent.mmkv.MMKV
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.util.HashMap
import java.util.concurrent.CountDownLatch

abstract class LiveRoomActivity : LiveRoomBaseActivity(), RouterListener {

    private var disposableOfBluetoothConnectPermission: Disposable? = null
    private var disposeOfTeacherAbsent: Disposable? = null
    private var disposeOfLoginConflict: Disposable? = null
    var disposeOfMarquee: Disposable? = null
    var disposeOfMarqueeDouble: Disposable? = null
    private var disposeOfMainScreenNotice: Disposable? = null
    private var screenShareHelper: ScreenShareHelper? = null
    var pipHelper: PiPHelper? = null

    /** 直播间 viewModel  */
    open lateinit var liveRoomViewModel: LiveRoomViewModel

    /** 聊天viewModel  */
    lateinit var chatViewModel: ChatViewModel

    private lateinit var marqueeObserver: Observer<Pair<Boolean, LPEnterRoomNative.LPHorseLamp>>

    private var rollcallCdTimer: Disposable? = null
    private var questionBeforeClass: Disposable? = null

    var pptContainerViewGroup: ViewGroup? = null

    /** 计时器窗口  */
    private var timerWindow: TimerWindow? = null
    private var qaInteractiveWindow: QAInteractiveWindow? = null

    /** 管理答题器窗口  */
    var adminAnswererWindow: BaseWindow? = null

    /** 学生答题器窗口  */
    var answererWindow: BaseWindow? = null

    /** 浏览器窗口  */
    private var browserWindow: BrowserWindow? = null
    var marqueeBlinkTextView: TextView? = null
    var marqueeBlinkDoubleTextView: TextView? = null
    lateinit var marqueeContainer: ViewGroup
    var marqueeAnimator: ObjectAnimator? = null
    var marqueeAnimatorDouble: ObjectAnimator? = null

    /** 发布红包浮窗弹框管理  */
    var redPacketPublishWindow: BaseWindow? = null

    /** 抢答  */
    var responderRobButton: ResponderRobButton? = null

    var messageSendPresenter: MessageSendPresenter? = null
    private var disposeOfBroadcastEnable: Disposable? = null
    private var disposeOfBroadcastBegin: Disposable? = null
    private var disposeOfBroadcastEnd: Disposable? = null

    private val timeOutDisposes = HashMap<String, Disposable>()
    private val disposables = CompositeDisposable()
    private val mainScope = MainScope()

    /** 通过ViewModel监听本地、远端的媒体状态，信息，业务事件  */
    open fun observeSuccess() {
        liveRoomViewModel.apply {
            extraMediaChange.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onExtraMediaChange(it)
            }

            mediaStatus.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onMediaStatus(it)
            }

            forbidChatAllModel.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onForbidChatAll(it)
            }

            classSwitch.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onClassSwitch(it)
            }
            recordStatus.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onRecordStatus(this, it)
            }
            // observeForever ignores the lifecycle, so these observers stay attached after the
            // activity is destroyed; each must be removed by hand in removeObservers, which
            // release calls from onDestroy.
            showToast.observeForever(toastObserver)
            reportAttention.observeForever(reportObserver)
        }

        routerViewModel.apply {
            showTeacherIn.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onShowTeacherIn(it)
            }
            action2RedPacketUI.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onAction2RedPacketUI(it)
            }
            showEvaDlg.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onShowEvaDlg(it)
            }
            quizStatus.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onQuizStatus(it)
            }

            // These forever-observers have matching removeObserver calls in removeObservers;
            // adding one here without removing it there keeps the activity reachable from the
            // ViewModel after destruction.
            answerStart.observeForever(answerObserver)
            answerEnd.observeForever(answerEndObserver)
            redPacketPublish.observeForever(redPacketObserver)
            showRollCall.observeForever(showRollCallObserver)
            dismissRollCall.observeForever(dismissRollCallObserver)
            actionRollCallResult.observeForever(rollCallResultObserver)
            showResponder.observeForever(showResponderObserver)
            responderStart.observeForever(startResponderObserver)
            responderEnd.observeForever(endResponderObserver)
            showTimer.observeForever(timerObserver)
            showTimerByClick.observeForever(timerByClickObserver)

            action2Award.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onAction2Award(it)
            }
            timeOutStart.observeForever(timeOutObserver)
            speakApplyStatus.observeForever(speakStatusObserver)
            actionShowWebpage.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onActionShowWebpage(this, it)
            }
            actionCloseWebpage.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onActionCloseWebpage(it)
            }
            actionShowToast.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onActionShowToast(it)
            }
            actionOpenBrowser.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onActionOpenBrowser(it)
            }
        }
    }

    override fun onBackPressed() {
        // With an exit listener the default back handling runs; otherwise a ready room is asked to
        // exit through actionExit, and a room that never initialized just finishes.
        if (exitListener != null) {
            super.onBackPressed()
        } else {
            if (routerViewModel.isLiveRoomInitialized()) {
                routerViewModel.actionExit.value = Unit
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // MMKV must be initialized before anything that reads from it, including code that runs
        // during super.onCreate.
        MMKV.initialize(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The inflater factory can only be set once and must be set before super.onCreate, or
        // views inflated during creation bypass the skin factory.
        skinInflateFactory = SkinInflateFactory()
        layoutInflater.factory = skinInflateFactory
        super.onCreate(savedInstanceState)
        LiveSDK.ENABLE_AUTO_LOAD_AWARD_DRAWABLE = true
        // The lambda is never null, so the factory branch is always taken; the null branch only
        // applies if this value is changed.
        val onCreateFactory: (() -> RouterViewModel)? = { RouterViewModel() }
        routerViewModel =
            if (onCreateFactory == null) {
                ViewModelProvider(this).get(RouterViewModel::class.java)
            } else {
                ViewModelProvider(this, BaseViewModelFactory(onCreateFactory)).get(
                    RouterViewModel::class.java
                )
            }

        // LiveRoomViewModel and ChatViewModel take routerViewModel in their constructors, so
        // routerViewModel must be assigned first.
        liveRoomViewModel =
            ViewModelProvider(this, BaseViewModelFactory { LiveRoomViewModel(routerViewModel) }).get(
                LiveRoomViewModel::class.java
            )
        chatViewModel =
            ViewModelProvider(this, BaseViewModelFactory { ChatViewModel(routerViewModel) }).get(
                ChatViewModel::class.java
            )
    }

    override fun onDestroy() {
        // release runs before super.onDestroy so subscriptions and observers are dropped while the
        // ViewModels still exist; viewModelStore.clear inside release tears them down.
        release()
        super.onDestroy()
        clearStaticCallback()
        resetAudioMode()
        ThemeDataUtil.clearConfig()
        disposables.dispose()
        mainScope.cancel()

        // quitRoom is called only when the live room was created; reading liveRoom before that
        // would fail.
        if (routerViewModel.isLiveRoomInitialized()) {
            routerViewModel.liveRoom.quitRoom()
        }
    }

    override fun onDismissAdminTimer() {
        destroyWindow(timerWindow)
        timerWindow = null
    }

    override fun onDismissAnswerer() {
        destroyWindow(adminAnswererWindow)
        adminAnswererWindow = null

        destroyWindow(answererWindow)
        answererWindow = null
    }

    override fun onDismissQAInteractive() {
        destroyWindow(qaInteractiveWindow)
        qaInteractiveWindow = null
    }

    override fun onDismissRedPacketPublish() {
        destroyWindow(redPacketPublishWindow)
        redPacketPublishWindow = null
    }

    override fun onDismissRollCall(dismissEach: Boolean) {
        routerViewModel.dismissRollCall.value = dismissEach
    }

    /**
     * Volume keys are handled here so they adjust streamType, the stream the room plays on, rather
     * than whatever stream the system would pick; returning true consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                (getSystemService(Context.AUDIO_SERVICE) as AudioManager).adjustStreamVolume(
                    streamType,
                    AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                )
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                (getSystemService(Context.AUDIO_SERVICE) as AudioManager).adjustStreamVolume(
                    streamType,
                    AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                )
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // Picture-in-picture is offered only when leaving the screen without finishing, so closing
        // the room does not open a PiP window.
        if (!isFinishing) {
            showPiP()
        }
    }

    override fun onRepublishRedPacket() {
        routerViewModel.redPacketPublish.value = Unit
    }

    override fun onResume() {
        // pipHelper is resumed before super.onResume, while screenShareHelper is resumed after it.
        pipHelper?.onResume()
        super.onResume()
        screenShareHelper?.onResume()
        // When speakApplyStatus is 2, the local media state is pushed again on resume and stop, so
        // others see the change in camera or microphone availability.
        if (routerViewModel.enterRoomSuccess && routerViewModel.isLiveRoomInitialized()) {
            if (routerViewModel.speakApplyStatus.value == 2) {
                routerViewModel.liveRoom.onlineUserVM?.updateMediaState()
            }
        }
        roomLifeCycleListener?.onResume(this) { key, bean ->

            val countDownLatch = CountDownLatch(1)
            try {
                // The whiteboard is pasted again only when the stream type differs from the one
                // recorded at successful init.
                if (streamTypeOfInitSuccess != liveRoomViewModel.getStreamType()) {
                    onWhiteBoardPaste()
                }
            } finally {
                countDownLatch.countDown()
            }
            countDownLatch.await()

            try {
                // Each stored callback fires at most once: it is removed after running. Any
                // exception it throws is swallowed, so a failing callback does not break resume.
                if (onResumeValueSetCallback!!.containsKey(key)) {
                    onResumeValueSetCallback!![key]?.callBackData(this, bean)
                    onResumeValueSetCallback!!.remove(key)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onStop() {
        super.onStop()
        screenShareHelper?.onStop()

        if (routerViewModel.enterRoomSuccess && routerViewModel.isLiveRoomInitialized()) {
            if (routerViewModel.speakApplyStatus.value == 2) {
                routerViewModel.liveRoom.onlineUserVM?.updateMediaState()
            }
        }
    }

    /**
     * true opens a browser window only if none exists, so repeated calls never stack windows;
     * false clears its broadcast cache, destroys it and nulls the reference.
     */
    fun openBrowserWindow(bNewWebPage: Boolean = true) {
        if (bNewWebPage) {
            if (browserWindow != null) {
                return
            }
            addNewWebPage()
        } else {
            browserWindow?.clearBroadcastCache()
            destroyWindow(browserWindow)
            browserWindow = null
        }
    }

    /**
     * 释放回收
     */
    open fun release() {
        LPRxUtils.dispose(disposeOfTeacherAbsent)
        LPRxUtils.dispose(disposeOfLoginConflict)
        LPRxUtils.dispose(disposeOfMarquee)
        LPRxUtils.dispose(disposeOfMarqueeDouble)
        LPRxUtils.dispose(disposeOfMainScreenNotice)
        LPRxUtils.dispose(disposeOfBroadcastEnable)
        LPRxUtils.dispose(disposeOfBroadcastBegin)
        LPRxUtils.dispose(disposeOfBroadcastEnd)
        LPRxUtils.dispose(disposableOfBluetoothConnectPermission)
        // clear disposes the current members but keeps the container usable; onDestroy later calls
        // dispose, which also rejects later additions.
        disposables.clear()
        screenShareHelper?.onDestroy()
        screenShareHelper = null
        pipHelper?.onDestroy()
        pipHelper = null
        removeObservers()
        marqueeAnimator?.cancel()
        marqueeAnimatorDouble?.cancel()
        // Clearing the store makes every ViewModel call onCleared and drops it, so the next
        // ViewModelProvider lookup (as in resetViewModel) builds fresh instances instead of
        // reusing the old ones.
        viewModelStore.clear()
    }

    open fun removeObservers() {
        // Timeout timers are disposed but the map is not emptied, so old entries stay until the
        // activity goes away.
        for ((_, value) in timeOutDisposes) {
            LPRxUtils.dispose(value)
        }
        LPRxUtils.dispose(rollcallCdTimer)
        LPRxUtils.dispose(questionBeforeClass)
        routerViewModel.apply {
            answerStart.removeObserver(answerObserver)
            answerEnd.removeObserver(answerEndObserver)

            showTimer.removeObserver(timerObserver)
            showTimerByClick.removeObserver(timerByClickObserver)

            timeOutStart.removeObserver(timeOutObserver)
            actionShowError.removeObserver(showErrorObserver)
            actionNavigateToMain.removeObserver(navigateToMainObserver)
            speakApplyStatus.removeObserver(speakStatusObserver)

            showRollCall.removeObserver(showRollCallObserver)
            dismissRollCall.removeObserver(dismissRollCallObserver)
            actionRollCallResult.removeObserver(rollCallResultObserver)
            showResponder.removeObserver(showResponderObserver)
            responderStart.removeObserver(startResponderObserver)
            responderEnd.removeObserver(endResponderObserver)
            classEnd.removeObserver(classEndObserver)
            isClassStarted.removeObserver(classStartObserver)

            // marqueeObserver is lateinit; if it was never assigned, this line throws
            // UninitializedPropertyAccessException.
            marqueeAsynchronousDisplay.removeObserver(marqueeObserver)
            redPacketPublish.removeObserver(redPacketObserver)
        }

        liveRoomViewModel.showToast.removeObserver(toastObserver)
        liveRoomViewModel.reportAttention.removeObserver(reportObserver)
    }

    /**
     * 初始化接口
     */
    open fun resetViewModel() {
        // As in onCreate, the factory is never null. ViewModelProvider returns a stored instance
        // when one exists, so fresh ViewModels come only after the store is cleared, as release
        // does.
        val resetViewModelFactory: (() -> RouterViewModel)? = { RouterViewModel() }
        routerViewModel =
            if (resetViewModelFactory == null) {
                ViewModelProvider(this).get(RouterViewModel::class.java)
            } else {
                ViewModelProvider(this, BaseViewModelFactory(resetViewModelFactory)).get(
                    RouterViewModel::class.java
                )
            }
        liveRoomViewModel =
            ViewModelProvider(this, BaseViewModelFactory { LiveRoomViewModel(routerViewModel) }).get(
                LiveRoomViewModel::class.java
            )
        chatViewModel =
            ViewModelProvider(this, BaseViewModelFactory { ChatViewModel(routerViewModel) }).get(
                ChatViewModel::class.java
            )
    }
}
