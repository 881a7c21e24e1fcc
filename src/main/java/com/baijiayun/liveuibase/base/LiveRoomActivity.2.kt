package com.baijiayun.liveuibase.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.baijia.bjydialog.MaterialDialog
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.listener.OnPhoneRollCallListener
import com.baijiayun.livecore.models.LPAnswerModel
import com.baijiayun.livecore.models.LPAnswerRacerEndModel
import com.baijiayun.livecore.models.LPAnswerRacerStartModel
import com.baijiayun.livecore.models.LPBJTimerModel
import com.baijiayun.livecore.models.LPComponentDestroyModel
import com.baijiayun.livecore.models.LPInteractionAwardModel
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.livecore.models.launch.LPEnterRoomNative
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.error.ErrorPadFragment
import com.baijiayun.liveuibase.loading.LoadingWindow
import com.baijiayun.liveuibase.toolbox.browser.BrowserWindow
import com.baijiayun.liveuibase.toolbox.browser.Tuple
import com.baijiayun.liveuibase.toolbox.responder.ResponderRobButton
import com.baijiayun.liveuibase.toolbox.responder.ResponderWindow
import com.baijiayun.liveuibase.toolbox.rollcall.AdminRollCallWindow
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus
import com.baijiayun.liveuibase.utils.enableRollCall
import com.baijiayun.liveuibase.utils.setRollCallStatus
import com.baijiayun.liveuibase.widgets.LiveCountdownView
import com.baijiayun.liveuibase.widgets.dialog.CommonDialog
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Base live room screen. It wires LiveData observers from routerViewModel to toolbox windows,
 * dialogs and timers. It keeps per-user invite timers in timeOutDisposes and builds the
 * role-specific exit dialogs.
 */
abstract class LiveRoomActivity : LiveRoomBaseActivity(), RouterListener {
    lateinit var rootContainer: ViewGroup
    private var toolboxLayer: BaseLayer? = null
    private var repositionWebpageTime: Long = 0L
    private val ROLL_CALL_CD_TIME = 60

    private val timeOutDisposes = HashMap<String, Disposable>()
    private val errorFragment by lazy { ErrorPadFragment() }
    private val messageSentFragment by lazy { MessageSentFragment() }
    private val customWebPageDialogFragment by lazy { CustomWebPageDialogFragment() }
    private val disposables = CompositeDisposable()

    private val errorContainer by lazy { findViewById<FrameLayout>(R.id.activity_live_room_pad_room_error_container) }

    private val browserChangeListener = object : BrowserWindow.BrowserChangeListener {
        override fun onCloseBrowser() {
            // The close confirmation is built once and reused on later close requests. Only its
            // positive button actually closes the browser.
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

        override fun onMaxInFull(window: BaseTitleWindow2) {
            if (window is BrowserWindow) {
                window.maximize()
                // The window is maximized before going full screen, so the full-screen layout
                // starts from the maximized size.
                fullWebpage(window)
            }
        }

        override fun onMaxInSync(window: BaseTitleWindow2) {
            if (window is BrowserWindow) {
                maximizeBrowser(window)
                maxWebpage(window, true)
            }
        }

        override fun onMinInSync(window: BaseTitleWindow2) {
        }

        override fun onOpenBrowser(isNewTabTurnOn: Boolean) {
            // Opens the browser only if more than 1000 ms have passed since the previous call. The
            // timestamp is updated on every call, even a suppressed one, so a burst of calls 300
            // ms apart opens the window only once, on the first call.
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

        override fun onResetInFull(window: BaseTitleWindow2) {
            if (window is BrowserWindow) {
                // Leaving full screen restores the synced maximized layout if the window was
                // maximized in sync, and otherwise the small layout params.
                if (window.isMaxInSync) {
                    maximizeBrowser(window)
                } else {
                    window.view.layoutParams = window.layoutParamsSmall
                }
                resetFullWebPage(window)
            }
        }

        override fun onResetMaxInSync(window: BaseTitleWindow2) {
            if (window is BrowserWindow) {
                maxWebpage(window, false)
            }
        }

        override fun onResetMinInSync(window: BaseTitleWindow2) {
        }
    }

    private val marqueeObserver = Observer<Pair<Boolean, LPEnterRoomNative.LPHorseLamp?>> {
        if (it?.first == true) {
            routerViewModel.horseLampModel.set(it.second)
            // The value is read back from horseLampModel after setting it, so a null second
            // element stores null and shows nothing.
            routerViewModel.horseLampModel.get()?.let { model ->
                showHorseView(model)
            }
        } else {
            // Hides the marquee before clearing the model, for both a false flag and a null value.
            hideHorseView()
            routerViewModel.horseLampModel.set(null)
        }
    }

    private val timerObserver: Observer<Pair<Boolean, LPBJTimerModel>?> by lazy {
        Observer<Pair<Boolean, LPBJTimerModel>?> {
            if (it != null) {
                // A "stop" action, or a first value of false, closes the timer. A teacher
                // receiving a null action gets showTimer, and every other case uses the
                // display-only showTimerShowy.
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

    private val timerByClickObserver: Observer<LPBJTimerModel?> by lazy {
        Observer<LPBJTimerModel?> {
            if (it != null) {
                showTimer(it)
                // The value is cleared after handling so that re-observing the LiveData does not
                // reopen the timer.
                routerViewModel.showTimerByClick.value = null
            }
        }
    }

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

    private val answerEndObserver: Observer<LPComponentDestroyModel?> by lazy {
        Observer<LPComponentDestroyModel?> {
            // A null value tears down every answerer and responder window. A non-null value tears
            // down only the component it names, and any other component type is ignored.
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
        Observer<Boolean> {
            if (it != null) {
                // true closes the admin roll-call dialog whatever the user's role. false closes
                // the roll-call dialog only for students.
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
        Observer<LPRoomRollCallResultModel?> { it ->
            if (it != null) {
                // A presenter who is not required to show sign-in results, and who has no admin
                // window open, only gets the cooldown and the dialog closed. Everyone else is
                // shown the result dialog. Both paths start the same cooldown of ROLL_CALL_CD_TIME
                // seconds and store the result.
                if (routerViewModel.liveRoom.roomInfo.teacherDisplaySignInTriggerByAssistant != 1 /* 不要求讲师必须展示签到信息*/
                        && routerViewModel.liveRoom.speakQueueVM.isPresenterUser(routerViewModel.liveRoom.currentUser)
                        && adminRollCallWindow == null) {
                    setRollCallStatus(RollCallStatus.CoolDown)
                    rollCallTime = ROLL_CALL_CD_TIME
                    startRollCallTimer()
                    lpRoomRollCallResultModel = it
                    dismissAdminRollCallDlg()
                } else {
                    setRollCallStatus(RollCallStatus.CoolDown)
                    rollCallTime = ROLL_CALL_CD_TIME
                    startRollCallTimer()
                    lpRoomRollCallResultModel = it
                    showAdminRollCallDlg(rollCallTime, it)
                }
            }
        }
    }

    private val showResponderObserver: Observer<Boolean> by lazy {
        Observer<Boolean> {
            if (it != null) {
                showResponderWindow()
            }
        }
    }

    private val startResponderObserver: Observer<LPAnswerRacerStartModel> by lazy {
        Observer<LPAnswerRacerStartModel> {
            // Cancels a pending rob button removal left over from the previous round before this
            // round's button or window is set up.
            LPRxUtils.dispose(responderButtonDelayDisposable)
            if (routerViewModel.liveRoom.isTeacherOrAssistant) {
                showResponderWindow()
                // The non-null assertion relies on showResponderWindow having assigned
                // responderWindow just before.
                responderWindow!!.changeStatus(ResponderWindow.ResponderStatus.PUBLISHING, "")
            } else if (routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student) {
                if (it.prepareTime > 0) {
                    showResponderPrepare(it.prepareTime)
                } else {
                    showResponderButton()
                }
            }
            // This runs for every role. For a student it only has an effect if a responder window
            // already exists.
            responderWindow?.changeStatus(ResponderWindow.ResponderStatus.PUBLISHING, "")
        }
    }

    private val endResponderObserver: Observer<LPAnswerRacerEndModel> by lazy {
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
                            // Only students in the winner's group see a result on their button.
                            // Students in other groups keep an unchanged button until it is
                            // removed.
                            if (it.winner == routerViewModel.liveRoom.currentUser) {
                                responderRobButton!!.changeRobButtonStatus(ResponderRobButton.RobButtonState.ROBED)
                            } else if (it.winner.group == routerViewModel.liveRoom.currentUser.group) {
                                responderRobButton!!.changeRobButtonStatus(ResponderRobButton.RobButtonState.ROB_FAIL)
                            }
                        } else {
                            showToastMessage(R.string.base_responder_nobody_rob_student)
                        }
                        // The student's rob button stays on screen for 3 seconds after the result
                        // so the outcome can be read. The handle is kept so that a new responder
                        // start disposes it and the old removal cannot run during the next round.
                        responderButtonDelayDisposable = Observable.just("").delay(3, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                                    toolboxLayer?.removeView(responderRobButton)
                                }
                        cancelResponder()
                    }
                    if (it.winner != null) {
                        // The winner is announced to everyone in the winner's group. When
                        // group-only publishing is off, it is announced to every group.
                        if (it.winner.group == routerViewModel.liveRoom.currentUser.group || !routerViewModel.liveRoom.onlineUserVM.enableMyGroupUsersPublish()) {
                            var encodePhoneNumber = CommonUtils.getEncodePhoneNumber(it.winner.name)
                            // Long names are cut to 3 characters plus an ellipsis, for example
                            // "abcdef" becomes "abc...". The name first passes through the
                            // phone-number masking.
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
    private val reportObserver: Observer<Unit> by lazy {
        Observer<Unit> {
            // The attention report sends whether this activity currently has focus. It casts the
            // current user to LPUserModel.
            routerViewModel.liveRoom.toolBoxVM.requestAttentionReport(CommonUtils.isFocus(this@LiveRoomActivity), routerViewModel.liveRoom.currentUser as LPUserModel)
        }

    }

    private val speakStatusObserver:Observer<Int?> by lazy {
        Observer<Int?> {
            // Only speak status 2 is handled. If the app is in the background at that moment,
            // media publishing is sent explicitly, and the online user media state is refreshed in
            // either case.
            if (it == 2) {
                if (!CommonUtils.isAppForeground(this@LiveRoomActivity)) {
                    routerViewModel.liveRoom.mediaVM.sendMediaPublish(true)
                }
                routerViewModel.liveRoom.onlineUserVM.updateMediaState()
            }
        }
    }

    private val showErrorObserver: Observer<LPError?> by lazy {
        Observer<LPError?> { it ->
            when (it?.code) {
                (-21L), (-59L) ->
                    showKickOutDlg(it!!)
                (-40L) ->
                    showAuditionEndDlg(it!!)
                else -> {
                    // Any error other than the kick-out and audition-end codes first removes the
                    // loading view so it cannot cover the error UI.
                    rootContainer.removeView(loadingWindow?.view)
                    // Checks both the lazy fragment and the container's current fragment so that
                    // repeated errors never stack a second error pad.
                    if (!errorFragment.isAdded && findFragment(rootContainer.id) !is ErrorPadFragment) {
                        showErrorDlg(it)
                    }
                }
            }
        }
    }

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
        Observer<Unit> {
            // 展示开课倒计时 view
            if (!routerViewModel.liveRoom.isTeacherOrAssistant) {
                showLiveCountDownView()
            }
            // isSelfEnd is set only by the teacher exit dialog's end-class choice. It is cleared
            // before the request so that a repeated class-end event does not query playback
            // processing a second time.
            if (isSelfEnd) {
                isSelfEnd = false
                disposableOfPlaybackTrans = routerViewModel.liveRoom.requestPlaybackProcessStatus()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Any status other than 1 closes the page at once. With status 1 the
                            // page closes only when automatic playback generation is configured.
                            // When secret cloud recording is on and automatic generation is off,
                            // neither branch runs and the page stays open.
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
    private val classStartObserver: Observer<Boolean> by lazy {
        Observer<Boolean> {
            if (it) {
                startClass()
                // Starting the class hides the countdown view and stops its countdown so it no
                // longer ticks in the background.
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
        Observer<Pair<String, Boolean>?> {
            if (it != null) {
                if (it.second) {
                    val time = 30L
                    // Each invited user gets a 30-second timer keyed by the user id. When it
                    // fires, the invite is withdrawn.
                    val disposable = Observable.timer(time, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe { _ ->
                                routerViewModel.liveRoom.speakQueueVM.sendSpeakInviteReq(it.first, false)
                            }
                    timeOutDisposes[it.first] = disposable
                } else {
                    // A false value means the invitee responded, so that user's timer is disposed
                    // and its entry removed.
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


    var responderWindow: ResponderWindow? = null
    var responderRobButton: ResponderRobButton? = null
    private var adminRollCallWindow: AdminRollCallWindow? = null
    private var disposableOfPlaybackTrans: Disposable? = null
    private var lpRoomRollCallResultModel: LPRoomRollCallResultModel? = null
    private var rollCallTime: Int = 0
    private var responderButtonDelayDisposable: Disposable? = null
    private var isSelfEnd = false
    private var loadingWindow: LoadingWindow? = null
    private var closeBrowserDialog: CommonDialog? = null

    /**
     * Teacher exit offers three choices: end the class and exit, which waits for the class-end
     * flow; exit only; or cancel. The dialog cannot be dismissed by back or an outside touch.
     */
    private val exitDialogForTeacher: MaterialDialog by lazy {
        ThemeMaterialDialogBuilder(this)
            .title(getString(R.string.live_exit_hint_title))
            .content(getString(R.string.live_exit_hint_content))
            .positiveText(getString(R.string.live_exit_hint_end_class_and_exit))
            .positiveColorRes(R.color.base_warning_color)
            .onPositive { _, _ ->
                isSelfEnd = true
                // The flag must be set before the end request, because the class-end observer
                // reads it when the event arrives.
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
     * Student exit only confirms leaving or cancels, and it also cannot be dismissed by back or an
     * outside touch.
     */
    private val exitDialogForStudent: MaterialDialog by lazy {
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
}
