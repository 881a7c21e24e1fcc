/*
 * Runs a live classroom screen. It enters the room through a loading window, then routes LiveData
 * signals from RouterViewModel and LiveRoomViewModel to the toolbox windows and dialogs placed on
 * one shared toolbox layer. Entry runs onCreate, then initView, then enterRoom, which calls
 * observeActions; once the loading window reports success, navigateToMain runs, followed by
 * observeSuccess. Many observers use observeForever, so removeObservers (called from release,
 * which destroyUIElement calls) must detach them before the view models are rebuilt on re-entry or
 * class switch. A synced browser window's geometry is kept as fractions of the toolbox layer in a
 * shared element list: local changes edit and send it, and remote updates replace it.
 */
package com.baijiayun.liveuibase.base

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM
import android.widget.RelativeLayout.ALIGN_PARENT_START
import android.widget.RelativeLayout.CENTER_IN_PARENT
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baijia.bjydialog.DialogAction
import com.baijia.bjydialog.MaterialDialog
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.LPLaunchListener
import com.baijiayun.livecore.listener.OnPhoneRollCallListener
import com.baijiayun.livecore.models.LPAnswerModel
import com.baijiayun.livecore.models.LPAnswerRacerEndModel
import com.baijiayun.livecore.models.LPAnswerRacerStartModel
import com.baijiayun.livecore.models.LPBJTimerModel
import com.baijiayun.livecore.models.LPBroadcastModel
import com.baijiayun.livecore.models.LPCloudRecordModel
import com.baijiayun.livecore.models.LPComponentDestroyModel
import com.baijiayun.livecore.models.LPDocViewElementModel
import com.baijiayun.livecore.models.LPDocViewUpdateModel
import com.baijiayun.livecore.models.LPInteractionAwardModel
import com.baijiayun.livecore.models.LPJsonModel
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.livecore.models.LPPKStatusModel
import com.baijiayun.livecore.models.LPRedPacketModel
import com.baijiayun.livecore.models.LPRoomForbidChatResult
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.livecore.models.LPVoteUserModel
import com.baijiayun.livecore.models.LPWebPageInfoModel
import com.baijiayun.livecore.models.imodels.ILoginConflictModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.livecore.models.launch.LPEnterRoomNative
import com.baijiayun.livecore.models.roomresponse.LPResRoomReloadModel
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.livecore.utils.LPDeviceUuidFactory
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseUIConstant
import com.baijiayun.liveuibase.chat.ChatViewModel
import com.baijiayun.liveuibase.chat.messagesend.MessageSendFragment
import com.baijiayun.liveuibase.chat.messagesend.MessageSendPresenter
import com.baijiayun.liveuibase.error.ErrorFragmentModel
import com.baijiayun.liveuibase.error.ErrorPadFragment
import com.baijiayun.liveuibase.listeners.LPRoomListener
import com.baijiayun.liveuibase.loading.LoadingWindow
import com.baijiayun.liveuibase.loading.OnLoadingCompleteListener
import com.baijiayun.liveuibase.ppt.quickswitchppt.QuickSwitchPPTFragment
import com.baijiayun.liveuibase.ppt.quickswitchppt.SwitchPPTFragmentPresenter
import com.baijiayun.liveuibase.skin.SkinInflateFactory
import com.baijiayun.liveuibase.toolbox.answerer.AdminAnswererWindow
import com.baijiayun.liveuibase.toolbox.answerer.AnswererWindow
import com.baijiayun.liveuibase.toolbox.browser.BrowserWindow
import com.baijiayun.liveuibase.toolbox.browser.Tuple
import com.baijiayun.liveuibase.toolbox.custom_webpage.CustomWebPageDialogFragment
import com.baijiayun.liveuibase.toolbox.evaluation.EvaDialogFragment
import com.baijiayun.liveuibase.toolbox.evaluation.EvaDialogPresenter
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
import com.baijiayun.liveuibase.toolbox.redpacket.RedPacketPublishWindow
import com.baijiayun.liveuibase.toolbox.responder.ResponderRobButton
import com.baijiayun.liveuibase.toolbox.responder.ResponderWindow
import com.baijiayun.liveuibase.toolbox.rollcall.AdminRollCallWindow
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallDialogPresenter
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallWindow
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.JsonObjectUtil
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.dp
import com.baijiayun.liveuibase.utils.enableRollCall
import com.baijiayun.liveuibase.utils.enableStartClass
import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.utils.isBluetoothEnable
import com.baijiayun.liveuibase.utils.removeViewFromParent
import com.baijiayun.liveuibase.utils.rollCallStatus
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel.MediaStatus
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel.QuizStatus
import com.baijiayun.liveuibase.widgets.AwardView
import com.baijiayun.liveuibase.widgets.DragFrameLayout
import com.baijiayun.liveuibase.widgets.LiveCountdownView
import com.baijiayun.liveuibase.widgets.dialog.CommonDialog
import com.baijiayun.liveuibase.widgets.dialog.LPShareDialog
import com.baijiayun.liveuibase.widgets.dialog.QuestionDialogFragment
import com.baijiayun.liveuibase.widgets.dialog.SimpleTextDialog
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import com.tencent.mmkv.MMKV
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The live room screen: it enters the room (LoadingWindow), shows errors, the kick-out,
 * audition-end and exit dialogs, starts and ends the class, runs the marquee, and routes the
 * RouterViewModel's actions to the toolbox windows and dialogs (timer, answerer, responder, roll
 * call, red packet, lottery, quiz, evaluation, PK, Q&A, synced browser, custom web page, award).
 * Subclasses add the room's panels (initView, observeActions, observeSuccess).
 */
abstract class LiveRoomActivity : LiveRoomBaseActivity(), RouterListener {

    // ---- the room's layout (initView)
    lateinit var rootContainer: ViewGroup
    /**
     * Holds the marquee TextViews. getTextView adds them here and the roll animation removes them
     * when a pass ends. With two lamps, the container's height is split into an upper and a lower
     * half, one for each lamp.
     */
    lateinit var marqueeContainer: ViewGroup
    /**
     * Layer that every toolbox window is added to. initView creates it once and reuses it. Its
     * width and height are the reference size for the synced web page fractions, so both read as 0
     * until it exists and is laid out.
     */
    var toolboxLayer: BaseLayer? = null
    /**
     * Read by maximizeBrowser for the top offset of a sync-maximized browser. When null, the
     * top_menu_height dimension is used instead.
     */
    var topMenuLayout: ViewGroup? = null
    /**
     * Its measured size becomes the browser window's size when maximized in sync. When null,
     * MATCH_PARENT is used for that side.
     */
    var pptContainerViewGroup: ViewGroup? = null
    /**
     * Parent that the draggable showy-timer pad is confined to. initView points it at
     * rootContainer. observeActions hides it while the quick PPT switcher is open and shows it
     * again when a page is chosen.
     */
    lateinit var timerShowyFragmentAssignParentView: ViewGroup
    /**
     * Skin-aware inflater factory. onCreate installs it on the layout inflater before
     * super.onCreate so that every view inflated afterwards goes through it.
     */
    lateinit var skinInflateFactory: SkinInflateFactory

    // ---- view models
    lateinit var routerViewModel: RouterViewModel

    /** 直播间 viewModel  */
    open lateinit var liveRoomViewModel: LiveRoomViewModel

    /** 聊天viewModel  */
    lateinit var chatViewModel: ChatViewModel

    // ---- marquee
    var disposeOfMarquee: Disposable? = null
        private set
    /**
     * Ticker that moves the second blinking lamp. It is set only in two-lamp blink mode. release
     * disposes it together with the first lamp's ticker.
     */
    var disposeOfMarqueeDouble: Disposable? = null
        private set
    /**
     * Animator for the current rolling pass of the first lamp. shouldStartAnimator refuses to
     * begin a new pass while it is started or running, and hideHorseView cancels it.
     */
    var marqueeAnimator: ObjectAnimator? = null
        private set
    var marqueeAnimatorDouble: ObjectAnimator? = null
        private set
    /**
     * Blinking lamp views. destroyUIElement removes them from marqueeContainer so a re-entered
     * room does not keep stale text.
     */
    var marqueeBlinkTextView: TextView? = null
        private set
    var marqueeBlinkDoubleTextView: TextView? = null
        private set
    private var mainScreenNoticeAnimator: ObjectAnimator? = null
    private var mainScreenNoticeContainer: FrameLayout? = null
    private var disposeOfMainScreenNotice: Disposable? = null

    // ---- room subscriptions
    private var disposeOfTeacherAbsent: Disposable? = null
    private var disposeOfBroadcastBegin: Disposable? = null
    private var disposeOfBroadcastEnd: Disposable? = null
    private var disposeOfBroadcastEnable: Disposable? = null
    private var disposeOfLoginConflict: Disposable? = null
    private var disposeOfPlaybackTrans: Disposable? = null
    /**
     * Holds the playback-status request made after this user ends the class, whose result decides
     * between generating a playback and finishing.
     */
    private var disposableOfPlaybackTrans: Disposable? = null
    /**
     * Request for the pre-class question shown to students after entry. removeObservers disposes
     * it.
     */
    private var questionBeforeClass: Disposable? = null
    // 蓝牙权限
    private var disposableOfBluetoothConnectPermission: Disposable? = null
    /**
     * Subscriptions made in initLiveRoom. release clears them so the set can be filled again on
     * re-entry. onDestroy disposes them for good, after which RxJava disposes anything added at
     * once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Coroutine scope for the marquee delays (the 10-second banner, the one-second second-lamp
     * start and the next rolling pass). onDestroy cancels it, so pending delays never run on a
     * destroyed screen.
     */
    private val mainScope = MainScope()

    /**
     * The room's own switches (auto picture-in-picture) are kept in the "pip" store, where the
     * setting window writes them.
     */
    private val mmkv by lazy(MmkvFactory)

    // ---- synced web page
    private var browserWindow: BrowserWindow? = null
    /**
     * Update stashed by handleWebpageUpdate when there was no browser window yet or the update did
     * not list the window's docId. addNewWebPage replays it once the window exists.
     */
    private var webpageUpdateModel: LPDocViewUpdateModel? = null
    /**
     * Local copy of all web page element geometries, each stored as strings holding fractions of
     * the toolbox layer. Incoming updates replace it wholesale. Local moves, resizes and maximize
     * changes edit the matching entry in place and send the whole list back. While it is empty,
     * every send path returns without sending.
     */
    private val webpageUpdateModeList = ArrayList<LPDocViewElementModel>()
    /**
     * Confirmation for closing the browser. It is built on the first close request and shown again
     * on later ones.
     */
    private var closeBrowserDialog: CommonDialog? = null
    /**
     * Time of the last onOpenBrowser callback, used to drop repeats that arrive within one second.
     */
    private var repositionWebpageTime: Long = 0

    // ---- toolbox
    var answererWindow: BaseWindow? = null
        private set
    var adminAnswererWindow: BaseWindow? = null // 管理员发起的抢答
        private set
    private var bonusPointsWindow: BaseWindow? = null
    //红包
    var redPacketPublishWindow: BaseWindow? = null
        private set
    /**
     * The red packet grab dialog and its presenter are set together by showRedPacketUI and cleared
     * together by dismissRedPacketUI. The presenter's isRobRedPacket blocks reopening the dialog.
     */
    var redPacketFragment: RedPacketFragment? = null
    var redPacketPresenter: RedPacketPresenter? = null
    private var quizFragment: QuizDialogFragment? = null //问答弹窗
    private var quizPresenter: QuizDialogPresenter? = null
    private var evaDialogFragment: EvaDialogFragment? = null //课堂评价弹窗
    private var qaInteractiveWindow: QAInteractiveWindow? = null
    private var pkWindow: PKWindow? = null
    private var lotteryFragment: LotteryFragment? = null
    /**
     * Lottery animation fragment set by onLotteryResult. Its listener receives the result model to
     * show once the animation ends.
     */
    internal var lotteryAnimFragment: LotteryAnimFragment? = null
    var timerWindow: TimerWindow? = null
        private set
    /**
     * While the showy countdown and its presenter exist, showTimer seeds the settings window with
     * that presenter's model instead of the incoming one.
     */
    var timerShowyFragment: TimerShowyFragment? = null
        private set
    var showyTimerPresenter: TimerPresenter? = null
        private set
    /**
     * Created on the first screen share request and kept for later ones. The lifecycle callbacks
     * and onActivityResult are forwarded to it, and release destroys it.
     */
    var screenShareHelper: ScreenShareHelper? = null
        private set
    /**
     * Created by showPiP when the screen pauses with mixed-stream media on. onResume forwards to
     * it and release destroys it.
     */
    var pipHelper: PiPHelper? = null

    // ---- roll call
    private val ROLL_CALL_CD_TIME = 60
    // 签到倒计时
    private var rollCallTime = 0
    private var rollcallCdTimer: Disposable? = null
    private var rollCallWindow: RollCallWindow? = null // 点名弹窗
    private var rollCallDialogPresenter: RollCallDialogPresenter? = null // 点名
    private var adminRollCallWindow: AdminRollCallWindow? = null // 管理员点名
    /**
     * Last roll call result. showAdminRollCall falls back to the tool box cache when it is null,
     * for example after a re-entry.
     */
    private var lpRoomRollCallResultModel: LPRoomRollCallResultModel? = null

    // ---- responder
    var responderWindow: ResponderWindow? = null
        private set
    var responderRobButton: ResponderRobButton? = null
        private set
    private var responderPrepareView: View? = null // 抢答准备阶段布局
    /**
     * The responder subscriptions: button clicks, the delayed removal of the button after a round,
     * the every-two-seconds reposition, and the prepare countdown. cancelResponder disposes the
     * click, reposition and countdown subscriptions.
     */
    private var responderButtonClickDisposable: Disposable? = null
    private var responderButtonDelayDisposable: Disposable? = null
    private var responderButtonDisposable: Disposable? = null
    private var responderIntervalDisposable: Disposable? = null

    // ---- chat, errors, loading
    private var quickSwitchPPTPresenter: SwitchPPTFragmentPresenter? = null
    /**
     * Rebuilt on every send-message request and bound to the same lazily created fragment.
     * onPrivateChatUserChanged forwards to it.
     */
    var messageSendPresenter: MessageSendPresenter? = null
    /**
     * The lazily created fragments are single instances reused for every opening, which is why the
     * show paths check isAdded before adding them again.
     */
    private val messageSentFragment: MessageSendFragment by lazy(MessageSendFragmentFactory)
    private val customWebPageDialogFragment: CustomWebPageDialogFragment by lazy(CustomWebPageDialogFragmentFactory)
    private val errorFragment: ErrorPadFragment by lazy(ErrorFragmentFactory)
    /**
     * Resolved on first use, so the content view must already be set.
     */
    private val errorContainer by lazy { findViewById<FrameLayout>(R.id.activity_live_room_pad_room_error_container) }
    private var mAuditionEndDialog: SimpleTextDialog? = null
    private var onLoadingCompleteListener: OnLoadingCompleteListener? = null
    private var loadingWindow: LoadingWindow? = null
    /**
     * Counts calls to enterRoom, including re-entries.
     */
    private var enterCount = 0
    /**
     * Set only by the teacher exit dialog's end-class button. classEndObserver reads and resets
     * it, so the playback flow runs only for a class this user ended.
     */
    private var isSelfEnd = false
    /**
     * The mobile network dialog appears at most once per screen. Later network warnings, or ones
     * that arrive in the background, become toasts.
     */
    private var mobileNetworkDialogShown = false
    private var isFirstCallRecordStatus = true
    /**
     * When true, navigateToMain turns on the recorder's music mode after entry.
     */
    private var isMusicModeOn = false
    /**
     * Lowest volume of the active audio stream, as measured by navigateToMain.
     */
    private var minVolume = 0
    /** The room's stream type when it was entered; a change seen on resume pastes the whiteboard again. */
    var streamTypeOfInitSuccess = 0

    /**
     * Pending invite revocations keyed by user id. A true signal for a user adds a 30-second
     * timer, and a false signal disposes and removes it.
     */
    private val timeOutDisposes = HashMap<String, Disposable>()

    /**
     * The pair is (show, model). If show is true and the action is not "stop", a teacher whose
     * model has a null action gets the settings window and everyone else gets the showy countdown;
     * for example, a student receiving (true, action "start") gets the countdown. A false pair, or
     * any "stop", closes the countdown.
     */
    private val timerObserver: Observer<Pair<Boolean, LPBJTimerModel>?> by lazy {
        Observer<Pair<Boolean, LPBJTimerModel>?> {
            if (it != null) {
                if (it.first && it.second.action != "stop") {
                    if (routerListener.liveRoom.currentUser.type == LPConstants.LPUserType.Teacher && it.second.action == null) {
                        showTimer(it.second)
                    } else {
                        showTimerShowy(it.second)
                    }
                } else {
                    closeTimer()
                }
            }
        }
    }

    /**
     * Resetting the value to null after opening means that a later observeForever registration,
     * which would receive the last value, does not reopen the settings window.
     */
    private val timerByClickObserver: Observer<LPBJTimerModel?> by lazy {
        Observer<LPBJTimerModel?> {
            if (it != null) {
                showTimer(it)
                routerViewModel.showTimerByClick.value = null
            }
        }
    }

    /**
     * Students get the answering window. Every other user type gets the admin window that runs the
     * answerer.
     */
    private val answerObserver: Observer<LPAnswerModel?> by lazy {
        Observer<LPAnswerModel?> {
            if (it != null) {
                if (routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student) {
                    initStudentAnswerer(it)
                } else {
                    initTeacherAnswerer(it)
                }
            }
        }
    }

    /**
     * A null model closes the answerer, admin answerer and responder windows alike. Otherwise the
     * model's component type picks the responder window or the two answerer windows; any other
     * component closes nothing.
     */
    private val answerEndObserver: Observer<LPComponentDestroyModel?> by lazy {
        Observer<LPComponentDestroyModel?> {
            if (it == null) {
                destroyWindow(adminAnswererWindow)
                adminAnswererWindow = null
                destroyWindow(answererWindow)
                answererWindow = null
                destroyWindow(responderWindow)
                responderWindow = null
            } else if (LPConstants.ComponentType.Responder.componentType == it.value.component) {
                destroyWindow(responderWindow)
                responderWindow = null
            } else if (LPConstants.ComponentType.Answerer.componentType == it.value.component) {
                destroyWindow(adminAnswererWindow)
                adminAnswererWindow = null
                destroyWindow(answererWindow)
                answererWindow = null
            }
        }
    }

    /**
     * 显示签到
     */
    private val showRollCallObserver: Observer<Pair<Int, OnPhoneRollCallListener.RollCall>> by lazy {
        // Students get the sign-in dialog. Teachers and assistants get the admin roll call window,
        // but only when enableRollCall allows it for this room.
        Observer<Pair<Int, OnPhoneRollCallListener.RollCall>> {
            if (it != null) {
                if (routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student) {
                    showRollCallDlg(it.first, it.second)
                } else if (enableRollCall(routerViewModel.liveRoom)) {
                    showAdminRollCall(it)
                }
            }
        }
    }

    /**
     * 关闭签到
     */
    private val dismissRollCallObserver: Observer<Boolean> by lazy {
        // True closes the admin roll call window for any role. False closes the sign-in dialog,
        // but only for students. onDismissRollCall posts this value.
        Observer<Boolean> {
            if (it != null) {
                if (it) {
                    dismissAdminRollCallDlg()
                } else if (routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student) {
                    dismissRollCallDlg()
                }
            }
        }
    }

    /**
     * 管理员观察签到结果
     */
    private val rollCallResultObserver: Observer<LPRoomRollCallResultModel?> by lazy {
        // Both branches start the 60-second cool-down and keep the result. The presenter teacher,
        // in a room that does not require the teacher to see sign-ins and while no admin window is
        // open, only has the admin window closed. Everyone else gets the result shown in the admin
        // window, which is created if needed.
        Observer<LPRoomRollCallResultModel?> { it ->
            if (it != null) {
                if (routerViewModel.liveRoom.roomInfo.teacherDisplaySignInTriggerByAssistant != 1 /* 不要求讲师必须展示签到信息*/
                        && routerViewModel.liveRoom.speakQueueVM.isPresenterUser(routerViewModel.liveRoom.currentUser)
                        && adminRollCallWindow == null) {
                    rollCallStatus = RollCallStatus.CoolDown
                    rollCallTime = ROLL_CALL_CD_TIME
                    startRollCallTimer()
                    lpRoomRollCallResultModel = it
                    dismissAdminRollCallDlg()
                } else {
                    rollCallStatus = RollCallStatus.CoolDown
                    rollCallTime = ROLL_CALL_CD_TIME
                    startRollCallTimer()
                    lpRoomRollCallResultModel = it
                    showAdminRollCallDlg(rollCallTime, it)
                }
            }
        }
    }

    /**
     * Any non-null value opens the responder window, which is created only once.
     */
    private val showResponderObserver: Observer<Boolean> by lazy {
        Observer<Boolean> {
            if (it != null) {
                showResponderWindow()
            }
        }
    }

    /**
     * The pending three-second removal from the previous round is disposed first, so it cannot
     * remove the button of the new round. Teachers and assistants get the window in publishing
     * state. Students see a countdown when prepareTime is positive, and otherwise the rob button
     * at once.
     */
    private val startResponderObserver: Observer<LPAnswerRacerStartModel> by lazy {
        Observer<LPAnswerRacerStartModel> {
            LPRxUtils.dispose(responderButtonDelayDisposable)
            if (routerViewModel.liveRoom.isTeacherOrAssistant) {
                showResponderWindow()
                responderWindow!!.changeStatus(ResponderWindow.ResponderStatus.PUBLISHING, "")
            } else if (routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student) {
                if (it.prepareTime > 0) {
                    showResponderPrepare(it.prepareTime)
                } else {
                    showResponderButton()
                }
            }
            responderWindow?.changeStatus(ResponderWindow.ResponderStatus.PUBLISHING, "")
        }
    }

    private val endResponderObserver: Observer<LPAnswerRacerEndModel> by lazy {
        // A revoked round clears the responder views and toasts. When a round ends, a student's
        // button shows ROBED if the student won and ROB_FAIL if a groupmate won; a winner from
        // another group leaves the button unchanged. With no winner a toast appears. The button is
        // removed three seconds later. Everyone then sees the winner's award when the winner
        // shares the viewer's group or group publishing is off.
        Observer<LPAnswerRacerEndModel> { it ->
            when {
                it.isRevoke -> {
                    cancelResponder()
                    toolboxLayer?.removeView(responderRobButton)

                    showToastMessage(R.string.base_responder_cancel)
                }
                else -> {
                    if (routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student) {
                        if (it.winner != null) {
                            if (it.winner == routerViewModel.liveRoom.currentUser) {
                                responderRobButton!!.changeRobButtonStatus(ResponderRobButton.RobButtonState.ROBED)
                            } else if (it.winner.group == routerViewModel.liveRoom.currentUser.group) {
                                responderRobButton!!.changeRobButtonStatus(ResponderRobButton.RobButtonState.ROB_FAIL)
                            }
                        } else {
                            showToastMessage(R.string.base_responder_nobody_rob_student)
                        }
                        responderButtonDelayDisposable = Observable.just("").delay(3, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                                    toolboxLayer?.removeView(responderRobButton)
                                }
                        cancelResponder()
                    }
                    if (it.winner != null) {
                        if (it.winner.group == routerViewModel.liveRoom.currentUser.group || !routerViewModel.liveRoom.onlineUserVM.enableMyGroupUsersPublish()) {
                            // Shortens the displayed winner name: for an encoded name of eight
                            // characters, the first three are kept and "..." is appended.
                            var encodePhoneNumber = CommonUtils.getEncodePhoneNumber(it.winner.name)
                            if (encodePhoneNumber.length > 3) {
                                encodePhoneNumber = encodePhoneNumber.substring(0, 3) + "..."
                            }
                            val message = String.format("\"%s\"%s", encodePhoneNumber, getString(R.string.base_responder_success))
                            showAwardAnimation(Pair(message, LPInteractionAwardModel()))
                        } else {
                            showToastMessage(R.string.base_responder_nobody_rob_student)
                        }
                    }
                }
            }
        }
    }

    private val toastObserver: Observer<String?> by lazy {
        Observer<String?> {
            if (it != null) {
                showMessage(it)
            }
        }
    }

    /**
     * Reports whether this screen currently has focus, together with the current user. The user is
     * cast to LPUserModel.
     */
    private val reportObserver: Observer<Unit> by lazy {
        Observer<Unit> {
            routerViewModel.liveRoom.toolBoxVM.requestAttentionReport(CommonUtils.isFocus(this@LiveRoomActivity), routerViewModel.liveRoom.currentUser as LPUserModel)
        }

    }

    /**
     * At apply status 2 the media state is refreshed. When the app is in the background it also
     * re-sends the media publish. onResume and onStop make the same check on status 2.
     */
    private val speakStatusObserver:Observer<Int?> by lazy {
        Observer<Int?> {
            if (it == 2) {
                if (!CommonUtils.isAppForeground(this@LiveRoomActivity)) {
                    routerViewModel.liveRoom.mediaVM.sendMediaPublish(true)
                }
                routerViewModel.liveRoom.onlineUserVM.updateMediaState()
            }
        }
    }

    /**
     * Codes -21 and -59 mean the user was kicked out, and -40 means the audition has ended. Any
     * other code removes the loading view and shows the error fragment, unless it is already added
     * or already in the root container.
     */
    private val showErrorObserver: Observer<LPError?> by lazy {
        Observer<LPError?> { it ->
            when (it?.code) {
                (-21L), (-59L) ->
                    showKickOutDlg(it!!)
                (-40L) ->
                    showAuditionEndDlg(it!!)
                else -> {
                    rootContainer.removeView(loadingWindow?.view)
                    if (!errorFragment.isAdded && findFragment(rootContainer.id) !is ErrorPadFragment) {
                        showErrorDlg(it)
                    }
                }
            }
        }
    }

    /**
     * navigateToMain must run before observeSuccess, because it subscribes liveRoomViewModel
     * before observeSuccess starts observing that model's LiveData.
     */
    private val navigateToMainObserver: Observer<Boolean?> by lazy {
        Observer<Boolean?> {
            if (it == true) {
                navigateToMain()
                observeSuccess()
            }
        }
    }

    /**
     * 录课结束, 请求云端录制, 再关闭当前页面
     */
    private val classEndObserver: Observer<Unit> by lazy {
        // Students and other non-staff see the start countdown again. Only a class ended by this
        // user queries playback status. Status 1 either generates the playback and closes at once,
        // when the partner config enables it for this kind of room, or offers a dialog unless
        // secret recording is on. Any other status simply closes.
        Observer<Unit> {
            // 展示开课倒计时 view
            if (!routerViewModel.liveRoom.isTeacherOrAssistant) {
                showLiveCountDownView()
            }
            if (isSelfEnd) {
                isSelfEnd = false
                disposableOfPlaybackTrans = routerViewModel.liveRoom.requestPlaybackProcessStatus()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (it.status == 1) {
                                if (routerViewModel.liveRoom.isLongTerm) {
                                    if (routerViewModel.liveRoom.partnerConfig.generatePlaybackAfterClassForLongTerm) {
                                        routerViewModel.liveRoom.requestCloudRecordStartProcessing()
                                        finish()
                                    } else if (!routerViewModel.liveRoom.partnerConfig.useSecretCloudRecord) {
                                        showGeneratePlaybackDialog(true)
                                    }
                                } else {
                                    if (routerViewModel.liveRoom.partnerConfig.generatePlaybackAfterClass) {
                                        routerViewModel.liveRoom.requestCloudRecordStartProcessing()
                                        finish()
                                    } else if (!routerViewModel.liveRoom.partnerConfig.useSecretCloudRecord) {
                                        showGeneratePlaybackDialog(false)
                                    }

                                }
                            } else {
                                finish()
                            }
                        }
            }
        }
    }

    /**
     * On class start the subclass hook runs, and the countdown view is hidden and stopped.
     */
    private val classStartObserver: Observer<Boolean> by lazy {
        Observer<Boolean> {
            if (it) {
                startClass()
                val countDownView: LiveCountdownView = findViewById(R.id.activity_live_countdown_view)
                countDownView.visibility = View.GONE
                countDownView.stopCountDown()
            }
        }
    }

    /**
     * 上麦邀请 30 秒未响应则撤回邀请
     */
    private val timeOutObserver: Observer<Pair<String, Boolean>?> by lazy {
        // The pair is (user id, started). A started invite that is still pending after 30 seconds
        // is revoked by sending the invite request with false. An answer sends false, which
        // disposes and forgets the timer for that user.
        Observer<Pair<String, Boolean>?> {
            if (it != null) {
                if (it.second) {
                    val time = 30L
                    val disposable = Observable.timer(time, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe { _ ->
                                routerViewModel.liveRoom.speakQueueVM.sendSpeakInviteReq(it.first, false)
                            }
                    timeOutDisposes[it.first] = disposable
                } else {
                    LPRxUtils.dispose(timeOutDisposes[it.first])
                    timeOutDisposes.remove((it.first))
                }
            }
        }
    }

    /**
     * 发送红包
     */
    private val redPacketObserver by lazy {
        Observer<Unit> {
            showRedPacketPublish()
        }
    }

    /**
     * Handles BrowserWindow callbacks. Each size change on the local window is turned into a
     * geometry update sent to the other users, unless the window is applying an order it received.
     */
    private val browserChangeListener = object : BrowserWindow.BrowserChangeListener {
        override fun onCloseBrowser() {
            if (closeBrowserDialog == null) {
                closeBrowserDialog = CommonDialog(this@LiveRoomActivity, CommonDialog.ChoiceMode.Double_Blue)
                        .setMainDisplayText(getString(R.string.bjy_base_browser_close_center_tips))
                        .setNegative(getString(R.string.base_cancel)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositive(getString(R.string.bjy_base_browser_close_btn_close)) { dialog, _ ->
                            dialog.dismiss()
                            closeBrowserWindow()
                        }
            }
            closeBrowserDialog?.show()
        }

        // Maximizes locally, then sends a "full" update for the matching element.
        override fun onMaxInFull(window: BaseTitleWindow2) {
            if (window is BrowserWindow) {
                window.maximize()
                fullWebpage(window)
            }
        }

        // Sizes the window to the PPT area below the top menu, then sends a "max" update.
        override fun onMaxInSync(window: BaseTitleWindow2) {
            if (window is BrowserWindow) {
                maximizeBrowser(window)
                maxWebpage(window, true)
            }
        }

        override fun onMinInSync(window: BaseTitleWindow2) {
        }

        // Drops calls that come within 1000 ms of the previous one. The timestamp is updated on
        // every call, so taps at 0, 600 and 1500 ms open once: the 600 ms tap is 600 ms after the
        // first, and the 1500 ms tap is 900 ms after the second. openBrowserWindow(false) closes
        // the current window locally.
        override fun onOpenBrowser(isNewTabTurnOn: Boolean) {
            if (System.currentTimeMillis() - repositionWebpageTime > 1000) {
                openBrowserWindow(false)
            }
            repositionWebpageTime = System.currentTimeMillis()
        }

        override fun onOpenWebpage(browserWindow: BrowserWindow) {
            addWebpage(browserWindow)
        }

        override fun onRepositionWebpage(tuple: Tuple) {
            repositionWebpage(tuple)
        }

        // Leaving fullscreen returns either to the sync-maximized size or to the saved small
        // layout. resetFullWebPage then sends the matching "max" or "normal" update.
        override fun onResetInFull(window: BaseTitleWindow2) {
            if (window is BrowserWindow) {
                if (window.isMaxInSync) {
                    maximizeBrowser(window)
                } else {
                    window.view.layoutParams = window.layoutParamsSmall
                }
                resetFullWebPage(window)
            }
        }

        // Sends a "normal" update built from the window's small layout.
        override fun onResetMaxInSync(window: BaseTitleWindow2) {
            if (window is BrowserWindow) {
                maxWebpage(window, false)
            }
        }

        override fun onResetMinInSync(window: BaseTitleWindow2) {
        }
    }

    /**
     * Observed only in roll mode. A true pair stores the lamp and schedules its next pass. A false
     * pair stops both rolling animators and clears the stored lamp.
     */
    private val marqueeObserver = Observer<Pair<Boolean, LPEnterRoomNative.LPHorseLamp?>> {
        if (it?.first == true) {
            routerViewModel.horseLampModel.set(it.second)
            routerViewModel.horseLampModel.get()?.let { model ->
                showHorseView(model)
            }
        } else {
            hideHorseView()
            routerViewModel.horseLampModel.set(null)
        }
    }

    /**
     * Built lazily and reused. End class and exit sets isSelfEnd before requesting the end, so
     * classEndObserver runs the playback flow. The confirm button leaves without ending the class,
     * and the neutral button only dismisses.
     */
    val exitDialogForTeacher: MaterialDialog by lazy {
        ThemeMaterialDialogBuilder(this)
            .title(getString(R.string.live_exit_hint_title))
            .content(getString(R.string.live_exit_hint_content))
            .positiveText(getString(R.string.live_exit_hint_end_class_and_exit))
            .positiveColorRes(R.color.base_warning_color)
            .onPositive { _, _ ->
                isSelfEnd = true
                routerViewModel.liveRoom.requestClassEnd()
            }
            .negativeText(getString(R.string.live_exit_hint_confirm))
            .onNegative { _, _ ->
                finish()
            }
            .neutralText(getString(R.string.live_cancel))
            .onNeutral { dialog, _ ->
                dialog.dismiss()
            }
            .cancelable(false)
            .build()
    }

    /**
     * Built lazily and reused. Confirm leaves the screen through finish, and cancel only
     * dismisses.
     */
    val exitDialogForStudent: MaterialDialog by lazy {
        ThemeMaterialDialogBuilder(this)
            .title(getString(R.string.live_exit_hint_title))
            .content(getString(R.string.live_exit_hint_content))
            .positiveText(getString(R.string.live_exit_hint_confirm))
            .positiveColorRes(R.color.base_warning_color)
            .onPositive { _, _ ->
                finish()
            }
            .negativeText(getString(R.string.live_cancel))
            .onNegative { dialog, _ ->
                dialog.dismiss()
            }
            .cancelable(false)
            .build()
    }

    /**
     * Opens a draggable browser window at the default size and makes it the current one. An update
     * stashed before the window existed is then applied.
     */
    private fun addNewWebPage() {
        BrowserWindow(this).apply {
            setBrowserChangeListener(this@LiveRoomActivity.browserChangeListener)
            browserWindow = this
            showWindow(
                this,
                resources.getDimension(R.dimen.bjy_base_default_browser_width).toInt(),
                resources.getDimension(R.dimen.bjy_base_default_browser_height).toInt(),
                true
            )

            if (webpageUpdateModel != null) {
                handleWebpageUpdate(webpageUpdateModel!!)
            }
        }
    }

    /**
     * Sends the window's presence to the other users. On add, position and size become fractions
     * of the toolbox layer: a left margin of 200 in a 1000-wide layer becomes "0.2". The local
     * list is replaced by this single element. On removal the list is emptied and an empty
     * "remove" update is sent.
     */
    private fun addWebpage(browserWindow: BrowserWindow) {

        val updateModel = LPDocViewUpdateModel().apply {
            docId = browserWindow.id
            userId = routerViewModel.liveRoom.currentUser.userId
        }

        //窗口被添加的时候 将新窗口的数据发送到服务器
        if (browserWindow.isAdd) {
            val lpDocViewElementModel = LPDocViewElementModel()
            lpDocViewElementModel.docId = browserWindow.id
            (browserWindow.view!!.layoutParams as FrameLayout.LayoutParams).apply {
                lpDocViewElementModel.x =
                    (leftMargin.toFloat() / webpageWidth).toString()
                lpDocViewElementModel.y =
                    (topMargin.toFloat() / webpageHeight).toString()
            }
            lpDocViewElementModel.width =
                (browserWindow.view!!.width.toFloat() / webpageWidth).toString()
            lpDocViewElementModel.height =
                (browserWindow.view!!.height.toFloat() / webpageHeight).toString()
            lpDocViewElementModel.full = if (browserWindow.isMaxInFull()) 1 else 0
            lpDocViewElementModel.max = if (browserWindow.isMaxInSync()) 1 else 0

            ArrayList<LPDocViewElementModel>().apply {
                add(lpDocViewElementModel)
            }.let {
                updateModel.action = "add"
                updateModel.all = it
                webpageUpdateModeList.clear()
                webpageUpdateModeList.addAll(it)
            }
        } else {
            //窗口被删除的时候 将值置为空
            webpageUpdateModeList.clear()
            updateModel.action = "remove"
            updateModel.all = ArrayList()
        }
        routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(updateModel)
    }

    /**
     * Runs only for the current window and only when it is not applying a received order. It marks
     * the matching element full and sends the whole list as a "full" update. If no element
     * matches, nothing is sent.
     */
    private fun fullWebpage(browserWindow: BrowserWindow) {
        if (this.browserWindow != null && browserWindow == this.browserWindow && !browserWindow.isReceiveOrder()) {
            if (webpageUpdateModeList.isNotEmpty()) {
                val updateModel = LPDocViewUpdateModel().apply {
                    docId = browserWindow.id
                    userId = routerViewModel.liveRoom.currentUser.userId
                    action = "full"
                }
                val iterator = webpageUpdateModeList.iterator()
                while (iterator.hasNext()) {
                    val item: LPDocViewElementModel = iterator.next()

                    if (TextUtils.equals(item.docId, updateModel.docId)) {
                        item.full = 1
                        updateModel.all = webpageUpdateModeList
                        routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(updateModel)
                        return
                    }
                }
            }
        }
    }

    /**
     * receiveOrder is set before resetting, so the size callbacks that the reset triggers see a
     * received order and do not send it back.
     */
    private fun backToNormalWebpage() {
        browserWindow ?: return

        if (browserWindow!!.isMaxInFull()) {
            browserWindow!!.setReceiveOrder(true)
            browserWindow!!.resetInFull()
        } else if (browserWindow!!.isMaxInSync()) {
            browserWindow!!.setReceiveOrder(true)
            browserWindow!!.resetInSync()
        }
    }

    /**
     * Applies a received fullscreen order. The window is marked as receiving first, for the same
     * reason as in the normal reset.
     */
    private fun fullscreenWebpage() {
        browserWindow ?: return

        if (!browserWindow!!.isMaxInFull()) {
            browserWindow!!.setReceiveOrder(true)
            browserWindow!!.maxInFull()
        }
    }

    /**
     * Announces the page as closed, then clears isAdd so addWebpage sends an empty "remove"
     * update, and only then destroys the window, because addWebpage still reads its id.
     */
    private fun closeBrowserWindow() {
        browserWindow ?: return
        val model = LPWebPageInfoModel()
        model.status = 0
        model.id = browserWindow!!.id
        model.actionType = 0
        routerViewModel.liveRoom.toolBoxVM.requestOpenWebPage(model)
        browserWindow!!.isAdd = false
        browserWindow!!.clearBroadcastCache()
        addWebpage(browserWindow!!)
        destroyWindow(browserWindow!!)
        browserWindow = null
    }

    /**
     * Picture-in-picture requires the "pip" switch, which defaults to on when unset, a completed
     * room entry, and a mixed-stream class.
     */
    private fun enablePiP(): Boolean {
        return mmkv.decodeBool("pip", true)
                && routerViewModel.enterRoomSuccess
                && routerViewModel.liveRoom.speakQueueVM.isMixStreamClass
    }

    //检查文件访问权限
    private fun checkWriteFilePermission(): Boolean {
        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        return if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            //申请权限，字符串数组参数为要申请的权限，REQUEST_CODE是申请码
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_PERMISSION_WRITE)
            false
        }
    }

    /**
     * Dismisses with state loss allowed, so it does not throw after the state has been saved.
     */
    private fun dismissQuizDlg() {
        quizFragment?.let {
            if (it.isAdded && it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }

    }

    /**
     * 关闭点名弹窗
     */
    private fun dismissRollCallDlg() {
        // Tells the presenter that the call timed out before the window is destroyed.
        rollCallWindow?.let {
            rollCallDialogPresenter?.timeOut()
            destroyWindow(it)
            rollCallWindow = null
        }
    }

    private fun dismissAdminRollCallDlg() {
        adminRollCallWindow?.let {
            destroyWindow(it)
            adminRollCallWindow = null
        }
    }

    private fun dismissEvaDialog() {
        evaDialogFragment?.let {
            if (it.isAdded && it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }

    }

    private val webpageHeight: Int
        get() = toolboxLayer?.height ?: 0

    /**
     * 清除抢答相关操作
     */
    private fun cancelResponder() {
        responderPrepareView?.run {
            if (parent != null) toolboxLayer?.removeView(this)
        }
        LPRxUtils.dispose(responderIntervalDisposable)
        LPRxUtils.dispose(responderButtonDisposable)
        LPRxUtils.dispose(responderButtonClickDisposable)
    }

    /**
     * The label names the other role only: a teacher's action seen by a non-teacher says teacher,
     * and an assistant's action seen by the teacher says assistant; otherwise it stays blank. Only
     * teachers and assistants get text. Everyone else gets an empty string, which suppresses the
     * toast.
     */
    private fun getNeedShowMessage(room: LiveRoom, recordValueModel: LPCloudRecordModel.LPRecordValueModel): String {
        var assistantName = ""
        if (recordValueModel.operator == LPConstants.LPUserType.Teacher) {//老师
            if (!room.isTeacher) {
                assistantName = getString(R.string.live_teacher)
            }
        } else if (recordValueModel.operator == LPConstants.LPUserType.Assistant) {//助教
            if (room.isTeacher) {
                assistantName = getString(R.string.live_assistant)
            }
        }
        if (room.isTeacherOrAssistant) {
            val status = getString(if (recordValueModel.status == 1) R.string.bjy_base_device_testing_start else R.string.bjy_base_stop)
            return getString(R.string.bjy_base_cloud_record_tips, assistantName, status)
        }
        return ""
    }

    /**
     * Audio routed as media, or pulled through the IJK player, uses the music stream, and
     * everything else uses the voice call stream. The volume keys and the minimum-volume probe
     * both use this choice.
     */
    private val streamType: Int
        get() = if (LiveSDK.getAudioOutput() == LPConstants.VoiceType.VOICE_MEDIA || LiveSDK.USE_IJK_PULL_STREAM) {
            AudioManager.STREAM_MUSIC
        } else {
            AudioManager.STREAM_VOICE_CALL
        }

    /**
     * Builds and adds one lamp view. Opacity 0.5 gives alpha 128, since 127.5 rounds up. A single
     * lamp uses the whole container height; with two lamps each gets half, and the right lamp gets
     * the lower half. For a 400-px container, two lamps and 50-px text, the left lamp's top falls
     * in 0..149 and the right lamp's in 200..349.
     */
    private fun getTextView(it: LPEnterRoomNative.LPHorseLamp, isRight: Boolean): TextView {
        val tv = TextView(this@LiveRoomActivity).apply {
            text = it.value
            setTextColor(ColorUtils.setAlphaComponent(Color.parseColor(it.color), (it.opacity * 255).roundToInt()))
            textSize = it.fontSize
            isSingleLine = true
            setPadding(20, 10, 20, 10)
            gravity = Gravity.CENTER
            setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor(it.backgroundColor), (it.backgroundOpacity * 255).roundToInt()))
            paint.isFakeBoldText = it.fontBold == 1
        }
        val size = DisplayUtils.getUnDisplayViewSize(tv)
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // 右侧的跑马灯放在下半区
        val contain = if (isRight) 1 else 0
        val containHeight = if (it.count == 1) {
            marqueeContainer.height
        } else {
            marqueeContainer.height / 2
        }
        // Text as tall as its band or taller is clamped to the band and auto-sized, with its top
        // at the band's start. This also keeps the random bound below positive.
        if (size[1] >= containHeight) {
            tv.height = containHeight
            size[1] = containHeight
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            layoutParams.apply {
                topMargin = containHeight * contain
            }
        } else {
            layoutParams.apply {
                val value = Random().nextInt(containHeight - size[1])
                topMargin = value + containHeight * contain
            }
        }
        // Tying the view's left edge to the container's right edge starts a rolling lamp just
        // outside the visible area. Blink mode replaces these constraints later.
        layoutParams.apply {
            topToTop = marqueeContainer.id
            leftToRight = marqueeContainer.id
        }
        // The roll-end listener reads this tag to know which lamp finished.
        tv.tag = isRight
        marqueeContainer.run {
            addView(tv, layoutParams)
        }
        return tv
    }

    private val webpageWidth: Int
        get() = toolboxLayer?.width ?: 0

    /**
     * A null element list is ignored. Otherwise the local list is replaced. When the window is
     * missing, or the list lacks its docId, the update is stashed for addNewWebPage. A found
     * target is applied only when it came from the cache or from another user, so this user's own
     * updates echoed back are not applied twice.
     */
    private fun handleWebpageUpdate(webpageUpdateModel: LPDocViewUpdateModel) {
        if (webpageUpdateModel.all == null) return
        webpageUpdateModeList.clear()
        webpageUpdateModeList.addAll(webpageUpdateModel.all)
        val targetModel = webpageUpdateModel.all.find { it.docId == webpageUpdateModel.docId }
        if (targetModel == null || browserWindow == null) {
            this.webpageUpdateModel = webpageUpdateModel
        } else {
            this.webpageUpdateModel = null
            if (webpageUpdateModel.isFromCache
                || routerViewModel.liveRoom.currentUser.userId != webpageUpdateModel.userId
            ) {
                when (webpageUpdateModel.action) {
                    "max" -> maximumWebpage()
                    "full" -> fullscreenWebpage()
                    "normal" -> backToNormalWebpage()
                    "reposition" -> repositionWebpage(webpageUpdateModel)
                    "add" -> addWebpage(webpageUpdateModel)
                }
            }
        }
    }

    /**
     * A fullscreen window is reset first, then maximized in sync. Both steps are marked as
     * received orders so they are not sent back.
     */
    private fun maximumWebpage() {
        if (browserWindow == null) return
        if (browserWindow?.isMaxInFull == true) {
            browserWindow?.isReceiveOrder = true
            browserWindow?.resetInFull()
        }
        if (browserWindow?.isMaxInSync == false) {
            browserWindow?.isReceiveOrder = true
            browserWindow?.maxInSync()
        }
    }

    private fun isStudentForPkVote(activity: LiveRoomActivity, list: List<*>): Boolean {
        return activity.routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student
    }

    private fun updatePkVoteCount(activity: LiveRoomActivity, list: List<LPVoteUserModel>) {
        pkWindow?.changePKVoteCount(list)
    }

    private fun isNotLiveEEWebPage(activity: LiveRoomActivity, webpageInfo: LPWebPageInfoModel): Boolean {
        return !activity.routerViewModel.isLiveEE
    }

    /**
     * An open notice creates a window if there is none. A close by another user destroys the local
     * window. A close by this user is skipped, because closeBrowserWindow has already torn the
     * window down.
     */
    private fun onWebPageInfo(activity: LiveRoomActivity, webpageInfo: LPWebPageInfoModel) {
        if (webpageInfo.isOpenStatus) {
            if (browserWindow == null) {
                addNewWebPage()
            }
        } else {
            // 若为自己关闭，页面已销毁，无需处理
            if (TextUtils.equals(activity.routerViewModel.liveRoom.currentUser.userId, webpageInfo.userId)) {
                return
            }
            destroyWindow(browserWindow)
            browserWindow = null
        }
    }

    private fun isNotLiveEEDocUpdate(activity: LiveRoomActivity, webpageUpdateModel: LPDocViewUpdateModel): Boolean {
        return !activity.routerViewModel.isLiveEE
    }

    private fun onDocViewUpdate(activity: LiveRoomActivity, webpageUpdateModel: LPDocViewUpdateModel) {
        handleWebpageUpdate(webpageUpdateModel)
    }

    /**
     * Sorts room errors by code. -11 and -35 re-enter while keeping the current LiveRoom. -9 shows
     * the message and asks to detach the local video. -2 warns about mobile data. -1 shows the
     * error fragment. -17, -12, -34 and -33 are dropped, and any other code shows its message if
     * it has one.
     */
    private fun onRoomError(activity: LiveRoomActivity, e: LPError) {
        when (e.code.toInt()) {
            -11, -35 -> {
                activity.routerViewModel.actionReEnterRoom.value = LiveSDK.checkTeacherUnique to false
            }
            -17, -12 -> {
                return
            }
            -8 -> {
                if (!e.message.isNullOrEmpty()) {
                    showMessage(e.message)
                }
            }
            -9 -> {
                if (!e.message.isNullOrEmpty()) {
                    showMessage(e.message)
                }
                activity.routerViewModel.actionAttachLocalVideo.value = false
                return
            }
            -2 -> {
                // A dialog is shown only the first time and only in the foreground. Repeats, or
                // warnings that arrive in the background, get the short toast.
                if (mobileNetworkDialogShown || !isForeground) {
                    showMessage(
                        getString(R.string.base_live_mobile_network_hint_less)
                    )
                    return
                }

                mobileNetworkDialogShown = true

                try {
                    if (isFinishing) {
                        return
                    }

                    ThemeMaterialDialogBuilder(this)
                        .content(getString(R.string.base_live_mobile_network_hint))
                        .positiveText(getString(R.string.base_live_mobile_network_confirm))
                        .onPositive { dialog: MaterialDialog, _: DialogAction ->
                            dialog.dismiss()
                        }
                        .canceledOnTouchOutside(true)
                        .build()
                        .show()
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                }
            }
            -1 -> {
                rootContainer.removeView(loadingWindow?.view)
                if (!errorFragment.isAdded && findFragment(rootContainer.id) !is ErrorPadFragment) {
                    showErrorDlg(e)
                }
            }
            -34, -33 -> {
                return
            }
            else -> {
                if (!e.message.isNullOrEmpty()) {
                    showMessage(e.message)
                }
            }
        }
    }

    private fun onRoomReloadWebrtc(activity: LiveRoomActivity, resRoomReloadModel: LPResRoomReloadModel) {
        // Only a WebRTC type change triggers a full re-entry here. Any other reload event is left
        // alone.
        if (resRoomReloadModel.eventType == "webrtc_type_change") {
            ToastCompat.showToast(
                activity,
                getString(R.string.switch_webrtc_type),
                Toast.LENGTH_SHORT
            )
            doReEnterRoom(true, true)
        }
    }

    /**
     * Re-enters for any reload event. Both flags are true, so the room is quit and entered again
     * through the device check.
     */
    private fun onRoomReload(activity: LiveRoomActivity, resRoomReloadModel: LPResRoomReloadModel) {
        ToastCompat.showToast(
            activity,
            getString(R.string.switch_webrtc_type),
            Toast.LENGTH_SHORT
        )
        doReEnterRoom(true, true)
    }

    private fun isStudentPk(activity: LiveRoomActivity, pkStatusModel: LPPKStatusModel): Boolean {
        return activity.routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student
    }

    private fun onPkStatus(activity: LiveRoomActivity, pkStatusModel: LPPKStatusModel) {
        showPKWindow(pkStatusModel)
    }

    /**
     * Only one student answering window exists at a time, and touch is off in the LiveEE layout.
     */
    private fun initStudentAnswerer(answerModel: LPAnswerModel) {
        if (answererWindow == null) {
            answererWindow = AnswererWindow(this, answerModel)
            answererWindow?.let {
                (it as AnswererWindow).setAllowTouch(!routerViewModel.isLiveEE)
                showWindow(
                    it,
                    resources.getDimensionPixelSize(R.dimen.live_default_answer_student_width),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    /**
     * An empty message type opens a blank answerer setup. Otherwise the window is built from the
     * model, for example to restore an answerer already in progress.
     */
    private fun initTeacherAnswerer(answerModel: LPAnswerModel) {
        if (adminAnswererWindow == null) {
            if (TextUtils.isEmpty(answerModel.messageType)) {
                adminAnswererWindow = AdminAnswererWindow(this)
            } else {
                adminAnswererWindow = AdminAnswererWindow(this, answerModel)
            }
            adminAnswererWindow?.let {
                (it as AdminAnswererWindow).setAllowTouch(true)
                showWindow(
                    it,
                    resources.getDimensionPixelSize(R.dimen.live_default_answer_teacher_width),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    /**
     * Only a true pair shows the banner. The work runs in mainScope so it can wait without
     * blocking.
     */
    private fun onMarqueeChanged(activity: LiveRoomActivity, marqueePair: Pair<Boolean, String>?) {
        if (marqueePair?.first == true) {
            mainScope.launch {
                marqueeObserverBlock(marqueePair, activity)
            }
        }
    }

    /**
     * Sets the banner text, shows it for ten seconds, then hides it. Cancelling mainScope in
     * onDestroy skips the hide step.
     */
    private suspend fun marqueeObserverBlock(marqueePair: Pair<Boolean, String>, activity: LiveRoomActivity) {
        ObservableMarquee.setMarquee(0, marqueePair.second)
        activity.findViewById<View>(R.id.view_marquee)?.visibility = View.VISIBLE
        delay(10 * 1000)
        activity.findViewById<View>(R.id.view_marquee)?.visibility = View.GONE
    }

    /**
     * true sends a "max" update for the matching element. false sends "normal" with the element
     * rebuilt from the small layout; for example, a 500x300 window at 100,60 in a 1000x600 layer
     * becomes width "0.5", height "0.5", x "0.1", y "0.1". A window applying a received order
     * sends nothing.
     */
    private fun maxWebpage(window: BrowserWindow, fullscreen: Boolean) {
        if (fullscreen) {
            // A window that is applying a received order does not send the change back
            if (window.isReceiveOrder) return
            if (webpageUpdateModeList.isEmpty()) return
            val updateModel = LPDocViewUpdateModel()
            updateModel.docId = window.id
            updateModel.userId = routerViewModel.liveRoom.currentUser.userId
            updateModel.action = "max"
            val targetModel = webpageUpdateModeList.find {
                TextUtils.equals(it.docId, updateModel.docId)
            } ?: return
            targetModel.max = 1
            updateModel.all = webpageUpdateModeList
            routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(updateModel)
        } else {
            if (window.isReceiveOrder) return
            if (webpageUpdateModeList.isEmpty()) return

            val updateModel = LPDocViewUpdateModel()
            updateModel.action = "normal"
            updateModel.docId = window.id
            updateModel.userId = routerViewModel.liveRoom.currentUser.userId
            for (value in webpageUpdateModeList) {
                if (TextUtils.equals(value.docId, updateModel.docId)) {
                    val layoutParams = window.layoutParamsSmall as FrameLayout.LayoutParams
                    value.max = 0
                    value.width = (layoutParams.width.toFloat() / webpageWidth).toString()
                    value.height = (layoutParams.height.toFloat() / webpageHeight).toString()
                    value.x = (layoutParams.leftMargin.toFloat() / webpageWidth).toString()
                    value.y = (layoutParams.topMargin.toFloat() / webpageHeight).toString()
                    updateModel.all = webpageUpdateModeList
                    routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(updateModel)
                    break
                }
            }
        }
    }

    /**
     * Fills the PPT area and starts below the top menu, with MATCH_PARENT or the menu dimension
     * standing in when those views are absent.
     */
    private fun maximizeBrowser(window: BrowserWindow) {
        val layoutParams = FrameLayout.LayoutParams(
            pptContainerViewGroup?.measuredWidth ?: ViewGroup.LayoutParams.MATCH_PARENT,
            pptContainerViewGroup?.measuredHeight ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.topMargin = topMenuLayout?.measuredHeight
            ?: resources.getDimensionPixelSize(R.dimen.top_menu_height)
        layoutParams.leftMargin = 0
        window.view.layoutParams = layoutParams
    }

    /**
     * Warns a student when no teacher is present, then disposes its own subscription, so only the
     * first emission is checked.
     */
    private fun onTeacherAbsentCheck(activity: LiveRoomActivity, list: List<*>?) {
        if (!activity.routerViewModel.liveRoom.isTeacherOrAssistant && activity.routerViewModel.liveRoom.teacherUser == null) {
            showMessage(getString(R.string.live_room_teacher_absent))
        }
        LPRxUtils.dispose(disposeOfTeacherAbsent)
    }

    /**
     * The conflict listener, when set, decides and then closes through super.finish, which skips
     * the exit listener that finish would ask.
     */
    private fun onLoginConflict(activity: LiveRoomActivity, model: ILoginConflictModel) {
        destroyUIElement()
        if (enterRoomConflictListener != null) {
            enterRoomConflictListener!!.onConflict(
                activity,
                model.conflictEndType
            ) { super.finish() }
        } else {
            super.finish()
        }
    }

    private fun onBroadcastEnable(activity: LiveRoomActivity, enable: Boolean?) {
        activity.routerViewModel.isEnableBroadcast().value = enable
    }

    /**
     * A started broadcast updates the status and closes drawing mode. A status that has not
     * started only shows a hint to the teacher.
     */
    private fun onBroadcastStatus(activity: LiveRoomActivity, broadcastModel: LPBroadcastModel) {
        if (broadcastModel.status) {
            activity.routerViewModel.broadcastStatus.value = broadcastModel.status
            activity.routerViewModel.closeDrawingMode.value = Unit
        } else {
            // 当前观看页未发布
            if (routerViewModel.liveRoom.isTeacher) {
                activity.showToastMessage(getString(R.string.bjy_live_broadcast_not_start_tip))
            }
        }
    }

    private fun onBroadcastStatusUpdate(activity: LiveRoomActivity, broadcastModel: LPBroadcastModel) {
        activity.routerViewModel.broadcastStatus.value = broadcastModel.status
    }

    private fun onShareClick(activity: LiveRoomActivity, shareType: Int) {
        shareListener.onShareClicked(activity, shareType)
    }

    private fun onExitDialog(activity: LiveRoomActivity, action: Unit?) {
        action?.let { showExitDialog() }
    }

    private fun onHideErrorContainer(activity: LiveRoomActivity, action: Unit?) {
        action?.let { errorContainer.visibility = View.GONE }

    }

    private fun onReEnterRoom(activity: LiveRoomActivity, reEnterRoom: Pair<Boolean, Boolean>?) {
        reEnterRoom?.let { doReEnterRoom(it.first, it.second) }

    }

    private fun onEyeCareChanged(activity: LiveRoomActivity, eyeCareChanged: Boolean?) {
        eyeCareChanged?.let { findViewById<View>(R.id.activity_class_eye_care_layer).run { visibility = if (eyeCareChanged) View.VISIBLE else View.GONE } }
    }

    private fun onNavigateShare(activity: LiveRoomActivity, shareType: Unit?) {
        shareType?.let { navigateToShare() }

    }

    /**
     * Each request builds a new switcher fragment and presenter. The presenter is kept so later
     * max-index changes reach it.
     */
    private fun onQuickSwitchPpt(activity: LiveRoomActivity, pptBundle: Bundle?) {
        pptBundle?.let { bundle ->
            val pptFragment = QuickSwitchPPTFragment.newInstance(bundle)
            quickSwitchPPTPresenter = SwitchPPTFragmentPresenter(pptFragment, true)
            quickSwitchPPTPresenter?.let {
                activity.bindVP(pptFragment, it)
            }
            showDialogFragment(pptFragment)
        }

    }

    private fun onMaxIndexChanged(activity: LiveRoomActivity, index: Int?) {
        if (index != null) {
            quickSwitchPPTPresenter?.notifyMaxIndexChange(index)
        }
    }

    private fun onLotteryClosed(activity: LiveRoomActivity, signal: Unit?) {
        if (signal != null) {
            removeFragment(activity.lotteryFragment)
        }
    }

    /**
     * Ignored while the send dialog is already added. The private chat flag applies to one opening
     * only and is reset here, and the given text is prefilled.
     */
    private fun onSendMessageRequested(activity: LiveRoomActivity, s: String?) {
        if (s != null) {
            if (messageSentFragment.isAdded) {
                return
            }
            messageSendPresenter = MessageSendPresenter(messageSentFragment)
            if (messageSendPresenter != null) { // set view to presenter
                messageSendPresenter?.view = messageSentFragment
            }

            (activity as LiveRoomActivity).bindVP(messageSentFragment, messageSendPresenter!!)
            if (routerViewModel.choosePrivateChatUser) {
                messageSentFragment.setAutoChoosePrivateChatUser(true)
                routerViewModel.choosePrivateChatUser = false
            }
            messageSentFragment.setEnterMessage(s)
            showDialogFragment(messageSentFragment)
        }
    }

    private fun onQaInteractiveRequested(activity: LiveRoomActivity, signal: Unit?) {
        if (signal != null) {
            navigateToQAInteractive()
        }
    }

    private fun onPrivateChatUserChanged(activity: LiveRoomActivity, model: IUserModel?) {
        if (messageSendPresenter != null) {
            messageSendPresenter?.onPrivateChatUserChange()
        }
    }

    private fun onUploadTypeChosen(activity: LiveRoomActivity, type: BaseUIConstant.UploadType?) {
        if (type != null) {
            // The picker opens only when storage permission is already granted.
            if (checkWriteFilePermission()) {
                (activity as LiveRoomActivity).openSystemFiles(type)
            }
        }
    }

    /**
     * Plays the lottery animation in the lottery pad. The listener receives the result model and
     * this screen.
     */
    private fun onLotteryResult(activity: LiveRoomActivity, model: LPLotteryResultModel?) {
        if (model != null) {
            lotteryAnimFragment = LotteryAnimFragment()
            replaceFragment(R.id.activity_live_room_lottery_pad, lotteryAnimFragment!!)
            lotteryAnimFragment?.setAnimListener(LotteryAnimListener(activity as LiveRoomActivity, model))
        }
    }

    /**
     * The helper and its state listener are made on the first request. When no local video is
     * attached, attaching is requested before the capture starts.
     */
    private fun onScreenShareRequested(activity: LiveRoomActivity, viewModel: RouterViewModel, signal: Unit?) {
        if (screenShareHelper == null) {
            screenShareHelper = ScreenShareHelper(activity as LiveRoomActivity, viewModel.liveRoom)
            screenShareHelper?.setScreenShareListener(ScreenShareStateListener(viewModel, activity))
        }
        if (!viewModel.liveRoom.recorder.isVideoAttached) {
            routerViewModel.actionAttachLocalVideo.value = true
        }
        screenShareHelper?.startScreenCapture()
    }

    /**
     * Toggles based on the last known broadcast status: a true status requests the end, and
     * anything else requests the start.
     */
    private fun onBroadcastToggled(activity: LiveRoomActivity, signal: Unit?) {
        if (routerViewModel.broadcastStatus.value == true) {
            routerViewModel.liveRoom.requestBroadcastEnd()
        } else {
            routerViewModel.liveRoom.requestBroadcastStart()
        }
    }

    /**
     * The pair is (source, opened). An external camera source and any other source, treated as
     * screen share, each get an opened or closed notice prefixed by the role label.
     */
    private fun onOpenStatusChanged(activity: LiveRoomActivity, pair: Pair<*, *>?) {
        if (pair != null) {
            if (pair.first == LPConstants.MediaSourceType.ExtCamera) {
                if (pair.second as Boolean) {
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "打开了辅助摄像头")
                } else {
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "关闭了辅助摄像头")
                }
            } else {
                if (pair.second as Boolean) {
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "打开了屏幕分享")
                } else {
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "关闭了屏幕分享")
                }
            }
        }
    }

    private fun onMediaStatusChanged(activity: LiveRoomActivity, status: MediaStatus?) {
        if (status != null) {
            when (status) {
                MediaStatus.VIDEO_AUDIO_ON ->
                        activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "打开了麦克风和摄像头")
                MediaStatus.VIDEO_ON ->
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "打开了摄像头")
                MediaStatus.AUDIO_ON ->
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "打开了麦克风")
                MediaStatus.VIDEO_AUDIO_CLOSE ->
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "关闭了麦克风和摄像头")
                MediaStatus.VIDEO_CLOSE ->
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "关闭了摄像头")
                MediaStatus.AUDIO_CLOSE ->
                    activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "关闭了麦克风")
                else -> {
                }
            }
        }
    }

    private fun onForbidChatChanged(activity: LiveRoomActivity, result: LPRoomForbidChatResult?) {
        if (result != null) {
            activity.showMessageForbidAllChat(result)
        }
    }

    private fun onClassSwitchRequested(activity: LiveRoomActivity, signal: Unit?) {
        if (signal != null) {
            showClassSwitch()
        }
    }

    private fun onRecordStatusChanged(activity: LiveRoomActivity, viewModel: LiveRoomViewModel, model: LPCloudRecordModel.LPRecordValueModel?) {
        if (model != null) {
            // While isFirstCallRecordStatus is true, only a start (status 1) shows a notice. The
            // notice is skipped when the text is empty or secret cloud recording is on.
            if (!isFirstCallRecordStatus || model.status == 1) {
                isFirstCallRecordStatus = true
                val showMsg = getNeedShowMessage(viewModel.routerViewModel.liveRoom, model)
                if (!TextUtils.isEmpty(showMsg) && !viewModel.routerViewModel.liveRoom.partnerConfig.useSecretCloudRecord) {
                    showToastMessage(showMsg)
                }
            }
        }
    }

    private fun onClassEnterChanged(activity: LiveRoomActivity, b: Boolean?) {
        if (b != null) {
            if (b) {
                activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "进入了" + activity.getString(R.string.lp_override_classroom))
            } else {
                activity.showMessage(activity.getString(R.string.lp_override_role_teacher) + "离开了" + activity.getString(R.string.lp_override_classroom))
            }
        }
    }

    /**
     * The pair is (show, model). True opens the grab dialog with the model, and false dismisses
     * it.
     */
    private fun onRedPacketChanged(activity: LiveRoomActivity, pair: Pair<*, *>?) {
        if (pair != null) {
            if (pair.first as Boolean) {
                activity.showRedPacketUI(pair.second as LPRedPacketModel)
            } else {
                activity.dismissRedPacketUI()
            }
        }
    }

    private fun onEvaluationChanged(activity: LiveRoomActivity, b: Boolean?) {
        if (b != null) {
            if (b) {
                activity.showEvaluation()
            } else {
                activity.dismissEvaDialog()
            }
        }
    }

    /**
     * START, RES and SOLUTION each replace any open quiz dialog with a new one. END is forwarded
     * to the open dialog, and CLOSE dismisses it.
     */
    private fun onQuizStatusChanged(activity: LiveRoomActivity, pair: Pair<*, *>?) {
        if (pair != null) {
            when (pair.first as QuizStatus) {
                QuizStatus.START -> {
                    activity.onQuizStartArrived(pair.second as LPJsonModel)
                }
                QuizStatus.RES -> {
                    activity.onQuizRes(pair.second as LPJsonModel)
                }
                QuizStatus.END -> {
                    activity.onQuizEndArrived(pair.second as LPJsonModel)
                }
                QuizStatus.SOLUTION -> {
                    activity.onQuizSolutionArrived(pair.second as LPJsonModel)
                }
                QuizStatus.CLOSE -> {
                    activity.dismissQuizDlg()
                }
                else -> {
                }
            }
        }
    }

    private fun onAwardReceived(activity: LiveRoomActivity, pair: Pair<*, *>?) {
        if (pair != null) {
            activity.showAwardAnimation(pair as Pair<String, LPInteractionAwardModel>)
        }
    }

    /**
     * A host listener handles the page on its own when set. Otherwise the URL gets the room id,
     * user number and user name as query parameters. An added fragment just loads the new URL. A
     * new opening takes size (width, height) and position (x, y) from the partner config, using
     * the portrait variants in LiveEE.
     */
    private fun onOpenCustomPage(activity: LiveRoomActivity, viewModel: RouterViewModel, url: String?) {
        if (LiveRoomBaseActivity.customPageListener != null) {
            LiveRoomBaseActivity.customPageListener!!.onOpenCustomPage(viewModel.liveRoom, url)
            return
        }

        val newUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("class_id", viewModel.liveRoom.roomInfo.roomId.toString())
                .appendQueryParameter("user_number", viewModel.liveRoom.currentUser.number)
                .appendQueryParameter("user_name", viewModel.liveRoom.currentUser.name)
                .toString()
        val p = (activity as LiveRoomActivity).customWebPageDialogFragment

        customWebPageDialogFragment.setRouter(routerViewModel)
        if (p.isAdded) {
            p.loadUrl(newUrl)
        } else {
            val bundle = Bundle()
            val size = if (routerViewModel.isLiveEE) routerViewModel.liveRoom.partnerConfig.liveCustomWebpageSizePortrait else routerViewModel.liveRoom.partnerConfig.liveCustomWebpageSize
            val pos = if (routerViewModel.isLiveEE) routerViewModel.liveRoom.partnerConfig.liveCustomWebpagePositionPortrait else routerViewModel.liveRoom.partnerConfig.liveCustomWebpagePosition
            bundle.putFloat("width", size[0])
            bundle.putFloat("height", size[1])
            bundle.putFloat("x", pos[0])
            bundle.putFloat("y", pos[1])
            bundle.putString("url", newUrl)
            p.arguments = bundle
            showDialogFragment(p)
        }
    }

    private fun onCloseCustomPage(activity: LiveRoomActivity, s: String?) {
        if (LiveRoomBaseActivity.customPageListener != null) {
            LiveRoomBaseActivity.customPageListener!!.onCloseCustomPage()
            return
        }

        if (customWebPageDialogFragment.isAdded && customWebPageDialogFragment.isVisible) {
            customWebPageDialogFragment.dismissAllowingStateLoss()
        }
    }

    private fun onToastReceived(activity: LiveRoomActivity, s: String?) {
        if (s != null) {
            showToastMessage(s)
        }
    }

    private fun onBrowserOpenRequested(activity: LiveRoomActivity, signal: Unit?) {
        if (signal != null) {
            openBrowserWindow()
        }
    }

    /**
     * An end with no open quiz dialog is dropped.
     */
    private fun onQuizEndArrived(model: LPJsonModel) {
        if (quizFragment == null) {
            return
        }
        quizFragment?.onEndArrived(model)
    }

    /**
     * force_join counts as 1 only when the field is present and equals 1, so an absent or null
     * field leaves joining optional. The dialog cannot be cancelled.
     */
    private fun onQuizRes(model: LPJsonModel) {
        dismissQuizDlg()
        quizFragment = QuizDialogFragment()
        val bundle = Bundle()
        val force_join = if (!JsonObjectUtil.isJsonNull(model.data, "force_join")) JsonObjectUtil.getAsInt(model.data, "force_join") else 0
        bundle.putBoolean("key_force_join", force_join == 1)
        quizFragment?.arguments = bundle
        quizFragment?.isCancelable = false
        quizPresenter = QuizDialogPresenter(quizFragment)
        quizFragment?.onQuizResArrived(model)
        bindVP(quizFragment!!, quizPresenter!!)
        showDialogFragment(quizFragment)
    }

    /**
     * The solution view never forces joining and stays cancellable.
     */
    private fun onQuizSolutionArrived(model: LPJsonModel) {
        dismissQuizDlg()
        quizFragment = QuizDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("key_force_join", false)
        quizFragment?.arguments = bundle
        quizPresenter = QuizDialogPresenter(quizFragment)
        quizFragment?.onSolutionArrived(model)
        bindVP(quizFragment!!, quizPresenter!!)
        showDialogFragment(quizFragment)
    }

    /**
     * Same setup as a quiz result, but the dialog is fed the start message.
     */
    private fun onQuizStartArrived(model: LPJsonModel) {
        dismissQuizDlg()
        quizFragment = QuizDialogFragment()
        val bundle = Bundle()
        val force_join = if (!JsonObjectUtil.isJsonNull(model.data, "force_join")) JsonObjectUtil.getAsInt(model.data, "force_join") else 0
        bundle.putBoolean("key_force_join", force_join == 1)
        quizFragment?.arguments = bundle
        quizFragment?.isCancelable = false
        quizPresenter = QuizDialogPresenter(quizFragment)
        quizFragment?.onStartArrived(model)
        bindVP(quizFragment!!, quizPresenter!!)
        showDialogFragment(quizFragment)
    }

    /**
     * 网页窗口移动或缩放后，同步其位置和大小
     */
    private fun repositionWebpage(tuple: Tuple) {
        // For "move" the tuple's width and height hold the new left and top in pixels; for "scale"
        // they hold the new size. Moving to 300,150 in a 1000x600 layer stores x "0.3" and y
        // "0.25". Only the first matching element is updated and sent.
        if (webpageUpdateModeList.isEmpty()) {
            return
        }
        val docViewUpdateModel = LPDocViewUpdateModel()
        docViewUpdateModel.docId = tuple.docId
        docViewUpdateModel.userId = routerViewModel.liveRoom.currentUser.userId
        docViewUpdateModel.action = "reposition"
        if (tuple.action == "move") {
            webpageUpdateModeList.forEach {
                if (TextUtils.equals(it.docId, tuple.docId)) {
                    it.x = (tuple.width.toFloat() / webpageWidth).toString()
                    it.y = (tuple.height.toFloat() / webpageHeight).toString()
                    docViewUpdateModel.all = webpageUpdateModeList
                    routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(docViewUpdateModel)
                    return
                }
            }
        } else if (tuple.action == "scale") {
            webpageUpdateModeList.forEach {
                if (TextUtils.equals(it.docId, tuple.docId)) {
                    it.width = (tuple.width.toFloat() / webpageWidth).toString()
                    it.height = (tuple.height.toFloat() / webpageHeight).toString()
                    docViewUpdateModel.all = webpageUpdateModeList
                    routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(docViewUpdateModel)
                    return
                }
            }
        }
    }

    /**
     * 恢复audio mode默认模式
     */
    private fun resetAudioMode() {
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = AudioManager.MODE_NORMAL
    }

    /**
     * 重置fullWebpage窗口状态（小窗，最大化）
     */
    private fun resetFullWebPage(bw: BrowserWindow) {
        // Adopts the given window as the current one. It then sends "max" if the window stays
        // sync-maximized and "normal" otherwise, clearing full and storing the small layout as
        // fractions, unless the window is applying a received order or the list is empty.
        browserWindow = bw
        if (browserWindow!!.isReceiveOrder || webpageUpdateModeList.isEmpty()) {
            return
        }
        val docViewUpdateModel = LPDocViewUpdateModel()
        docViewUpdateModel.docId = browserWindow!!.id
        docViewUpdateModel.userId = routerViewModel.liveRoom.currentUser.userId
        docViewUpdateModel.action = if (browserWindow!!.isMaxInSync) "max" else "normal"
        webpageUpdateModeList.forEach {
            if (TextUtils.equals(it.docId, docViewUpdateModel.docId)) {
                val params = browserWindow!!.layoutParamsSmall as FrameLayout.LayoutParams
                it.full = 0
                it.max = if (browserWindow!!.isMaxInSync) 1 else 0
                it.width = (params.width.toFloat() / webpageWidth).toString()
                it.height = (params.height.toFloat() / webpageHeight).toString()
                it.x = (params.leftMargin.toFloat() / webpageWidth).toString()
                it.y = (params.topMargin.toFloat() / webpageHeight).toString()
                docViewUpdateModel.all = webpageUpdateModeList
                routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(docViewUpdateModel)
                return
            }
        }
    }

    /**
     * No animator allows a start. A started or running one blocks the new pass. An idle one is
     * cancelled, which drops its state, and then allows the start.
     */
    private fun shouldStartAnimator(animator: Animator?): Boolean {
        return animator?.run {
            if (isStarted || isRunning)
                return false
            else {
                cancel()
                return true
            }
        } ?: true
    }

    /**
     * 老师 - 点名
     */
    private fun showAdminRollCall(rollCall: Pair<Int, OnPhoneRollCallListener.RollCall>) {
        if (lpRoomRollCallResultModel == null) {
            lpRoomRollCallResultModel = routerViewModel.liveRoom.toolBoxVM.cacheRollCallResult
        }

        //结束
        if (rollCall.first == -1) {
            if (rollCallStatus == RollCallStatus.None) {
                if (lpRoomRollCallResultModel == null) {
                    rollCallStatus = RollCallStatus.Start
                    showAdminRollCallDlg(rollCallTime)
                } else {
                    rollCallStatus = RollCallStatus.End
                    showAdminRollCallDlg(rollCallTime, lpRoomRollCallResultModel)
                }
            } else {
                if (lpRoomRollCallResultModel != null) {
                    showAdminRollCallDlg(rollCallTime, lpRoomRollCallResultModel)
                } else {
                    rollCallStatus = RollCallStatus.Start
                    showAdminRollCallDlg(rollCallTime)
                }
            }
        } else {
            //讲师和讲师被转移后新的讲师看不到签到弹框
            if (routerViewModel.liveRoom.roomInfo.teacherDisplaySignInTriggerByAssistant != 1
                    && routerViewModel.liveRoom.speakQueueVM.isPresenterUser(routerViewModel.liveRoom.currentUser)
                    && adminRollCallWindow == null) {
                LPRxUtils.dispose(rollcallCdTimer)
                rollCallStatus = RollCallStatus.Going
                rollCallTime = rollCall.first
                startRollCallTimer(true)
            } else {
                LPRxUtils.dispose(rollcallCdTimer)
                rollCallStatus = RollCallStatus.Going
                rollCallTime = rollCall.first
                showAdminRollCallDlg(rollCall.first)
                startRollCallTimer(true)
            }
        }
    }

    /**
     * 显示点名弹框
     */
    private fun showAdminRollCallDlg(time: Int = 0, lpRoomRollCallResultModel: LPRoomRollCallResultModel? = null) {
        if (adminRollCallWindow == null) {
            adminRollCallWindow = AdminRollCallWindow(this)
            adminRollCallWindow?.setRouterListener(this)
            adminRollCallWindow?.setAllowTouch(!routerViewModel.isLiveEE)
            adminRollCallWindow?.duration = time
            adminRollCallWindow?.setRollCallResultModel(lpRoomRollCallResultModel)
            adminRollCallWindow?.init()
            showWindow(adminRollCallWindow, resources.getDimensionPixelSize(R.dimen.bjy_base_live_roll_call_width), ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            adminRollCallWindow?.duration = time
            adminRollCallWindow?.setRollCallResultModel(lpRoomRollCallResultModel)
            adminRollCallWindow?.showRollCallState(rollCallStatus, rollCallTime)
        }
    }

    /**
     * 试听结束
     */
    private fun showAuditionEndDlg(err: LPError) {
        if (mAuditionEndDialog == null) {
            mAuditionEndDialog = SimpleTextDialog(this, err)
            mAuditionEndDialog?.setCancelable(false)
            mAuditionEndDialog?.setOnOkClickListener {
                mAuditionEndDialog?.dismiss()
                mAuditionEndDialog = null
                CommonUtils.startActivityByUrl(this@LiveRoomActivity, it)
                finish()
            }
        }
        mAuditionEndDialog?.run {
            isShowing
            show()
        }
    }

    /**
     * 显示老师奖励的动画
     */
    private fun showAwardAnimation(lpInteractionAwardModelPair: Pair<String, LPInteractionAwardModel>) {
        findViewById<AwardView>(R.id.award_view).run {
            startAnim()
            visibility = View.VISIBLE
            setAwardText(lpInteractionAwardModelPair.first)
            setAwardMedal(1, lpInteractionAwardModelPair.second.value.awardType)
        }
    }

    // 重新进入房间
    private fun onResumeReEnterRoom(s: String?, s1: String?) {
        // Re-enters with a full quit, keeping the current teacher-unique check.
        doReEnterRoom(LiveSDK.checkTeacherUnique, true)
    }

    /**
     * 换班处理
     */
    private fun showClassSwitch() {
        showMessage(getString(R.string.live_room_switch))
        val oldLiveRoom = routerViewModel.liveRoom
        destroyUIElement()
        routerViewModel = ViewModelProvider(this, BaseViewModelFactory(ShowClassSwitchRouterFactory)).get(RouterViewModel::class.java)
        liveRoomViewModel = ViewModelProvider(this, BaseViewModelFactory { LiveRoomViewModel(routerViewModel) }).get(LiveRoomViewModel::class.java)
        chatViewModel = ViewModelProvider(this, BaseViewModelFactory { ChatViewModel(routerViewModel) }).get(ChatViewModel::class.java)
        routerViewModel.liveRoom = oldLiveRoom
        observeActions()
        initView()
        routerViewModel.liveRoom.switchRoom(object : LPLaunchListener {
            override fun onLaunchSteps(i: Int, i1: Int) {

            }

            override fun onLaunchError(lpError: LPError) {
                routerViewModel.actionShowError.value = lpError
            }

            override fun onLaunchSuccess(liveRoom: LiveRoom) {
                routerViewModel.actionNavigateToMain.value = true
            }
        })
    }

    /**
     * 顶号处理
     */
    private fun showErrorDlg(err: LPError?) {
        // -39 is a login conflict, which also turns off the unique check. -23, -10 and -24 offer
        // re-entry under the override title. -48 reports an unknown host. -66 and -52 deny entry
        // and close. Anything else offers re-entry with the second argument set to true.
        val errCode = err?.code?.toInt()

        val errorFragmentModel = ViewModelProvider(this, BaseViewModelFactory(ErrorFragmentModelFactory)).get(ErrorFragmentModel::class.java)

        if (errCode != null && errCode == -39) {
            routerViewModel.checkUnique = false
            errorFragmentModel.init(ErrorPadFragment.ErrorType.ERROR_HANDLE_CONFILICT)
            errorFragmentModel.checkUnique = false
        } else if (err != null && (errCode == -23 || errCode == -10 || errCode == -24)) {
            errorFragmentModel.init(ErrorPadFragment.ErrorType.ERROR_HANDLE_REENTER, false, getString(R.string.base_live_override_error), err.message)
        } else if (err != null && errCode == -48) {
            errorFragmentModel.init(ErrorPadFragment.ErrorType.ERROR_HANDLE_REENTER, false, getString(R.string.base_live_host_unknow), err.message)
        } else if (err != null && (errCode == -66 || errCode == -52)) {
            errorFragmentModel.init(ErrorPadFragment.ErrorType.ERROR_HANDLE_FINISH, false, getString(R.string.base_live_enter_deny), err.message)
        } else {
            errorFragmentModel.init(ErrorPadFragment.ErrorType.ERROR_HANDLE_REENTER, true, getString(R.string.base_live_override_error), err!!.message)
        }
        replaceFragment(errorContainer.id, errorFragment)
    }

    /**
     * 显示评价Dialog
     */
    private fun showEvaluation() {
        // A previous dialog is dismissed before a new one is shown. The fragment is fed a
        // synthetic class_end message.
        if (evaDialogFragment != null) {
            dismissEvaDialog()
        }
        val fragment = EvaDialogFragment()
        evaDialogFragment = fragment
        val presenter = EvaDialogPresenter(fragment)

        evaDialogFragment?.onClassEnd(LPJsonModel().apply {
            data = JsonObject().apply {
                addProperty("message_type", "class_end")
            }
        })
        bindVP(evaDialogFragment!!, presenter)
        showDialogFragment(evaDialogFragment)
    }

    /**
     * The long-term variant leaves out the tip line. Both buttons close the room; generate first
     * requests cloud record processing.
     */
    private fun showGeneratePlaybackDialog(isLongTerm: Boolean) {
        val builder = ThemeMaterialDialogBuilder(this)
        builder.title(getString(R.string.live_exit_hint_title))
        val content = if (isLongTerm) {
            getString(R.string.live_playback_generate_now)
        } else {
            getString(R.string.live_playback_generate_now) + "\n" + getString(R.string.live_playback_generate_now_tip)
        }
        builder.content(content)
        builder.positiveText(getString(R.string.live_playback_generate_now_positive))
        builder.positiveColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(this, R.attr.base_theme_live_product_color))
        builder.onPositive { dialog, which ->
            routerViewModel.liveRoom.requestCloudRecordStartProcessing()
            finish()
        }
        builder.negativeText(getString(R.string.live_playback_generate_now_negative))
        builder.negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(this, R.attr.base_theme_dialog_negative_text_color))
        builder.onNegative { dialog, which ->
            dialog.dismiss()
            finish()
        }
        val materialDialog = builder.cancelable(false).build()
        if (!materialDialog.isShowing) {
            materialDialog.show()
        }
    }

    /**
     * Signals the kick-out and tears the UI down before asking. The dialog is not cancellable, is
     * not shown while finishing, and closes the room on confirm.
     */
    private fun showKickOutDlg(error: LPError) {
        routerViewModel.kickOut.value = Unit
        destroyUIElement()

        val builder = AlertDialog.Builder(this@LiveRoomActivity)
                .setMessage(error.message)
                .setPositiveButton(R.string.live_quiz_dialog_confirm) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        if (!isFinishing) {
            alertDialog.show()
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(this, R.attr.base_theme_live_product_color))
        }
    }

    /**
     * Replaces whatever is in the lottery pad with the result view.
     */
    internal fun showLotteryInfo(resultModel: LPLotteryResultModel) {
        lotteryFragment = LotteryFragment().apply {
            setResultModel(resultModel)
        }
        replaceFragment(R.id.activity_live_room_lottery_pad, lotteryFragment)
    }

    /**
     * The text starts just past the right edge and is translated by the container width plus its
     * own width, so it leaves past the left edge. A 200-px text in a 1000-px container moves -1200
     * px over 24 s. A second lamp rolls in the lower half, one second behind the first.
     */
    internal fun showMarqueeRoll(horseLamp: LPEnterRoomNative.LPHorseLamp) {
        if (!shouldStartAnimator(marqueeAnimator)) return
        val roll = getTextView(horseLamp, false)
        //get the view's full width
        val viewWidth = DisplayUtils.getUnDisplayViewSize(roll)[0]
        //set the initial layout params
        val layoutParams = roll.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.rightMargin = -viewWidth
        roll.layoutParams = layoutParams
        roll.invalidate()
        //startAnimator
        val totalWidth = marqueeContainer.width + viewWidth
        val distances = floatArrayOf(-totalWidth.toFloat())
        marqueeAnimator = ObjectAnimator.ofFloat(roll, "translationX", *distances)
        starMarqueeRollAnimation(horseLamp, marqueeAnimator, roll, totalWidth.toFloat())
        if (horseLamp.count == 2) {
            if (!shouldStartAnimator(marqueeAnimatorDouble))
                return
            val textView = getTextView(horseLamp, true)
            //init animator
            marqueeAnimatorDouble = ObjectAnimator.ofFloat(textView, "translationX", *distances)
            // the second lamp starts one second after the first
            mainScope.launch {
                delay(1000)
                starMarqueeRollAnimation(horseLamp, marqueeAnimatorDouble, textView, totalWidth.toFloat())
            }
        }
    }

    /**
     * Only admins are told about forbid-all changes. Other forbid types are ignored.
     */
    private fun showMessageForbidAllChat(result: LPRoomForbidChatResult) {
        if (isAdmin(routerViewModel.liveRoom) && result.type == LPConstants.LPForbidChatType.TYPE_ALL) {
            showMessage(if (result.isForbid)
                getString(R.string.string_live_uisdk_forbid_all_true)
            else
                getString(R.string.string_live_uisdk_forbid_all_false))
        }
    }

    /**
     * The window is reused across status changes. It is detached, then added again with the height
     * for its status and the width for the layout, draggable.
     */
    private fun showPKWindow(state: LPPKStatusModel) {
        if (pkWindow == null) {
            pkWindow = PKWindow(this)
            pkWindow?.setOnCloseListener {
                destroyWindow(pkWindow)
                pkWindow = null
            }
        }

        pkWindow?.apply {
            removeViewFromParent(this.view)
            val height = when (state.status) {
                LPConstants.LPPKStatus.START -> resources.getDimensionPixelSize(R.dimen.bjy_base_pk_start_height)
                LPConstants.LPPKStatus.VOTE -> resources.getDimensionPixelSize(R.dimen.bjy_base_pk_vote_height)
                else -> resources.getDimensionPixelSize(R.dimen.bjy_base_pk_end_height)
            }
            val width = if (routerViewModel.isLiveEE) {
                resources.getDimensionPixelSize(R.dimen.bjy_base_pk_width_ee)
            } else {
                resources.getDimensionPixelSize(R.dimen.bjy_base_pk_width)
            }
            showWindow(this, width, height, true)
            changeState(state)
        }
    }

    /**
     * Picture-in-picture starts only when the mixed-stream model has audio, video or keep-alive
     * on. The helper is made on first use.
     */
    private fun showPiP() {
        if (routerViewModel.isLiveRoomInitialized && enablePiP()) {
            val isLinkMicOn = routerViewModel.liveRoom.speakQueueVM.mixedStreamingModel
            if (isLinkMicOn.isAudioOn || isLinkMicOn.isVideoOn || isLinkMicOn.isKeepAlive) {
                if (pipHelper == null) {
                    pipHelper = PiPHelper(this@LiveRoomActivity, routerViewModel)
                }
                pipHelper?.onPause()
            }
        }
    }

    /**
     * A failed submission closes the room. A successful one only closes the dialog.
     */
    private fun showQuestionDialog(questionId: String) {
        val fragment = QuestionDialogFragment.newInstance(questionId)
        fragment.setOnSubmitQuestionListener { isSuccess ->
            if (isSuccess) {
                fragment.dismissAllowingStateLoss()
            } else {// 提交答卷失败，退出直播间
                this@LiveRoomActivity.finish()
            }
        }
        fragment.show(this.supportFragmentManager, QuestionDialogFragment::class.java.name)
    }

    /**
     * The 80-dp button is placed at a random spot inside the toolbox layer; the add is posted when
     * the layer has no width yet. Clicks are throttled to one per second. A click locks the
     * button, requests participation and stops the moving.
     */
    private fun showResponderButton() {
        if (responderRobButton == null) {
            responderRobButton = ResponderRobButton(this).apply {
                setDefaultSize(80)
            }
        }
        if (responderRobButton?.parent == null) {
            val buttonSize = DisplayUtils.dip2px(this, 80f)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val rand = Random()
            val leftMarginMax = toolboxLayer!!.width - buttonSize
            val topMarginMax = toolboxLayer!!.height - buttonSize
            if (toolboxLayer!!.width == 0) {
                toolboxLayer?.post(Runnable {
                    layoutParams.leftMargin = if (leftMarginMax <= 0) 0 else rand.nextInt(leftMarginMax)
                    layoutParams.topMargin = if (topMarginMax <= 0) 0 else rand.nextInt(topMarginMax)
                    toolboxLayer?.addView(responderRobButton, layoutParams)
                })
            } else {
                layoutParams.leftMargin = if (leftMarginMax <= 0) 0 else rand.nextInt(leftMarginMax)
                layoutParams.topMargin = if (topMarginMax <= 0) 0 else rand.nextInt(topMarginMax)
                toolboxLayer?.addView(responderRobButton, layoutParams)
            }
        }
        responderRobButton?.changeRobButtonStatus(ResponderRobButton.RobButtonState.NORMAL)
        // Each call subscribes clicks again. cancelResponder disposes this subscription when the
        // round is cleared.
        responderButtonClickDisposable = LPRxUtils.clicks(responderRobButton!!).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            responderRobButton?.changeRobButtonStatus(ResponderRobButton.RobButtonState.READY_TO_SUBMIT)
            responderRobButton?.isClickable = false
            routerViewModel.liveRoom.toolBoxVM.requestAnswerRacerParticipate(routerViewModel.liveRoom.getCurrentUser())
            LPRxUtils.dispose(responderButtonDisposable)
        }
        //Reset the timer
        LPRxUtils.dispose(responderButtonDisposable)
        //Move the responder button to a random position every two seconds
        responderButtonDisposable = Observable.interval(2, 2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (responderRobButton == null) {
                LPRxUtils.dispose(responderButtonDisposable)
            } else {
                responderRobButton?.changePositionRandom(toolboxLayer)
            }
        }
    }

    /**
     * The interval emits 0 through seconds, and the label shows seconds minus the tick. For 3
     * seconds it shows 3, 2, 1, 0, and at tick 3 the tip is removed and the button shown.
     */
    private fun showResponderPrepare(seconds: Int) {
        if (responderPrepareView == null) {
            responderPrepareView = LayoutInflater.from(this).inflate(R.layout.uibase_layout_responder_student_prepare_tip, null)
        }
        if (responderPrepareView!!.parent != null) toolboxLayer?.removeView(responderPrepareView)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        toolboxLayer?.addView(responderPrepareView, layoutParams)
        responderIntervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(seconds.toLong() + 1).observeOn(AndroidSchedulers.mainThread()).subscribe { sec ->
            if (sec == seconds.toLong()) {
                toolboxLayer?.removeView(responderPrepareView)
                showResponderButton()
            }
            QueryPlus.with(responderPrepareView)
                    .id(R.id.responder_student_counting_down)
                    .text((seconds - sec).toString())
        }
    }

    /**
     * The dialog spans the longer screen side and is created only once, together with its
     * presenter.
     */
    private fun showRollCallDlg(rollcallId: Int, rollcallInfo: OnPhoneRollCallListener.RollCall) {
        if (rollCallWindow == null) {
            rollCallWindow = RollCallWindow(this).apply {
                setAllowTouch(!routerViewModel.isLiveEE)
                rollCallDialogPresenter = RollCallDialogPresenter(this).apply {
                    setRollCallInfo(rollcallId, rollcallInfo)
                    setPresenter(this)
                }
                val width = maxOf(DisplayUtils.getScreenHeightPixels(this@LiveRoomActivity), DisplayUtils.getScreenWidthPixels(this@LiveRoomActivity))
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                showWindow(this, width, height, false)
            }
        }
    }

    /**
     * Runs at 20 ms per pixel of travel. At its end the view is removed and the lamp is posted to
     * marqueeAsynchronousDisplay, which schedules the next pass. With two lamps, only the right
     * lamp posts, so the pair cycles once.
     */
    private fun starMarqueeRollAnimation(
        horseLamp: LPEnterRoomNative.LPHorseLamp,
        animator: Animator?,
        textView: TextView,
        rollDistance: Float
    ) {
        if (animator == null) return
        animator.duration = (rollDistance * 20).toLong()
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                marqueeContainer.removeView(textView)
                if (horseLamp.count == 1) {
                    routerViewModel.marqueeAsynchronousDisplay.value = true to horseLamp
                } else if (textView.tag as Boolean) {
                    routerViewModel.marqueeAsynchronousDisplay.value = true to horseLamp
                }
            }
        })
        animator.start()
    }

    /**
     * Fires at once and then every displayBlinkDuration seconds, each time jumping to a random
     * spot. The top stays inside the band, which is the lower one when isRoll is true. Text wider
     * than the container gets a left offset from -197 to 100 for a 400-px text.
     */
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
        val disposable = Observable.interval(0, (horseLamp.displayBlinkDuration).toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                //设置跑马灯显示的随机位置
                if (textSize[1] >= textHeight) {
                    layoutParams.topMargin = if (isRoll) textHeight else 0
                } else {
                    layoutParams.topMargin = if (isRoll) {
                        Random().nextInt(textHeight - textSize[1]) + textHeight
                    } else {
                        Random().nextInt(textHeight - textSize[1])
                    }
                }
                layoutParams.leftMargin = if (containerWidth <= textSize[0]) {
                    -Random().nextInt(textSize[0]) / 4 * 3 + textSize[0] / 4
                } else {
                    Random().nextInt(containerWidth - textSize[0])
                }
                layoutParams.leftToLeft = marqueeContainer.id
                layoutParams.topToTop = marqueeContainer.id
                blinkTextView.layoutParams = layoutParams
                blinkTextView.invalidate()
            }
        return disposable
    }

    /**
     * Decrements once per second. For 60, ticks 59 down to 1 update the window, and at 0 the timer
     * stops. A self-stopping timer, used for a running call, does not report the final 0. The
     * cool-down instead marks End and reports it.
     */
    private fun startRollCallTimer(isSelfStop: Boolean = false) {
        LPRxUtils.dispose(rollcallCdTimer)
        rollcallCdTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (--rollCallTime == 0) {
                    LPRxUtils.dispose(rollcallCdTimer)
                    if (!isSelfStop) {
                        rollCallStatus = RollCallStatus.End
                        adminRollCallWindow?.setRollCallCountDown(rollCallTime, isSelfStop)
                    }
                } else adminRollCallWindow?.setRollCallCountDown(rollCallTime, isSelfStop)
            }
    }

    /**
     * Only non-staff ask for the pre-class question, keyed by the device uuid. A non-empty reply
     * is shown as a toast view tied to the dismiss action, and errors are only printed.
     */
    open fun afterNavigateToMain() {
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

    /**
     * The presenter gets the router before the view gets the presenter.
     */
    fun <V : BaseView<P>, P : BasePresenterViewModelImpl> bindVP(
        view: V, presenter: P
    ) {
        presenter.setRouter(routerViewModel)
        view.setPresenter(presenter)
    }

    /**
     * On Android 12 and later, with Bluetooth enabled, the handler runs only once
     * BLUETOOTH_CONNECT is granted. The subscription receives true when the permission was denied.
     * On older versions, or with Bluetooth off, the handler runs at once.
     */
    fun checkBluetoothConnectPermission(handle: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isBluetoothEnable(this)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                handle()
            } else {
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

    /**
     * Acts only when the countdown fragment is added. It hides the pad and posts a false status
     * with an empty model.
     */
    fun closeTimer() {
        timerShowyFragment?.let { fragment ->
            if (fragment.isAdded) {
                removeFragment(timerShowyFragment)
                findViewById<DragFrameLayout>(R.id.activity_dialog_timer_pad).visibility = View.GONE
                timerShowyFragment!!.onDestroy()
                this.timerShowyFragment = null
                routerViewModel.showTimerShowy.value = Pair(
                    false,
                    LPBJTimerModel()
                )
            }
        }
    }

    /**
     * Removes the marquee views, all fragments and every toolbox window. Pending fragment
     * transactions are run before release clears the observers and view models. When
     * isTestEchoFinished is true the room is also quit.
     */
    open fun destroyUIElement(isTestEchoFinished: Boolean = false) {
        marqueeContainer.removeView(marqueeBlinkTextView)
        marqueeContainer.removeView(marqueeBlinkDoubleTextView)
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
        supportFragmentManager.executePendingTransactions()
        routerViewModel.enterRoomSuccess = false
        if (isTestEchoFinished && routerViewModel.isLiveRoomInitialized) {
            routerViewModel.liveRoom.quitRoom()
        }
        release()
    }

    /**
     * Closing a window that masks the room clears the dimmed background.
     */
    open fun destroyWindow(baseWindow: BaseWindow?) {
        if (baseWindow != null) {
            toolboxLayer?.removeWindow(baseWindow)
            if (showMaskLayer(baseWindow)) {
                toolboxLayer?.setBackgroundColor(Color.TRANSPARENT)
            }
            baseWindow.onDestroy()
        }
    }

    fun dismissRedPacketUI() {
        if (redPacketFragment?.isAdded == true) {
            redPacketFragment?.dismissAllowingStateLoss()
            redPacketFragment = null
            redPacketPresenter?.unSubscribe()
            redPacketPresenter = null
        }
    }

    /**
     * With a receiver or mic in use, the room is quit and entered again through the device check.
     * Otherwise the current LiveRoom is captured before teardown and reconnected. It must be read
     * first because enterRoom replaces routerViewModel.
     */
    open fun doReEnterRoom(isTestEnterRoom: Boolean = false, hasReceiverOrMic: Boolean) {
        LiveSDK.checkTeacherUnique = isTestEnterRoom
        if (hasReceiverOrMic) {
            destroyUIElement(isTestEchoFinished = true)
            enterRoom()
        } else {
            val liveRoom = routerViewModel.liveRoom
            destroyUIElement()
            enterRoom(liveRoom)
        }
    }

    /**
     * Builds fresh view models, registers the actions and covers the root with the loading window.
     * Without a room, the device check runs and then entry uses the join-code model if present, or
     * the sign model; a null result stops there. With a room, it reconnects.
     */
    open fun enterRoom(liveRoom: LiveRoom? = null) {     //进入房间
        routerViewModel = ViewModelProvider(this, BaseViewModelFactory(EnterRoomRouterFactory)).get(RouterViewModel::class.java)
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
                // The room's custom colors are applied once loading reaches step 2.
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
        // Detaches the loading view first, because adding a view that still has a parent throws.
        if (loadingWindow?.view?.parent != null) {
            rootContainer.removeView(loadingWindow?.view)
        }
        rootContainer.addView(loadingWindow?.view, layoutParams)
        if (liveRoom == null) {
            loadingWindow?.checkDevice(object : LoadingWindow.EnterRoomListener {
                override fun onEnterRoom() {
                    if (joinCodeEnterRoomModel != null) {
                        routerViewModel.liveRoom = loadingWindow!!.enterRoom(joinCodeEnterRoomModel, onLoadingCompleteListener as OnLoadingCompleteListener) ?: return
                    } else {
                        routerViewModel.liveRoom = loadingWindow!!.enterRoom(signEnterRoomModel, onLoadingCompleteListener as OnLoadingCompleteListener) ?: return
                    }
                    routerViewModel.isReConnect = false
                    initLiveRoom()
                }
            }) //进入直播房间
        } else {
            routerViewModel.liveRoom = liveRoom
            initLiveRoom()
            loadingWindow!!.reconnect(liveRoom, onLoadingCompleteListener as OnLoadingCompleteListener)
            routerViewModel.isReConnect = true
        }
    }

    /**
     * An exit listener may cancel leaving. Its exit path closes cloud recording first when a room
     * exists. Without a listener, the screen finishes at once.
     */
    override fun finish() {
        exitListener?.onRoomExit(this, object : LPRoomListener.LPRoomExitCallback {
            override fun exit() {
                if (routerViewModel.isLiveRoomInitialized) {
                    tryToCloseCloudRecord()
                }
                super@LiveRoomActivity.finish()
            }

            override fun cancel() {

            }
        }) ?: super.finish()
    }

    override fun getLiveRoom(): LiveRoom? {
        return if (routerViewModel.isLiveRoomInitialized) routerViewModel.liveRoom else null
    }

    override fun getRouterListener(): RouterViewModel {
        return routerViewModel
    }

    /**
     * Room errors are shown only before entry succeeds. Reload and WebRTC-change events ask the
     * router to reload. PK and web page streams are filtered to students, or to non-LiveEE
     * layouts, while the screen is not finishing.
     */
    open fun initLiveRoom() {
        routerViewModel.liveRoom.setOnLiveRoomListener { e ->
            if (!routerViewModel.enterRoomSuccess && !this@LiveRoomActivity.isFinishing) {
                showErrorObserver.onChanged(e)
            }
        }
        disposables.add(routerViewModel.liveRoom.observableOfRoomReload
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { lpResRoomReloadModel ->
                    if (!this@LiveRoomActivity.isFinishing) {
                        routerViewModel.reload(lpResRoomReloadModel.reloadType)
                    }
                })
        disposables.add(routerViewModel.liveRoom.observableOfWebrtcChange
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { lpResRoomReloadModel ->
                    if (!this@LiveRoomActivity.isFinishing) {
                        routerViewModel.reload(lpResRoomReloadModel.reloadType)
                    }
                })
        // PK status and votes, the synced web page and its windows reach their handlers.
        disposables.add(
                routerViewModel.liveRoom.toolBoxVM.observableOfPKStatus.filter {
                    !this@LiveRoomActivity.isFinishing && isStudentPk(this, it)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    onPkStatus(this, it)
                })
        disposables.add(routerViewModel.liveRoom.toolBoxVM.observableOfPKVote.filter {
            !this@LiveRoomActivity.isFinishing && isStudentForPkVote(this, it)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe { pkVoteModels ->
            updatePkVoteCount(this, pkVoteModels)
        })
        disposables.add(routerViewModel.liveRoom.toolBoxVM.observableOfWebPageInfo.filter {
            !this@LiveRoomActivity.isFinishing && isNotLiveEEWebPage(this, it)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            onWebPageInfo(this, it)
        })
        disposables.add(routerViewModel.liveRoom.toolBoxVM.observableOfWebpageUpdate.filter {
            !this@LiveRoomActivity.isFinishing && isNotLiveEEDocUpdate(this, it)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            onDocViewUpdate(this, it)
        })
    }

    /**
     * Blocked while broadcasting. A user no longer online gets a toast. An active speaker with
     * audio and video on gets a notice; otherwise both are switched on. A new speaker is invited
     * unless the speaker slots are full.
     */
    override fun inviteToSpeak(user: LPUserModel) {
        if (routerViewModel.liveRoom.isBroadcasting) {
            showToastMessage(getString(R.string.bjy_live_broadcast_operate_tip))
            return
        }
        val iUserModel = routerViewModel.liveRoom.onlineUserVM.getUserByNumber(user.number)
        if (iUserModel == null) {
            showToastMessage(R.string.base_responder_winner_out)
        } else {
            if (routerViewModel.liveRoom.onlineUserVM.isActiveUser(iUserModel)) {
                // is speaking
                routerViewModel.liveRoom.speakQueueVM.speakQueueList.forEach {
                    if (TextUtils.equals(it.user.userId, iUserModel.userId)) {
                        if (it.isAudioOn && it.isVideoOn) {
                            showToastMessage(R.string.base_student_has_been_actived)
                        } else {
                            routerViewModel.liveRoom.speakQueueVM.controlRemoteSpeak(iUserModel.userId, true, true)
                        }
                        return
                    }
                }
            } else {
                if (routerViewModel.liveRoom.speakQueueVM.isSpeakersFull) {
                    showToastMessage(R.string.base_active_user_is_max)
                } else {
                    routerViewModel.liveRoom.speakQueueVM.controlRemoteSpeak(iUserModel.userId, true, true)
                }
            }
        }
    }

    fun isTeacherOrAssistant(): Boolean {
        routerViewModel.liveRoom.also {
            return it.currentUser != null &&
                    (it.currentUser.type == LPConstants.LPUserType.Teacher || it.currentUser.type == LPConstants.LPUserType.Assistant)
        }
    }

    /**
     * Marks entry as done and subscribes the room view model. It records the stream type for
     * onResume and watches for a login conflict, to which teachers and assistants answer by
     * logging in again. It also sets up sharing and broadcast toasts, the marquee, the capture
     * block, music mode, the volume probe and the countdown.
     */
    open fun navigateToMain() {
        routerViewModel.checkUnique = true
        routerViewModel.enterRoomSuccess = true
        routerViewModel.broadcastStatus?.setValue(false)

        liveRoomViewModel.counter = 0
        liveRoomViewModel.subscribe()
        routerViewModel.isClassStarted?.setValue(routerViewModel.liveRoom.isClassStarted)
        streamTypeOfInitSuccess = liveRoomViewModel.getStreamType()
        disposeOfTeacherAbsent = routerViewModel.liveRoom.speakQueueVM.observableOfActiveUsers.subscribe {
            onTeacherAbsentCheck(this, it)
        }
        LPRxUtils.dispose(disposeOfLoginConflict)
        disposeOfLoginConflict = routerViewModel.liveRoom.observableOfLoginConflict.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (!this@LiveRoomActivity.isFinishing
                    && (routerViewModel.liveRoom.currentUser.type === LPConstants.LPUserType.Teacher
                            || routerViewModel.liveRoom.currentUser.type === LPConstants.LPUserType.Assistant)) {
                routerViewModel.liveRoom.request2Login(true)
            }
        }

        if (shareListener != null) {
            routerViewModel.isShowShare?.setValue(true)
            shareListener.getShareData(this, routerViewModel.liveRoom.roomInfo.roomId, routerViewModel.liveRoom.currentUser.group)
        } else {
            routerViewModel.isShowShare?.setValue(false)
        }

        disposeOfBroadcastEnable = routerViewModel.liveRoom.observableOfBroadcastEnable
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (!this@LiveRoomActivity.isFinishing) {
                        if (it) {
                            this@LiveRoomActivity.showToastMessage(R.string.bjy_module_core_broadcast_enable)
                        } else {
                            this@LiveRoomActivity.showToastMessage(R.string.bjy_module_core_broadcast_disable)
                        }
                    }
                }
        disposeOfBroadcastBegin = routerViewModel.liveRoom.observableOfBroadcastBegin
                .mergeWith(routerViewModel.liveRoom.observableOfBroadcastStatus)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (!this@LiveRoomActivity.isFinishing) {
                        this@LiveRoomActivity.showToastMessage(R.string.bjy_module_core_broadcast_begin)
                    }
                }
        disposeOfBroadcastEnd = routerViewModel.liveRoom.observableOfBroadcastEnd
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (!this@LiveRoomActivity.isFinishing) {
                        this@LiveRoomActivity.showToastMessage(R.string.bjy_module_core_broadcast_end)
                    }
                }

        // && binds tighter than ||, so the marquee runs for non-staff, and for assistants only
        // when the partner config allows it.
        if (!isTeacherOrAssistant()
                || routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Assistant
                && routerViewModel.liveRoom.partnerConfig.enableAssistantShowHorseLamp) {
            startMarqueeTape()
        }
        LiveSDK.checkTeacherUnique = false
        //防止录屏和截屏
        if (routerViewModel.liveRoom.partnerConfig.enablePreventScreenCapture == 1) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        if (isMusicModeOn) {
            //开启音乐模式
            routerViewModel.liveRoom.recorder.changeMusicModeOn(isMusicModeOn)
        }
        // 记下当前音量流的最小值，再恢复原音量
        val audioManager = getSystemService(Context.AUDIO_SERVICE)
        if (audioManager is AudioManager) {
            // Sets the stream to the ADJUST_LOWER value used as an index, reads back what the
            // system applied as minVolume, then restores the saved level.
            var currentVolume = audioManager.getStreamVolume(streamType)
            audioManager.setStreamVolume(streamType, AudioManager.ADJUST_LOWER, 0)
            minVolume = audioManager.getStreamVolume(streamType)
            audioManager.setStreamVolume(streamType, currentVolume, 0)
        }

        //学生端进入直播间，开课倒计时
        if (routerViewModel.liveRoom.isClassStarted || routerViewModel.liveRoom.isTeacherOrAssistant) {
            findViewById<LiveCountdownView>(R.id.activity_live_countdown_view).visibility = View.GONE
        } else {
            showLiveCountDownView()
        }
        afterNavigateToMain()
    }

    /**
     * Opens the Q&A window once, at the Q&A dimensions. Later requests are ignored while it is
     * open.
     */
    open fun navigateToQAInteractive() {
        if (qaInteractiveWindow == null) {
            qaInteractiveWindow = QAInteractiveWindow(this, supportFragmentManager, this)
            qaInteractiveWindow?.setViewMode(routerViewModel)
            showWindow(qaInteractiveWindow,
                    resources.getDimensionPixelSize(R.dimen.qa_window_width),
                    resources.getDimensionPixelSize(R.dimen.qa_window_height))

        }
    }

    /**
     * For the chat-app share types, the app's API must report it installed and supported, or a
     * toast is shown instead. Other types are shared directly.
     */
    open fun navigateToShare() {
        if (shareListener != null && shareListener.setShareList() != null) {
            val dialog = LPShareDialog.newInstance(shareListener.setShareList())
            dialog.setListener { type: Int ->
                if (type == RouterViewModel.TYPE_NATIVE_CHAT_WECHAT || type == RouterViewModel.TYPE_LOCATION_CHAT_WECHAT) {
                    if (!WeChatManager.getWeChatApi().isWXAppInstalled) {
                        showToastMessage(resources.getString(R.string.base_share_uninstall_wechat))
                        return@setListener
                    }
                    if (!WeChatManager.getWeChatApi().isWXAppSupportAPI) {
                        showToastMessage(resources.getString(R.string.base_share_unsupport_wechat))
                        return@setListener
                    }
                }
                //未安装QQ或版本太低直接提示,不调用窗口
                if (type == RouterViewModel.TYPE_NATIVE_CHAT_QQ || type == RouterViewModel.TYPE_LOCATION_CHAT_QQ) {
                    if (!QQManager.getTencent().isQQInstalled(this)) {
                        showToastMessage(resources.getString(R.string.base_share_uninstall_qq))
                        return@setListener
                    }
                    if (!QQManager.getTencent().isSupportSSOLogin(this)) {
                        showToastMessage(resources.getString(R.string.base_share_unsupport_qq))
                        return@setListener
                    }
                }
                routerViewModel.share(type)
            }
            showDialogFragment(dialog)
        }
    }

    /**
     * Lifecycle observers end with the screen. The observeForever ones must be removed in
     * removeObservers, because observeActions runs again on every entry.
     */
    open fun observeActions() {
        routerViewModel.actionExit.observe(this, Observer { onExitDialog(this, it) })
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
        routerViewModel.actionShowError.observeForever(showErrorObserver)
        // A back exit finishes, and a reload or WebRTC reconnect recreates the screen. Otherwise
        // the stored error is shown again while the screen is not finishing, or when entry failed
        // with a message; in any other case the screen finishes.
        routerViewModel.actionDismissError.observe(this, Observer {
            if (routerViewModel.isBack) {
                //主动退出的
                finishFromExit(this)
                return@Observer
            }
            if (routerViewModel.isReload || routerViewModel.isReConnectWebRTC) {
                //重新加载
                recreate()
                return@Observer
            }
            if (!this@LiveRoomActivity.isFinishing
                    || !routerViewModel.enterRoomSuccess && !TextUtils.isEmpty(routerViewModel.actionShowError.value?.message)) {
                showErrorObserver.onChanged(routerViewModel.actionShowError.value)
            } else {
                finishFromExit(this)
            }
        })
        routerViewModel.actionReEnterRoom.observe(this, Observer { onReEnterRoom(this, it) })

        routerViewModel.isShowEyeCare.observe(this, Observer { onEyeCareChanged(this, it) })

        routerViewModel.action2Share.observe(this, Observer {
            navigateToShare()
        })

        routerViewModel.actionShowQuickSwitchPPT.observe(this, Observer { timerShowyFragmentAssignParentView.visibility = View.GONE })
        routerViewModel.actionChangePPT2Page.observe(this, Observer { timerShowyFragmentAssignParentView.visibility = View.VISIBLE })
        routerViewModel.actionShowSendMessageFragment.observe(this, Observer { onSendMessageRequested(this, it) })
        routerViewModel.actionShowQAInteractiveFragment.observe(this, Observer { navigateToQAInteractive() })

        routerViewModel.privateChatUser.observe(this, Observer {
            chatViewModel.showReply(it)
        })
        routerViewModel.actionChooseFiles.observe(this, Observer { onUploadTypeChosen(this, it) })
        routerViewModel.action2Lottery.observe(this, Observer { lotteryModel -> onLotteryResult(this, lotteryModel) })
        routerViewModel.actionDismissLottery.observe(this, Observer { onLotteryClosed(this, it) })

        routerViewModel.classEnd.observeForever(classEndObserver)
        routerViewModel.isClassStarted.observeForever(classStartObserver)

        // A start request opens the screen share, and the helper is made on the first one. A stop
        // request stops the capture of an open share.
        routerViewModel.startScreenShare.observe(this, Observer {
            // A start request opens the screen share (the helper is made on the first one); a stop
            // request stops the capture of an open one.
            if (routerViewModel.isStartScreenShare) {
                onScreenShareRequested(this, routerViewModel, it)
            } else {
                screenShareHelper?.stopScreenCapture()
            }
        })
        routerViewModel.actionSwitchBroadcast.observe(this, Observer {
            routerViewModel.liveRoom.switchBroadcast(it)
        })
    }

    /**
     * An exit listener may veto. Its close path stops cloud recording with the string "False".
     */
    private fun tryToCloseCloudRecord() {
        exitListener?.tryToCloseCloudRecord(this@LiveRoomActivity, object : LPRoomListener.LPCloseCloudRecordCallback{
            override fun close() {
                routerViewModel.liveRoom.startCloudRecord("False")
            }

            override fun cancel() {
            }

        })
    }

    /** 通过ViewModel监听本地、远端的媒体状态，信息，业务事件  */
    open fun observeSuccess() {
        liveRoomViewModel.apply {
            extraMediaChange.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onOpenStatusChanged(this@LiveRoomActivity, it)
            }

            mediaStatus.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onMediaStatusChanged(this@LiveRoomActivity, it)
            }

            forbidChatAllModel.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onForbidChatChanged(this@LiveRoomActivity, it)
            }

            classSwitch.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onClassSwitchRequested(this@LiveRoomActivity, it)
            }
            recordStatus.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onRecordStatusChanged(this@LiveRoomActivity, this, it)
            }
            showToast.observeForever(toastObserver)
            reportAttention.observeForever(reportObserver)
        }

        routerViewModel.apply {
            showTeacherIn.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onClassEnterChanged(this@LiveRoomActivity, it)
            }
            action2RedPacketUI.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onRedPacketChanged(this@LiveRoomActivity, it)
            }
            showEvaDlg.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onEvaluationChanged(this@LiveRoomActivity, it)
            }
            quizStatus.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onQuizStatusChanged(this@LiveRoomActivity, it)
            }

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
                this@LiveRoomActivity.onAwardReceived(this@LiveRoomActivity, it)
            }
            timeOutStart.observeForever(timeOutObserver)
            speakApplyStatus.observeForever(speakStatusObserver)
            actionShowWebpage.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onOpenCustomPage(this@LiveRoomActivity, this, it)
            }
            actionCloseWebpage.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onCloseCustomPage(this@LiveRoomActivity, it)
            }
            actionShowToast.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onToastReceived(this@LiveRoomActivity, it)
            }
            actionOpenBrowser.observe(this@LiveRoomActivity) {
                this@LiveRoomActivity.onBrowserOpenRequested(this@LiveRoomActivity, it)
            }
        }
    }

    /**
     * With an exit listener, the back press goes through finish and its listener. Without one, an
     * entered room asks for confirmation, and a room not yet entered closes at once.
     */
    override fun onBackPressed() {
        if (exitListener != null) {
            super.onBackPressed()
        } else {
            if (routerViewModel.isLiveRoomInitialized) {
                routerViewModel.actionExit.value = Unit
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // MMKV must be initialized before the lazy mmkv store is first read.
        MMKV.initialize(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The inflater factory is set before super.onCreate, because a layout inflater accepts a
        // factory only once and setting it later throws.
        skinInflateFactory = SkinInflateFactory()
        layoutInflater.factory = skinInflateFactory
        super.onCreate(savedInstanceState)
        LiveSDK.ENABLE_AUTO_LOAD_AWARD_DRAWABLE = true
        // Without a custom router factory, the default ViewModelProvider is used.
        val onCreateFactory: (() -> RouterViewModel)? = OnCreateRouterFactory
        routerViewModel =
            if (onCreateFactory == null) {
                ViewModelProvider(this).get(RouterViewModel::class.java)
            } else {
                ViewModelProvider(this, BaseViewModelFactory(onCreateFactory)).get(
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
        setContentView(R.layout.uibase_activity_live_room)
        initView()
        enterRoom()
    }

    /**
     * The room is quit last, and only when one was created.
     */
    override fun onDestroy() {
        release()
        super.onDestroy()
        clearStaticCallback()
        resetAudioMode()
        ThemeDataUtil.clearConfig()
        disposables.dispose()
        mainScope.cancel()

        if (routerViewModel.isLiveRoomInitialized) {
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
     * The volume keys adjust the stream that the room plays on and consume the event, so the
     * system does not change a different stream.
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
        // Picture-in-picture starts only on a pause that is not part of leaving.
        if (!isFinishing) {
            showPiP()
        }
    }

    override fun onRepublishRedPacket() {
        routerViewModel.redPacketPublish.value = Unit
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        screenShareHelper?.onActivityResult(requestCode, resultCode)
    }

    /**
     * A change in stream type since entry pastes the whiteboard again. The latch is counted down
     * on the same thread, so await returns at once. A stored callback for the key is delivered
     * once and removed, and errors are swallowed.
     */
    override fun onResume() {
        pipHelper?.onResume()
        super.onResume()
        screenShareHelper?.onResume()
        if (routerViewModel.enterRoomSuccess && routerViewModel.isLiveRoomInitialized) {
            if (routerViewModel.speakApplyStatus.value == 2) {
                routerViewModel.liveRoom.onlineUserVM?.updateMediaState()
            }
        }
        roomLifeCycleListener?.onResume(this) { key, bean ->

            val countDownLatch = CountDownLatch(1)
            try {
                if (streamTypeOfInitSuccess != liveRoomViewModel.getStreamType()) {
                    onWhiteBoardPaste()
                }
            } finally {
                countDownLatch.countDown()
            }
            countDownLatch.await()

            try {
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

        if (routerViewModel.enterRoomSuccess && routerViewModel.isLiveRoomInitialized) {
            if (routerViewModel.speakApplyStatus.value == 2) {
                routerViewModel.liveRoom.onlineUserVM?.updateMediaState()
            }
        }
    }

    /**
     * true opens a window only when none exists. false closes the current one locally, without
     * telling the server.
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
        disposables.clear()
        screenShareHelper?.onDestroy()
        screenShareHelper = null
        pipHelper?.onDestroy()
        pipHelper = null
        removeObservers()
        marqueeAnimator?.cancel()
        marqueeAnimatorDouble?.cancel()
        viewModelStore.clear()
    }

    /**
     * Must match each observeForever registration, otherwise old observers keep reacting after
     * re-entry.
     */
    open fun removeObservers() {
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
        val resetViewModelFactory: (() -> RouterViewModel)? = ResetViewModelRouterFactory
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

    /**
     * Finds the room's containers in the content view and lays the toolbox layer over the room. A
     * subclass with its own layout sets it (with these ids) before calling this.
     */
    open fun initView() {
        rootContainer = findViewById(R.id.activity_live_room_root)
        marqueeContainer = findViewById(R.id.activity_live_room_marquee)
        timerShowyFragmentAssignParentView = rootContainer
        // The layer is reused and detached from its old parent before being added, so initView can
        // run again after a class switch without throwing.
        val layer = toolboxLayer ?: BaseLayer(this).also { toolboxLayer = it }
        removeViewFromParent(layer)
        rootContainer.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Users who may start the class get the end-class choice once the class has started. Everyone
     * else gets the plain confirmation.
     */
    open fun showExitDialog(): MaterialDialog {
        val dialog: MaterialDialog = if (routerViewModel.liveRoom.isClassStarted && enableStartClass(routerViewModel.liveRoom)) {
            exitDialogForTeacher
        } else {
            exitDialogForStudent
        }
        if (!dialog.isShowing)
            dialog.show()
        return dialog

    }

    /**
     * roomStartTimeTs is in milliseconds and is compared in seconds. A start time 90 s ahead shows
     * a full-size countdown of 90, while a past start returns without showing anything.
     */
    open fun showLiveCountDownView() {
        val streamStartTimeTs = routerViewModel.liveRoom.roomStartTimeTs // 毫秒
        val startTime = streamStartTimeTs / 1000 // 秒
        if (startTime <= Date().time / 1000) return

        findViewById<LiveCountdownView>(R.id.activity_live_countdown_view)?.apply {

            setSizeChangeListener { isMax: Boolean ->
                //上课倒计时全屏控件大小变化回调
                val layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                // Full size centers the countdown. Small size pins it to the bottom start corner,
                // higher up when a warm-up video is on, and more so in LiveEE.
                if (isMax) {
                    layoutParams.addRule(CENTER_IN_PARENT)
                } else {
                    layoutParams.addRule(ALIGN_PARENT_START)
                    layoutParams.addRule(ALIGN_PARENT_BOTTOM)
                    layoutParams.marginStart = 5f.dp.toInt()
                    if (routerViewModel.liveRoom.speakQueueVM?.enableWarmingUpVideo() == true) { //暖场视频
                        if (routerViewModel.isLiveEE) {
                            layoutParams.bottomMargin = 80f.dp.toInt()
                        } else {
                            layoutParams.bottomMargin = 60f.dp.toInt()
                        }
                    } else {
                        layoutParams.bottomMargin = 50f.dp.toInt()
                    }
                }
                this.layoutParams = layoutParams
            }
            setCountdownOverListener {
                visibility = View.GONE
            }
            setStartTime(startTime)
            max()
            startCountDown()
            visibility = View.VISIBLE
        }
    }

    /**
     * A single blinking lamp uses the whole container height.
     */
    open fun showMarqueeTapeBlink(lamp: LPEnterRoomNative.LPHorseLamp) {
        marqueeBlinkTextView = getTextView(lamp, false)
        disposeOfMarquee = startMarqueeBlinkAnimation(lamp, marqueeBlinkTextView!!, marqueeContainer.height)
    }

    /**
     * Two blinking lamps split the height: the first stays in the upper half and the second in the
     * lower half.
     */
    open fun showMarqueeTapeBlinkDouble(lamp: LPEnterRoomNative.LPHorseLamp) {
        marqueeBlinkTextView = getTextView(lamp, false)
        disposeOfMarquee = startMarqueeBlinkAnimation(lamp, marqueeBlinkTextView!!, marqueeContainer.height / 2)

        marqueeBlinkDoubleTextView = getTextView(lamp, true)
        disposeOfMarqueeDouble = startMarqueeBlinkAnimation(lamp, marqueeBlinkDoubleTextView!!, marqueeContainer.height / 2, true)
    }

    /**
     * Every window except the browser dims the layer behind it.
     */
    fun showMaskLayer(windowName: BaseWindow?): Boolean {
        return windowName !is BrowserWindow
    }

    fun showMessage(message: String) {
        showToastMessage(message)
    }

    open fun showRedPacketPublish() {
        if (redPacketPublishWindow == null) {
            val window = RedPacketPublishWindow(this)
            redPacketPublishWindow = window
            showWindow(window,
                    resources.getDimensionPixelSize(R.dimen.live_red_packet_publish_window_width),
                    resources.getDimensionPixelSize(R.dimen.live_red_packet_publish_window_height))
        }
    }

    /**
     * The presenter's isRobRedPacket stops the grab dialog from opening again once it has been
     * used.
     */
    fun showRedPacketUI(lpRedPacketModel: LPRedPacketModel?) {
        //是否打开过抢红包界面
        if (redPacketPresenter?.isRobRedPacket() == true) {
            return
        }
        redPacketFragment = RedPacketFragment.newInstance(lpRedPacketModel).apply {
            redPacketPresenter = RedPacketPresenter(this, lpRedPacketModel).apply {
                setRouter(this@LiveRoomActivity)
            }
            setPresenter(redPacketPresenter)
        }
        showDialogFragment(redPacketFragment)
    }

    /**
     * Opens the responder window once at 400x220 dp.
     */
    open fun showResponderWindow() {
        if (responderWindow == null) {
            responderWindow = ResponderWindow(this)
            showWindow(responderWindow,DisplayUtils.dip2px(this, 400f), DisplayUtils.dip2px(this, 220f))
        }
    }

    /**
     * When the showy countdown is running, the settings window starts from that countdown's model,
     * so editing continues from the live values.
     */
    open fun showTimer(lpBJTimerModel: LPBJTimerModel?) {
        val model = if (timerShowyFragment != null && showyTimerPresenter != null)
            showyTimerPresenter!!.getLPBJTimerModel() else lpBJTimerModel
        if (timerWindow == null) {
            timerWindow = TimerWindow(this).apply {
                setNeedShowShadow(true)
                val presenter = TimerPresenter()
                presenter.setRouter(routerViewModel)
                presenter.setTimerModel(model)
                presenter.setIsSetting(true)
                presenter.setView(this)
                setPresenter(presenter)
            }
            showWindow(
                    timerWindow,
                    resources.getDimensionPixelSize(R.dimen.live_timer_window_width),
                    WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Closes the settings window first and skips the rest while the countdown is already visible.
     * The pad sits 16 dp from the top and start and is confined to
     * timerShowyFragmentAssignParentView.
     */
    fun showTimerShowy(lpbjTimerModel: LPBJTimerModel) {
        if (timerWindow != null) {
            destroyWindow(timerWindow!!)
            timerWindow = null
        }
        if (timerShowyFragment?.isVisible == true) return
        showyTimerPresenter = TimerPresenter()
        timerShowyFragment = TimerShowyFragment().apply {
            showyTimerPresenter!!.setTimerModel(lpbjTimerModel)
            showyTimerPresenter!!.setView(this)
            bindVP(this,showyTimerPresenter!!)
            val id = R.id.activity_dialog_timer_pad
            findViewById<DragFrameLayout>(id).apply {
                visibility = View.VISIBLE
                layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    marginStart = DisplayUtils.dip2px(this@LiveRoomActivity, 16f)
                    topMargin = DisplayUtils.dip2px(this@LiveRoomActivity, 16f)
                }

                assignParent(timerShowyFragmentAssignParentView)
            }
            addFragment(id, this)
            showFragment(this)
        }
    }

    /**
     * Text from liveHorseLamp overrides the partner config, and a lamp with no text is not shown.
     * Empty colors get defaults so that parseColor does not fail. Roll mode observes the next-pass
     * signal with the screen lifecycle; blink mode shows one or two lamps.
     */
    open fun startMarqueeTape() {  //开始走马灯
        var lampModel: LPEnterRoomNative.LPHorseLamp? = routerViewModel.liveRoom.partnerConfig.liveHorseLamp
        if (lampModel == null){
            lampModel = LPEnterRoomNative.LPHorseLamp()
        }
        if (!liveHorseLamp.isNullOrEmpty()){
            lampModel.value = liveHorseLamp
        }
        if (lampModel.value.isNullOrEmpty()){
            return //没有文案不显示
        }
        if (lampModel.color.isNullOrEmpty()){
            lampModel.color = "#000000"
        }
        if (lampModel.backgroundColor.isNullOrEmpty()){
            lampModel.backgroundColor = "#090300"
        }
        if (lampModel.displayMode == "roll"){ //滚动
            routerViewModel.marqueeAsynchronousDisplay.observe(this, marqueeObserver) //跑马灯置顶聊天消息
            showMarqueeRoll(lampModel)
        }else{
            if (lampModel.count == 1){
                showMarqueeTapeBlink(lampModel)
            }else{
                showMarqueeTapeBlinkDouble(lampModel)
            }
        }
    }

    override fun onDismissSetting() {
    }

    override fun onDismissAnnouncement() {
    }

    /**
     * Shows the window in the middle of the toolbox layer, at the given size; a window that masks
     * the room dims the layer behind it. flag lets the user drag the window.
     */
    open fun showWindow(window: BaseWindow?, width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT, flag: Boolean = false) {
        window ?: return
        if (flag) window.setAllowTouch(true)
        // Windows are centered in the layer at the requested size.
        toolboxLayer?.addWindow(window, FrameLayout.LayoutParams(width, height, Gravity.CENTER))
        if (showMaskLayer(window)) {
            toolboxLayer?.setBackgroundColor(ContextCompat.getColor(this, R.color.base_half_black))
        }
    }

    /** The rolling marquee's next pass, after the lamp's pause. */
    fun showHorseView(horseLamp: LPEnterRoomNative.LPHorseLamp) {
        mainScope.launch { showMarqueeRollDelayed(this@LiveRoomActivity, true to horseLamp) }
    }

    /**
     * Stops both rolling passes. Their end listeners still run and remove the views.
     */
    fun hideHorseView() {
        marqueeAnimator?.cancel()
        marqueeAnimatorDouble?.cancel()
    }

    /** Closes the screen without asking the exit listener again: the user has already left. */
    fun finishFromExit(activity: Activity) {
        if (activity === this) super.finish() else activity.finish()
    }

    /** Opens the system's file picker for a courseware upload of that kind. */
    open fun openSystemFiles(type: BaseUIConstant.UploadType) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(if (type == BaseUIConstant.UploadType.Image) "image/*" else "*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FILE + type.ordinal)
    }

    /** Pastes the whiteboard again when the stream type changed while the room was away. */
    open fun onWhiteBoardPaste() {
    }

    /**
     * Posts the pair to action2RedPacketUI, where onRedPacketChanged opens or closes the dialog.
     */
    override fun switchRedPacketUI(b: Boolean, lpRedPacketModel: LPRedPacketModel?) {
        routerViewModel.action2RedPacketUI.value = Pair(b, lpRedPacketModel)
    }


    /**
     * Applies a received reposition by scaling the window to the element's fractions of the layer,
     * then moving it. Width 0.5 of a 1000-px layer gives 500 px.
     */
    private fun repositionWebpage(docViewUpdateModel: LPDocViewUpdateModel) {
        var model: LPDocViewElementModel? = null
        for (it in docViewUpdateModel.all) {
            if (TextUtils.equals(docViewUpdateModel.docId, it.docId)) {
                model = it
                break
            }
        }
        if (model == null || browserWindow == null) return
        browserWindow!!.apply {
                scaleTo(
                    (model.width.toFloat() * webpageWidth).roundToInt(),
                    (model.height.toFloat() * webpageHeight).roundToInt()
                )
            moveTo(
                    (model.x.toFloat() * webpageWidth).roundToInt(),
                    (model.y.toFloat() * webpageHeight).roundToInt()
            )
        }

    }

    /**
     * Creates the window if needed and places it from the matching element. A full flag takes
     * precedence over max. Either state is applied as a received order, so it is not sent back.
     */
    private fun addWebpage(docViewUpdateModel: LPDocViewUpdateModel) {
        if (browserWindow == null) {
            browserWindow = BrowserWindow(this).apply {
                setBrowserChangeListener(browserChangeListener)
            }
        }
        for (it in docViewUpdateModel.all) {
            if (TextUtils.equals(it.docId, docViewUpdateModel.docId)) {
                // Element geometry is a fraction of the webpage area, scaled and rounded to
                // pixels. With width 0.5 and webpageWidth of 1000, the window is 500 px wide.
                val width = (it.width.toFloat() * webpageWidth).roundToInt()
                val height = (it.height.toFloat() * webpageHeight).roundToInt()
                val layoutParams = FrameLayout.LayoutParams(width, height)
                layoutParams.leftMargin = (it.x.toFloat() * webpageWidth).roundToInt()
                layoutParams.topMargin = (it.y.toFloat() * webpageHeight).roundToInt()
                removeViewFromParent(browserWindow?.view)
                toolboxLayer?.addWindow(browserWindow, layoutParams)

                when {
                    it.full == 1 -> {
                        browserWindow!!.apply {
                            setReceiveOrder(true)
                            maxInFull()
                        }
                    }
                    it.max == 1 -> {
                        browserWindow!!.apply {
                            setReceiveOrder(true)
                            maxInSync()
                        }
                    }
                }
                break
            }
        }
    }

    open fun startClass() {
    }


    companion object {
        // 动态申请写文件权限的请求码
        private const val REQUEST_CODE_PERMISSION_WRITE = 0x04
        /**
         * Base for the file picker request codes; openSystemFiles adds the upload type's ordinal.
         */
        private const val REQUEST_CODE_CHOOSE_FILE = 0x10
    }
}
