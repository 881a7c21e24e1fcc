package com.baijiayun.liveuibase.base

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.baijiayun.livecore.models.LPDocViewElementModel
import com.baijiayun.livecore.models.LPDocViewUpdateModel
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.livecore.models.launch.LPEnterRoomNative
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.chat.ChatViewModel
import com.baijiayun.liveuibase.chat.messagesend.MessageSendPresenter
import com.baijiayun.liveuibase.loading.LoadingWindow
import com.baijiayun.liveuibase.loading.OnLoadingCompleteListener
import com.baijiayun.liveuibase.ppt.quickswitchppt.SwitchPPTFragmentPresenter
import com.baijiayun.liveuibase.skin.SkinInflateFactory
import com.baijiayun.liveuibase.toolbox.browser.BrowserWindow
import com.baijiayun.liveuibase.toolbox.evaluation.EvaDialogFragment
import com.baijiayun.liveuibase.toolbox.livetimer.TimerPresenter
import com.baijiayun.liveuibase.toolbox.livetimer.TimerShowyFragment
import com.baijiayun.liveuibase.toolbox.livetimer.TimerWindow
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment
import com.baijiayun.liveuibase.toolbox.lottery.LotteryFragment
import com.baijiayun.liveuibase.toolbox.pip.PiPHelper
import com.baijiayun.liveuibase.toolbox.pk.PKWindow
import com.baijiayun.liveuibase.toolbox.questionanswer.QAInteractiveWindow
import com.baijiayun.liveuibase.toolbox.quiz.QuizDialogFragment
import com.baijiayun.liveuibase.toolbox.quiz.QuizDialogPresenter
import com.baijiayun.liveuibase.toolbox.redpacket.RedPacketFragment
import com.baijiayun.liveuibase.toolbox.redpacket.RedPacketPresenter
import com.baijiayun.liveuibase.toolbox.responder.ResponderRobButton
import com.baijiayun.liveuibase.toolbox.responder.ResponderWindow
import com.baijiayun.liveuibase.toolbox.rollcall.AdminRollCallWindow
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallDialogPresenter
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallWindow
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.CommonDialog
import com.baijiayun.liveuibase.widgets.dialog.SimpleTextDialog
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.MainScope
import java.util.concurrent.TimeUnit

abstract class LiveRoomActivity : LiveRoomBaseActivity(), RouterListener {

    private var disposeOfMarquee: Disposable? = null
    private var disposeOfMarqueeDouble: Disposable? = null
    private var disposeOfTeacherAbsent: Disposable? = null
    private var disposeOfBroadcastBegin: Disposable? = null
    private var disposeOfBroadcastEnd: Disposable? = null
    private var disposeOfBroadcastEnable: Disposable? = null
    private var disposeOfMainScreenNotice: Disposable? = null
    private var disposeOfLoginConflict: Disposable? = null
    override lateinit var skinInflateFactory: SkinInflateFactory
    private var marqueeAnimator: ObjectAnimator? = null
    private var marqueeAnimatorDouble: ObjectAnimator? = null
    private var marqueeBlinkTextView: TextView? = null
    private var marqueeBlinkDoubleTextView: TextView? = null
    @JvmField
    var marqueeContainer: ViewGroup? = null
    private var mainScreenNoticeAnimator: ObjectAnimator? = null
    private var mainScreenNoticeContainer: FrameLayout? = null
    private var topMenuLayout: ViewGroup? = null
    private var webpageUpdateModel: LPDocViewUpdateModel? = null
    private val webpageUpdateModeList = ArrayList<LPDocViewElementModel>()
    private var isMusicModeOn = false
    private var mobileNetworkDialogShown = false
    private var redPacketPresenter: RedPacketPresenter? = null
    private var redPacketFragment: RedPacketFragment? = null
    private var quizPresenter: QuizDialogPresenter? = null
    private var lpRoomRollCallResultModel: LPRoomRollCallResultModel? = null
    private var screenShareHelper: ScreenShareHelper? = null
    private var isSelfEnd = false
    private var mAuditionEndDialog: SimpleTextDialog? = null
    private var browserWindow: BrowserWindow? = null
    private var adminRollCallWindow: AdminRollCallWindow? = null // 管理员发起的签到
    private var pptContainerViewGroup: ViewGroup? = null
    private var qaInteractiveWindow: QAInteractiveWindow? = null
    private var closeBrowserDialog: CommonDialog? = null
    private var evaDialogFragment: EvaDialogFragment? = null
    private var adminAnswererWindow: BaseWindow? = null // 管理员发起的抢答
    private var questionBeforeClass: Disposable? = null

    private val mainScope = MainScope()
    /**
     * The MMKV store is opened on first use, under a fixed ID, so its contents outlive this
     * activity.
     */
    private val mmkv by lazy {
        MMKV.mmkvWithID("liveroom_base_singles")
    }
    private var pipHelper: PiPHelper? = null

    @JvmField
    var rootContainer: ViewGroup? = null
    internal var lotteryAnimFragment: LotteryAnimFragment? = null

    @JvmField
    var timerShowyFragmentAssignParentView: ViewGroup? = null
    private var timerShowyFragment: TimerShowyFragment? = null
    private var showyTimerPresenter: TimerPresenter? = null

    @JvmField
    var liveRoomViewModel: LiveRoomViewModel? = null
    @JvmField
    var chatViewModel: ChatViewModel? = null
    @JvmField
    var routerViewModel: RouterViewModel? = null

    private val marqueeObserver = Observer<Pair<Boolean, LPEnterRoomNative.LPHorseLamp>> {
    }

    private val timerObserver by lazy {
        Observer { aBoolean: Boolean? ->
            liveRoomRouter.changeToolBoxProxyState(Constants.Toolbox.PROXY_TAG_CHRONO, aBoolean!!)
        }
    }

    private val timerByClickObserver by lazy {
        Observer { integerToggleAction: ToggleAction<Int> ->
            when (integerToggleAction.what) {
                ToggleAction.SHOW -> {
                    // With no parent view for the fancy timer, a floating TimerWindow is shown and
                    // started. Otherwise the timer goes into a fragment inside that parent.
                    if (timerShowyFragmentAssignParentView == null) {
                        showyTimerPresenter = TimerPresenter(this).apply {
                            setData(liveRoomViewModel!!.timerPresentableModel, liveRoomViewModel!!.createTimerCommand())
                            showTimerWindow(windowViewProvider)
                            start()
                        }
                    } else {
                        showyTimerPresenter = TimerPresenter(this).apply {
                            setData(liveRoomViewModel!!.timerPresentableModel, liveRoomViewModel!!.createTimerCommand())
                            showTimerShowyFragment(sharedViewModel)
                        }
                    }
                }
                ToggleAction.HIDE -> {
                    // HIDE must take the same branch as SHOW. In the fragment branch,
                    // timerShowyFragment must have been set, or the assertion throws.
                    if (timerShowyFragmentAssignParentView == null) {
                        showyTimerPresenter?.apply {
                            dismissTimerWindow()
                            stop()
                        }
                        timerWindow = null
                    } else {
                        showyTimerPresenter?.dismissTimerFragment(timerShowyFragment!!)
                        showyTimerPresenter = null
                    }
                }
            }
        }
    }


    private val answerObserver by lazy {
        Observer { responder: LPResponder? ->
            showAnswererWindow(responder)
            // The tip is shown only when the answerer window could not be shown, so the user is
            // still told the responder started.
            if (!isFloatingWindowShow(answererWindow)) {
                showTipsSnake(getString(R.string.bjy_base_get_responder))
            }
        }
    }

    private val answerEndObserver by lazy {
        Observer { responder: LPResponder? ->
            if (answererWindow != null) {
                dismissFloatingWindow(answererWindow)
            }
            // The answerer window is dismissed before this null check, so a null responder still
            // closes it.
            if (responder == null) return@Observer
            // A responder number of "-1" ends the responder round outright instead of announcing a
            // winner.
            if (responder.number == "-1") {
                terminalResponder()
            } else {
                // Only students see the result window. The phone number is checked first, and the
                // user model is the fallback when the numbers differ.
                if (liveRoomRouter.getCurrentUser().isStudent) {
                    if (responder.number == liveRoomRouter.getCurrentUser().number) {
                        showResponderResultWindow(LPConstants.ResponderStatus.YOU, responder)
                    } else if (responder.userModel != null) {
                        if (responder.userModel.isSameUser(liveRoomRouter.getCurrentUser())) {
                            showResponderResultWindow(LPConstants.ResponderStatus.YOU, responder)
                        } else {
                            showResponderResultWindow(LPConstants.ResponderStatus.OTHERS, responder)
                        }
                    } else {
                        showResponderResultWindow(LPConstants.ResponderStatus.OTHERS, responder)
                    }
                }
            }
        }
    }

    private val ROLL_CALL_CD_TIME = 0
    private var rollCallTime = 0
    private var rollcallCdTimer: Disposable? = null
    private var rollCallWindow: RollCallWindow? = null
    private var rollCallDialogPresenter: RollCallDialogPresenter? = null

    private val showRollCallObserver by lazy {
        Observer { aBoolean: Boolean? ->
            rollCallDialogPresenter!!.setData(true)
            showRollCallWindow()

            //倒计时关闭界面
            rollCallTime = ROLL_CALL_CD_TIME
            // The window stays up one tick longer than ROLL_CALL_CD_TIME: with ROLL_CALL_CD_TIME
            // at 0 the interval emits once (value 1 after the map) and then completes, which
            // dismisses the window right away.
            val dismissDuration = (ROLL_CALL_CD_TIME + 1).toLong()
            // The first tick fires at once (initial delay 0), so the countdown starts at
            // dismissDuration and counts down to 1. For a duration of 3 that gives 3, 2, 1 and
            // then completion.
            rollcallCdTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(dismissDuration)
                .map { aLong -> dismissDuration - aLong }
                .doOnComplete {
                    if (isFloatingWindowShow(rollCallWindow)) {
                        // The admin roll-call window is dismissed only in the callback that runs
                        // after the student window has closed, so the two close in a fixed order.
                        dismissFloatingWindow(rollCallWindow) { dismissFloatingWindow(adminRollCallWindow) }
                    }
                }
                .consumeOnMainSchedulerWithComposite { aLong ->
                    rollCallTime = aLong.toInt()
                    // Both windows must exist before the first tick, or the non-null assertions
                    // throw on the main thread.
                    rollCallWindow!!.setCountDown(aLong)
                    adminRollCallWindow!!.setCountDown(aLong)
                }
        }
    }

    private val dismissRollCallObserver by lazy {
        Observer { aBoolean: Boolean? ->
            if (isFloatingWindowShow(rollCallWindow)) {
                dismissFloatingWindow(rollCallWindow)
                // The presenter's resources are released only when the window was actually
                // showing.
                if (rollCallDialogPresenter != null) {
                    rollCallDialogPresenter!!.releaseResource(false)
                }
            }
        }
    }

    private val rollCallResultObserver by lazy {
        Observer { lpRoomRollCallResultModel: LPRoomRollCallResultModel? ->
            this.lpRoomRollCallResultModel = lpRoomRollCallResultModel
        }
    }

    private var responderButtonClickDisposable: Disposable? = null
    private var responderButtonDelayDisposable: Disposable? = null
    private var responderButtonDisposable: Disposable? = null
    private var responderIntervalDisposable: Disposable? = null
    private var responderPrepareView: View? = null
    private var responderRobButton: ResponderRobButton? = null
    private var responderWindow: ResponderWindow? = null

    private val showResponderObserver by lazy {
        Observer { responder: Boolean? ->
        }
    }

    private val startResponderObserver by lazy {
        Observer { useRobNumberModel: UseRobNumberModel? ->
            //抢答开始
            startResponder()
            //计时
            responderIntervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(useRobNumberModel!!.duration.toLong())
                .take(Long.MAX_VALUE)
                .consumeOnMainSchedulerWithComposite({ aLong: Long ->
                    if (responderButtonClickDisposable == null) {
                        if (responderWindow != null) {
                            responderWindow!!.updateInterval(aLong)
                        }
                        responderRobButton!!.updateInterval(aLong)
                        //更新抢答按钮的点击状态
                        if (liveRoomRouter.getCurrentUser().isStudent) {
                            // The button shows as selected only while the router's current
                            // responder is this user.
                            responderRobButton!!.setSelected(liveRoomRouter.currentResponder == liveRoomRouter.getCurrentUser())
                            // The button turns off from the tick where aLong drops to 1 or below.
                            // At tick 0 it is never enabled.
                            responderRobButton!!.setEnabled(aLong > 1)
                        }
                    }
                }) { endResponder() }
        }
    }

    private val endResponderObserver by lazy {
        Observer { aBoolean2: Boolean? ->

            endResponder();
            if (liveRoomRouter.getCurrentUser().isTeacherOrAssistant) {
                //抢答结束后 取出抢答人
                val responder = liveRoomRouter.getAndClearCurrentResponder()
            }
        }
    }

    private val toastObserver by lazy {
        Observer { s: String? ->
            if (!TextUtils.isEmpty(s)) {
                showTipsSnake(s)
            }
        }
    }

    private val reportObserver by lazy {
        Observer<Map<String, String>> { stringStringMap: Map<String, String>? ->
        }
    }

    private val speakStatusObserver by lazy {
        Observer { permissionResListPair: Pair<LPResRoomSpeakingRequestModel, LPResRoomSpeakingRequestModel> ->
            handleSpeakPermissionChange(
                permissionResListPair
            )
        }
    }

    private val showErrorObserver by lazy {
        Observer { errorMsg: String? ->
        }
    }

    private val navigateToMainObserver by lazy {
        Observer { navigateToMain: Boolean? ->
        }
    }

    private val classEndObserver by lazy {
        Observer { classEnd: Boolean? ->
            ((liveRoomRouter.getMainDocumentContainer()) as ViewGroup).visibility = View.VISIBLE
            ((liveRoomRouter.getMainVideoContainer()) as ViewGroup).post { (liveRoomRouter.getMainVideoContainer() as ViewGroup)
                    .visibility = View.GONE
            }

            // A constant flag picks between the class-end fragment and the class-end dialog.
            if (Constants.Test.CONFIG_NEW_CLASS_END_LOOK) {
                showClassEndFragment()
            } else {
                showClassEndDialog()
            }
        }

    }

    private val classStartObserver by lazy {
        Observer { start: Boolean? ->
        }
    }

    private val timeOutObserver by lazy {
        Observer { repeatEvent: String? -> }
    }

    private val redPacketObserver by lazy {
        Observer { redPacketPresenter: RedPacketPresenter? ->
            if (!liveRoomRouter.getCurrentUser().isStudent) {
                return@Observer
            }
            // One fragment is created and reused. It takes the activity's presenter field, not the
            // observer argument, which is shadowed by the lambda parameter.
            if (redPacketFragment == null) {
                redPacketFragment = RedPacketFragment()
                redPacketFragment?.presenter = this@LiveRoomActivity.redPacketPresenter
            }
            // The fragment is shown only when its dialog is not already showing, so repeat events
            // do not add it twice. The animation restarts on every event.
            if (redPacketFragment?.dialog?.isShowing != true) {
                redPacketFragment?.show(
                    supportFragmentManager,
                    RedPacketFragment::class.java.simpleName
                )
            }
            redPacketFragment?.startAnim()
        }
    }

    private val disposables = CompositeDisposable()

    private var answererWindow: BaseWindow? = null
    private var timerWindow: TimerWindow? = null

    private var quizFragment: QuizDialogFragment? = null

    private var lotteryFragment: LotteryFragment? = null

    private var disposeOfPlaybackTrans: Disposable? = null

    /**
     * Other classes can read this field, but only this class can assign it.
     */
    var toolboxLayer: BaseLayer? = null
        private set

    private var pkWindow: PKWindow? = null

    //红包
    private var redPacketPublishWindow: BaseWindow? = null

    private var bonusPointsWindow: BaseWindow? = null

    private var quickSwitchPPTPresenter: SwitchPPTFragmentPresenter? = null

    private var messageSendPresenter: MessageSendPresenter? = null

    /**
     * Pending timeout subscriptions, keyed by a string, so an event with the same key can replace
     * or cancel its earlier one.
     */
    private val timeOutDisposes = HashMap<String, Disposable>()

    /**
     * The presenter is read only the first time this fragment is accessed, so messageSendPresenter
     * must be set before then.
     */
    private val messageSentFragment by lazy {
        MessageSentFragment().apply {
            presenter = messageSendPresenter
        }
    }

    private val customWebPageDialogFragment by lazy {
        CustomWebPageDialogFragment()
    }

    private val errorFragment by lazy {
        ErrorFragment()
    }
    /**
     * The view is looked up on first access, so it needs the content view to be set by then.
     */
    private val errorContainer by lazy {
        findViewById<ViewGroup>(R.id.error_container)
    }

    private var onLoadingCompleteListener: OnLoadingCompleteListener? = null

    private var repositionWebpageTime: Long = 0

    private var isFirstCallRecordStatus = true

    private var minVolume = 0
    private var loadingWindow: LoadingWindow? = null
    private var enterCount = 0


    // 蓝牙权限
    private var disposableOfBluetoothConnectPermission: Disposable? = null

    private val browserChangeListener = object : BrowserWindow.BrowserChangeListener {
        override fun onConnectedWithOtherTerminal(
            browserFragment: BrowserFragment,
            browserType: Int
        ) {
        }

        override fun onDisconnectedWithOtherTerminal(
            browserType: Int,
            confChange: Boolean,
            gstTerminal: Boolean
        ) {
            (supportFragmentManager.findFragmentByTag("call_manage") as? CallManageFragment)?.run {
                this.disconnectWithOtherTerminal()
            }
        }
    }
    private val exitDialogForTeacher by lazy {
        findViewById<ViewGroup>(R.id.room_exit_dialog_teacher)
    }

    private val exitDialogForStudent by lazy {
        findViewById<ViewGroup>(R.id.room_exit_dialog_student)
    }

}
