package com.baijiayun.liveuibase.base

import android.animation.ObjectAnimator
import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Observer
import com.baijia.bjydialog.MaterialDialog
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.chat.ChatViewModel
import com.baijiayun.liveuibase.chat.messagesend.MessageSendPresenter
import com.baijiayun.liveuibase.listeners.LPRoomListener
import com.baijiayun.liveuibase.skin.SkinInflateFactory
import com.baijiayun.liveuibase.toolbox.livetimer.TimerPresenter
import com.baijiayun.liveuibase.toolbox.livetimer.TimerShowyFragment
import com.baijiayun.liveuibase.toolbox.livetimer.TimerWindow
import com.baijiayun.liveuibase.toolbox.pip.PiPHelper
import com.baijiayun.liveuibase.toolbox.questionanswer.QAInteractiveWindow
import com.baijiayun.liveuibase.toolbox.responder.ResponderRobButton
import com.baijiayun.liveuibase.toolbox.responder.ResponderWindow
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.LiveCountdownView
import com.baijiayun.liveuibase.widgets.dialog.LPShareDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class LiveRoomActivity : LiveRoomBaseActivity(), RouterListener {

    lateinit var rootContainer: ViewGroup
    var disposeOfMarquee: Disposable? = null
        private set
    var disposeOfMarqueeDouble: Disposable? = null
        private set
    lateinit var marqueeContainer: ViewGroup

    var toolboxLayer: BaseLayer? = null
        private set
    var marqueeBlinkTextView: TextView? = null
        private set
    var marqueeBlinkDoubleTextView: TextView? = null
        private set
    var marqueeAnimator: ObjectAnimator? = null
        private set
    var marqueeAnimatorDouble: ObjectAnimator? = null
        private set

    lateinit var chatViewModel: ChatViewModel
    lateinit var timerShowyFragmentAssignParentView: ViewGroup
    var showyTimerPresenter: TimerPresenter? = null
        private set
    var messageSendPresenter: MessageSendPresenter? = null
        private set
    var timerShowyFragment: TimerShowyFragment? = null
        private set
    var timerWindow: TimerWindow? = null
        private set

    var answererWindow: BaseWindow? = null
        private set
    var adminAnswererWindow: BaseWindow? = null
        private set
    private var qaInteractiveWindow: QAInteractiveWindow? = null
    private var disposeOfTeacherAbsent: Disposable? = null
    private var disposeOfLoginConflict: Disposable? = null
    var redPacketPublishWindow: BaseWindow? = null
        private set
    private var disposeOfBroadcastEnable: Disposable? = null
    private var disposeOfBroadcastBegin: Disposable? = null
    private var disposeOfBroadcastEnd: Disposable? = null
    private val disposables = CompositeDisposable()

    var screenShareHelper: ScreenShareHelper? = null
        private set
    lateinit var skinInflateFactory: SkinInflateFactory
    var pipHelper: PiPHelper? = null

    var pptContainerViewGroup: ViewGroup? = null
        private set
    var topMenuLayout: ViewGroup? = null
        private set
    var responderWindow: ResponderWindow? = null
        private set
    var responderRobButton: ResponderRobButton? = null
        private set
    lateinit var routerViewModel: RouterViewModel
    open lateinit var liveRoomViewModel: LiveRoomViewModel
    private var minVolume: Int = 0
    private var isMusicModeOn: Boolean = false

    private val exitDialogForTeacherDelegate = lazy(LazyThreadSafetyMode.NONE) {
        MaterialDialog(this).apply {
            title(R.string.bjy_live_double_check_sure)
            message(R.string.bjy_live_teacher_exit_tips)
            negativeButton(R.string.bjy_base_cancel)
            positiveButton(text = getString(R.string.bjy_live_teacher_end_exit)) {
                if (routerViewModel.isClassStarted.value == true) {
                    routerViewModel.liveRoom.classVM.quitAndEndClass()
                } else {
                    routerViewModel.liveRoom.classVM.quitAndEndClass()
                }
            }
        }
    }

    private val exitDialogForStudentDelegate = lazy(LazyThreadSafetyMode.NONE) {
        MaterialDialog(this).apply {
            message(R.string.bjy_live_student_exit_tips)
            negativeButton(R.string.bjy_base_cancel)
            positiveButton(R.string.bjy_live_ensure) { routerViewModel.exit() }
        }
    }

    val exitDialogForStudent: MaterialDialog
        get() = exitDialogForStudentDelegate.value

    val exitDialogForTeacher: MaterialDialog
        get() = exitDialogForTeacherDelegate.value

    /**
     * Returns null, rather than touching an uninitialized liveRoom, while the router view model
     * has no room yet.
     */
    override fun getLiveRoom(): LiveRoom? {
        return if (routerViewModel.isLiveRoomInitialized) routerViewModel.liveRoom else null
    }

    override fun getRouterListener(): RouterViewModel {
        return routerViewModel
    }

    /**
     * When an exitListener is set, finishing is handed to it. super.finish() runs only if it calls
     * exit(); cancel() leaves the activity open. With no listener, the elvis operator falls
     * through to super.finish() at once.
     */
    override fun finish() {
        exitListener?.onRoomExit(this, object : LPRoomListener.LPRoomExitCallback {
            override fun exit() {
                // The cloud-record check reads routerViewModel.liveRoom, so it only runs once that
                // room has been initialized.
                if (routerViewModel.isLiveRoomInitialized) {
                    tryToCloseCloudRecord()
                }
                // Qualified as super@LiveRoomActivity because inside the anonymous callback a
                // plain super would refer to the callback object, not the activity.
                super@LiveRoomActivity.finish()
            }

            override fun cancel() {

            }
        }) ?: super.finish()
    }

    /**
     * Registers room-level listeners. Every subscription is added to the disposables composite so
     * they can be released together.
     */
    open fun initLiveRoom() {
        // Room errors are forwarded to the error observer only before entry has succeeded and
        // while the activity is still alive. After entry, this listener shows nothing.
        routerViewModel.liveRoom.setOnLiveRoomListener { e ->
            if (!routerViewModel.isEnterRoomSuccess && !this@LiveRoomActivity.isFinishing) {
                showErrorObserver.onChanged(e)
            }
        }
        // A room reload and a WebRTC change are handled the same way: both trigger a reload with
        // the reload type the event carries.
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
        disposables.add(
                routerViewModel.liveRoom.toolBoxVM.observableOfPKStatus.filter {
                    !this@LiveRoomActivity.isFinishing
                }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    routerViewModel.isPKStatus?.setValue(it.pkStatus)
                })
        disposables.add(routerViewModel.liveRoom.toolBoxVM.observableOfPKVote.filter {
            !this@LiveRoomActivity.isFinishing
        }.observeOn(AndroidSchedulers.mainThread()).subscribe { pkVoteModels ->
            val data = LPOtherDataRequestModel()
            // Every selected vote writes the same "role_index" key, so when several are selected
            // only the last one's index is kept.
            pkVoteModels.forEach {
                if (it.selected) {
                    data.put("role_index", it.role_index)
                }
            }
            routerViewModel.customReq?.setValue(data)

        })
        disposables.add(routerViewModel.liveRoom.toolBoxVM.observableOfWebPageInfo.filter {
            !this@LiveRoomActivity.isFinishing
        }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The empty strings are placeholders for UIDataModel fields this event does not
            // supply. Only the url, plus the raw model in inputParams, is passed on.
            val uiData = UIDataModel("", "", it.url, "")
            uiData.inputParams = it
            routerViewModel.openFeature4UI?.setValue(uiData)
        })
        disposables.add(routerViewModel.liveRoom.toolBoxVM.observableOfWebpageUpdate.filter {
            !this@LiveRoomActivity.isFinishing
        }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            val uiData = UIDataModel("", it.type, it.url, "")
            uiData.floatData = it.videoVolume
            routerViewModel.webPageUpdate?.setValue(uiData)
        })
    }

    override fun inviteToSpeak(user: LPUserModel) {
        // Speaking invitations are refused while broadcasting, before any user lookup.
        if (routerViewModel.liveRoom.isBroadcasting) {
            showToastMessage(getString(R.string.bjy_live_broadcast_operate_tip))
            return
        }
        val iUserModel = routerViewModel.liveRoom.onlineUserVM.getUserByNumber(user.number)
        // A null lookup means the user is no longer online, so no invitation is sent.
        if (iUserModel == null) {
            showToastMessage(R.string.base_responder_winner_out)
        } else {
            // For a user who is already active, audio and video are only re-enabled if either is
            // off. The return exits inviteToSpeak as soon as the matching queue entry is found.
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
                // An inactive user is only invited when the speaker list has room.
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

    open fun navigateToMain() {
        // Marks entry as successful. Later error events, both from setOnLiveRoomListener and from
        // actionDismissError, depend on this flag.
        routerViewModel.isCheckUnique = true
        routerViewModel.isEnterRoomSuccess = true
        routerViewModel.broadcastStatus?.setValue(false)

        // The counter is reset before subscribe(), so each entry into the main view starts
        // counting from zero.
        liveRoomViewModel.counter = 0
        liveRoomViewModel.subscribe()
        routerViewModel.isClassStarted?.setValue(routerViewModel.liveRoom.isClassStarted)
        disposeOfTeacherAbsent = routerViewModel.liveRoom.speakQueueVM.observableOfActiveUsers.subscribe {
        }
        // Any earlier login-conflict subscription is disposed first, so repeated calls to
        // navigateToMain do not stack handlers.
        LPRxUtils.dispose(disposeOfLoginConflict)
        disposeOfLoginConflict = routerViewModel.liveRoom.observableOfLoginConflict.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (!this@LiveRoomActivity.isFinishing
                    && (routerViewModel.liveRoom.currentUser.type === LPConstants.LPUserType.Teacher
                            || routerViewModel.liveRoom.currentUser.type === LPConstants.LPUserType.Assistant)) {
                // Only teachers and assistants re-login on a conflict. Other roles ignore the
                // event.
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
        // The begin and status streams are merged, so either one shows the same "broadcast begin"
        // toast.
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

        // Kotlin gives && higher precedence than ||. The marquee therefore starts for every user
        // who is not a teacher or assistant, and for an assistant only when
        // enableAssistantShowHorseLamp is set. A teacher never gets it.
        if (!isTeacherOrAssistant()
                || routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Assistant
                && routerViewModel.liveRoom.partnerConfig.enableAssistantShowHorseLamp) {
            startMarqueeTape()
        }
        // Cleared once the room is entered, so the teacher-uniqueness check applies only to the
        // entry phase.
        LiveSDK.checkTeacherUnique = false
        //防止录屏和截屏
        if (routerViewModel.liveRoom.partnerConfig.enablePreventScreenCapture == 1) {
            // FLAG_SECURE blocks screenshots and screen recording of this window. It is added only
            // when the partner config value is exactly 1.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        if (isMusicModeOn) {
            //开启音乐模式
            routerViewModel.liveRoom.recorder.changeMusicModeOn(isMusicModeOn)
        }
        // 记下当前音量流的最小值，再恢复原音量
        val audioManager = getSystemService(Context.AUDIO_SERVICE)
        // Probes the lowest volume this stream reaches: the current level is saved, the stream is
        // set to AudioManager.ADJUST_LOWER (passed here as an index, not a direction), the
        // resulting level is stored in minVolume, and then the saved level is written back. The
        // final setStreamVolume must stay after the read, or the user is left at the lowered
        // volume.
        if (audioManager is AudioManager) {
            var currentVolume = audioManager.getStreamVolume(streamType)
            // The flags argument is 0, so no volume UI or sound accompanies the probe.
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
        // Hook for subclasses. It runs after all of the setup above.
        afterNavigateToMain()
    }

    open fun afterNavigateToMain() {

    }

    open fun navigateToQAInteractive() {
        // The window is created and shown only once. Later calls do nothing while the reference is
        // kept.
        if (qaInteractiveWindow == null) {
            qaInteractiveWindow = QAInteractiveWindow(this, supportFragmentManager, this)
            qaInteractiveWindow?.setViewMode(routerViewModel)
            showWindow(qaInteractiveWindow,
                    resources.getDimensionPixelSize(R.dimen.qa_window_width),
                    resources.getDimensionPixelSize(R.dimen.qa_window_height))

        }
    }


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
     * navigateToMain, showError, classEnd and isClassStarted are observed with observeForever, so
     * they stay attached beyond this activity's lifecycle, unlike the lifecycle-bound observers.
     */
    open fun observeActions() {
        routerViewModel.actionExit.observe(this, Observer { onBackPressed() })
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
        routerViewModel.actionShowError.observeForever(showErrorObserver)
        routerViewModel.actionDismissError.observe(this, Observer {
            // The order of checks matters: a user-initiated exit wins over a reload, and a reload
            // wins over redisplaying the error.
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
            // This redisplays the last error whenever the activity is not finishing. While
            // finishing, it still does so if entry never succeeded and the error has a non-empty
            // message. Otherwise the activity closes.
            if (!this@LiveRoomActivity.isFinishing
                    || !routerViewModel.isEnterRoomSuccess && !TextUtils.isEmpty(routerViewModel.actionShowError.value?.message)) {
                showErrorObserver.onChanged(routerViewModel.actionShowError.value)
            } else {
                finishFromExit(this)
            }
        })
        routerViewModel.actionReEnterRoom.observe(this, Observer {
            // The current UI is cleared before the loading progress is shown for re-entry.
            rootContainer.removeAllViews()
            showLoadingProgress(it.second, it.first)

        })

        routerViewModel.isShowEyeCare.observe(this, Observer {
            // The eye-care window is created lazily. Later events either update the visible window
            // or show it again.
            if (null == eyeCareWindow) {
                eyeCareWindow = EyeCareWindow(this, supportFragmentManager, this)
            }
            if (eyeCareWindow?.isShowing() == true) {
                eyeCareWindow?.setAnswerCardVisible(it)
            } else {
                showWindow(eyeCareWindow)
            }
        })

        routerViewModel.action2Share.observe(this, Observer {
            navigateToShare()
        })

        routerViewModel.actionShowQuickSwitchPPT.observe(this, Observer { timerShowyFragmentAssignParentView.visibility = View.GONE })
        routerViewModel.actionChangePPT2Page.observe(this, Observer { timerShowyFragmentAssignParentView.visibility = View.VISIBLE })
        routerViewModel.actionShowSendMessageFragment.observe(this, Observer { messageSendPresenter?.send2ShowMessageSendFragment(it) })
        routerViewModel.actionShowQAInteractiveFragment.observe(this, Observer { navigateToQAInteractive() })

        routerViewModel.privateChatUser.observe(this, Observer {
            chatViewModel.showReply(it)
        })
        routerViewModel.actionChooseFiles.observe(this, Observer {
            if (timerWindow?.isShowing() == true) {
                timerWindow?.chooseMedia(it)
            } else {
                showWindow(timerWindow)
            }
        })
        routerViewModel.action2Lottery.observe(this, Observer { lotteryModel ->
            showWindow(LuckDrawWindow(this, supportFragmentManager, this, lotteryModel))
        })
        // Dismissing clears action2Lottery by setting it to null.
        routerViewModel.actionDismissLottery.observe(this, Observer { this@LiveRoomActivity.routerViewModel.action2Lottery.setValue(null) })

        routerViewModel.classEnd.observeForever(classEndObserver)
        routerViewModel.isClassStarted.observeForever(classStartObserver)

        routerViewModel.startScreenShare.observe(this, Observer {
            // Screen sharing is opened only when a helper exists and sharing is not already open.
            // A stop request closes it whenever a helper exists.
            if (routerViewModel.isStartScreenShare) {
                screenShareHelper?.let {
                    if (screenShareHelper?.isOpenScreenShare == false) {
                        screenShareHelper?.tryToOpenScreenShare(this@LiveRoomActivity, true, false)
                    }
                }
            } else {
                screenShareHelper?.closeScreenShare(this@LiveRoomActivity)
            }
        })
        routerViewModel.actionSwitchBroadcast.observe(this, Observer {
            routerViewModel.liveRoom.switchBroadcast(it)
        })
    }

    private fun tryToCloseCloudRecord() {
        exitListener?.tryToCloseCloudRecord(this@LiveRoomActivity, object : LPRoomListener.LPCloseCloudRecordCallback{
            override fun close() {
                // Passes the string "False" to stop cloud recording when the listener confirms
                // closing.
                routerViewModel.liveRoom.startCloudRecord("False")
            }

            override fun cancel() {
            }

        })
    }

    open fun showLiveCountDownView() {
        findViewById<LiveCountdownView>(R.id.activity_live_countdown_view)?.let { countDownView ->
            routerViewModel.liveRoom.partnerConfig?.let {
                // A countdown of zero or less shows nothing. The 1000 is the tick interval passed
                // to startCountdown, and the view hides itself when the countdown finishes.
                if (it.countdown > 0) {
                    countDownView.visibility = View.VISIBLE
                    countDownView.startCountdown(it.countdown, 1000) {
                        countDownView.visibility = View.GONE
                    }
                }
            }
        }
    }

}
