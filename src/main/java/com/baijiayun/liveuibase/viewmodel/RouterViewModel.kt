package com.baijiayun.liveuibase.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.OnPhoneRollCallListener
import com.baijiayun.livecore.models.LPAnswerModel
import com.baijiayun.livecore.models.LPAnswerRacerEndModel
import com.baijiayun.livecore.models.LPAnswerRacerStartModel
import com.baijiayun.livecore.models.LPBJTimerModel
import com.baijiayun.livecore.models.LPCommandLotteryModel
import com.baijiayun.livecore.models.LPComponentDestroyModel
import com.baijiayun.livecore.models.LPInteractionAwardModel
import com.baijiayun.livecore.models.LPJsonModel
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.livecore.models.LPRedPacketModel
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.livecore.models.launch.LPEnterRoomNative
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.liveuibase.base.BaseUIConstant
import com.baijiayun.liveuibase.base.BaseViewModel
import com.baijiayun.liveuibase.ppt.popupwindow.OnShapeChangeModel
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.widgets.chat.ChatImgSaveModel
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.ShapeChangeData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData
import com.ixrazo.baijiayun.live.ui.base.HxlRouterViewModelInter

/**
 * The live room's router: the room screen, its panels and its windows share this one view model
 * (the room screen's store) and talk through its actions. A panel posts an action's value, the
 * room screen (or another panel) observes it and acts.
 */
class RouterViewModel : BaseViewModel(), HxlRouterViewModelInter {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException; check
     * isLiveRoomInitialized wherever it may still be unset.
     */
    lateinit var liveRoom: LiveRoom

    val isLiveRoomInitialized: Boolean
        get() = ::liveRoom.isInitialized

    /** The room's EE (pad) layout, set by the room screen that uses it. */
    var isLiveEE = false

    // ---- entering, errors and leaving
    var enterRoomSuccess = false
    /**
     * These flags are plain vars, unlike the LiveData around them. Setting one notifies no
     * observer; it is read when needed.
     */
    var isReConnect = false
    var checkUnique = true
    /** The user chose to leave: a dismissed error then closes the room. */
    var isBack = false
    /** The room asked to be loaded again: a dismissed error then rebuilds the screen. */
    var isReload = false
    var isReConnectWebRTC = false

    /**
     * Each action is a LiveData that holds only its latest value. An observer that starts later
     * still receives that value, so an action set once also reaches a screen created afterwards.
     */
    val actionNavigateToMain = MutableLiveData<Boolean>()
    val actionShowError = MutableLiveData<LPError?>()
    val actionDismissError = MutableLiveData<Unit>()
    val actionReEnterRoom = MutableLiveData<Pair<Boolean, Boolean>>()
    val actionExit = MutableLiveData<Unit>()
    val action2UpdateTheme = MutableLiveData<Unit>()
    val kickOut = MutableLiveData<Unit>()
    /** The room closes its dialog windows (and the toasts shown with them). */
    val actionDismissDialogWindow = MutableLiveData<Unit>()
    /** The eye-care veil over the room on (true) or off. */
    val isShowEyeCare = MutableLiveData<Boolean>()

    fun exit() {
        // The flag is set before the dismissal fires, so the observer of actionDismissError
        // already sees isBack as true.
        isBack = true
        actionDismissError.value = Unit
    }

    fun reload(reloadType: Int) {
        // This follows the same order as exit(): isReload is set first, then the dismissal fires.
        isReload = true
        actionDismissError.value = Unit
    }

    // ---- class
    val isClassStarted = MutableLiveData<Boolean>()
    val classEnd = MutableLiveData<Unit>()
    val showTeacherIn = MutableLiveData<Boolean>()

    // ---- broadcast
    val broadcastStatus = MutableLiveData<Boolean>()
    private val enableBroadcast = MutableLiveData<Boolean?>()
    /**
     * The store is private; callers reach it only through this function.
     */
    fun isEnableBroadcast(): MutableLiveData<Boolean?> = enableBroadcast
    val actionSwitchBroadcast = MutableLiveData<Boolean>()

    // ---- speaking and local media
    /** 0: not applied, 1: applying, 2: speaking. */
    val speakApplyStatus = MutableLiveData<Int>()
    val actionAttachLocalVideo = MutableLiveData<Boolean>()
    val actionAttachLocalAudio = MutableLiveData<Boolean>()
    val actionAttachLocalAVideo = MutableLiveData<Boolean>()
    /** A speak invite to a user (id) sent (true) or answered (false). */
    val timeOutStart = MutableLiveData<Pair<String, Boolean>>()
    val handsupList = MutableLiveData<List<IUserModel>>()
    val actionRequestActiveUser = MutableLiveData<Unit>()

    // ---- marquee
    val marqueeAsynchronousDisplay = MutableLiveData<Pair<Boolean, LPEnterRoomNative.LPHorseLamp?>>()
    /**
     * This is an ObservableField for data binding, not a LiveData. It has no lifecycle and
     * notifies bound views on every set().
     */
    val horseLampModel = ObservableField<LPEnterRoomNative.LPHorseLamp>()

    // ---- toolbox
    val showTimer = MutableLiveData<Pair<Boolean, LPBJTimerModel>>()
    val showTimerByClick = MutableLiveData<LPBJTimerModel?>()
    val showTimerShowy = MutableLiveData<Pair<Boolean, LPBJTimerModel>>()
    val answerStart = MutableLiveData<LPAnswerModel>()
    val answerEnd = MutableLiveData<LPComponentDestroyModel?>()
    /**
     * This carries the time and the call exactly as the roll-call listener delivers them.
     */
    val showRollCall = MutableLiveData<Pair<Int, OnPhoneRollCallListener.RollCall>>()
    /**
     * LiveRoomViewModel posts false when the roll call times out.
     */
    val dismissRollCall = MutableLiveData<Boolean>()
    val actionRollCallResult = MutableLiveData<LPRoomRollCallResultModel>()
    val showResponder = MutableLiveData<Boolean>()
    val responderStart = MutableLiveData<LPAnswerRacerStartModel>()
    val responderEnd = MutableLiveData<LPAnswerRacerEndModel>()
    val redPacketPublish = MutableLiveData<Unit>()
    /**
     * LiveRoomViewModel only ever posts true here, with the room's packet.
     */
    val action2RedPacketUI = MutableLiveData<Pair<Boolean, LPRedPacketModel?>>()
    val showEvaDlg = MutableLiveData<Boolean>()
    /**
     * Each quiz stage is paired with its payload, which may be null.
     */
    val quizStatus = MutableLiveData<Pair<QuizStatus, LPJsonModel?>>()
    val action2Award = MutableLiveData<Pair<String, LPInteractionAwardModel>>()
    val action2Lottery = MutableLiveData<LPLotteryResultModel?>()
    val actionDismissLottery = MutableLiveData<Unit>()
    val actionCommandLotteryStart = MutableLiveData<LPCommandLotteryModel>()
    val actionShowWebpage = MutableLiveData<String>()
    val actionCloseWebpage = MutableLiveData<String>()
    val actionOpenBrowser = MutableLiveData<Unit>()
    val actionShowToast = MutableLiveData<String>()
    val startScreenShare = MutableLiveData<Unit>()
    /**
     * Like the other plain vars, changing these notifies no one.
     */
    var isStartScreenShare = false
    val screenShareEndBackstage = MutableLiveData<Unit>()
    var isInPiP = false

    // ---- questions and answers
    val actionShowQAInteractiveFragment = MutableLiveData<Unit>()
    val hasNewQaPublished = MutableLiveData<Boolean>()
    val action2MyQAList = MutableLiveData<Unit>()
    private var isQaOpen = false

    fun setQaOpen(open: Boolean) {
        isQaOpen = open
    }

    // ---- chat
    val actionShowSendMessageFragment = MutableLiveData<String>()
    val privateChatUser = MutableLiveData<IUserModel?>()
    /** Open the next message dialog with the private chat user chosen. */
    var choosePrivateChatUser = false
    val chooseAtUser = MutableLiveData<IUserModel>()
    val action2Chat = MutableLiveData<Boolean>()
    val action2ChatBottom = MutableLiveData<Boolean>()
    val actionShowChatPadFragment = MutableLiveData<String>()

    /**
     * This satisfies HxlRouterViewModelInter by returning the same LiveData as the property.
     */
    override fun actionShowChatPadFragment(): MutableLiveData<String> = actionShowChatPadFragment
    /** A picture chosen to send (its file path), and a chat picture to offer for saving or to save. */
    val sendPictureMessage = MutableLiveData<String>()
    val showSavePicDialog = MutableLiveData<ChatImgSaveModel>()
    val saveChatPictureToGallery = MutableLiveData<ChatImgSaveModel>()

    // ---- courseware and layout
    val actionShowPPTManager = MutableLiveData<Boolean>()
    val actionChooseFiles = MutableLiveData<BaseUIConstant.UploadType>()
    val actionShowQuickSwitchPPT = MutableLiveData<Bundle>()
    val actionChangePPT2Page = MutableLiveData<Int>()
    val notifyPPTPageCurrent = MutableLiveData<Int>()
    val pptViewData = MutableLiveData<PPTView>()
    val editTextShape = MutableLiveData<String>()
    val action2PPTError = MutableLiveData<Pair<Int, String>>()
    val closeDrawingMode = MutableLiveData<Unit>()
    val interactiveIndex = MutableLiveData<Pair<Int, String>>()
    val speakListCount = MutableLiveData<Int>()
    val isScreenLandscape = MutableLiveData<Boolean>()
    val isHideMainVideo = MutableLiveData<Boolean>()
    /** The drawing tool, its colour, its line width and the text size the toolbar's menus picked. */
    val actionNavigateToPPTDrawing = MutableLiveData<ShapeChangeData>()
    val drawGraphChange = MutableLiveData<OnShapeChangeModel?>()
    val drawColorChange = MutableLiveData<ColorSelectData?>()
    val drawWidthChange = MutableLiveData<WidthSelectData>()
    val drawTextSizeChange = MutableLiveData<Int>()
    /** The room leaves full screen (a user going on stage is shown). */
    val actionExitFullScreen = MutableLiveData<Unit>()

    fun exitFullScreen() {
        actionExitFullScreen.value = Unit
    }

    // ---- the speakers and the main video (the EE layout)
    /** The item on the main video. */
    var mainVideoItem: Switchable? = null
    val switch2SpeakList = MutableLiveData<Switchable>()
    val switch2MainVideo = MutableLiveData<Switchable>()
    val switch2MaxScreen = MutableLiveData<Switchable>()
    val switch2FullScreen = MutableLiveData<Pair<Boolean, Switchable>>()
    val removeMainVideo = MutableLiveData<Switchable>()
    /** An external camera (or screen share) open, and its item. */
    val extCameraData = MutableLiveData<Pair<Boolean, Switchable?>>()
    /**
     * LiveRoomViewModel does not post this one. SpeakViewModel posts it for every remote media
     * change, after any presenter change for the same media.
     */
    val notifyRemotePlayableChanged = MutableLiveData<IMediaModel>()
    /** The presenter's user id (empty: none) and media. */
    val notifyPresenterChange = MutableLiveData<Pair<String, IMediaModel>>()
    /** The local camera and microphone on or off. */
    val notifyLocalPlayableChanged = MutableLiveData<Pair<Boolean, Boolean>>()
    val notifyLocalVideoChanged = MutableLiveData<Boolean>()
    val notifyCloseRemoteVideo = MutableLiveData<RemoteItem>()
    val notifyMixModePresenterChange = MutableLiveData<IUserModel>()
    val notifyAward = MutableLiveData<LPInteractionAwardModel>()
    /** Each user's awards so far, by user number. */
    val awardRecord = HashMap<String, LPInteractionAwardModel.LPAwardUserInfo>()

    /** A teacher awards a user (a like by default). */
    fun requestAward(user: IUserModel, awardKey: String = "like") {
        // The award is keyed by the user's number, not the user id. liveRoom must already be set.
        liveRoom.toolBoxVM.requestAward(user.number, awardKey)
    }

    fun isLiveWall(): Boolean = liveRoom.templateType == LPConstants.TemplateType.LIVE_WALL

    /** Admins, and students unless the room withholds the brush from them, may draw. */
    fun canStudentDraw(): Boolean = isAdmin(liveRoom) || liveRoom.partnerConfig.liveDisableGrantStudentBrush != 1

    /** Admins, and whoever the teacher granted it to, may operate an H5 courseware. */
    fun canOperateH5PPT(): Boolean = isAdmin(liveRoom)

    // ---- sharing
    val isShowShare = MutableLiveData<Boolean>()
    val action2Share = MutableLiveData<Unit>()
    /** The share target the user picked in the share dialog. */
    val shareType = MutableLiveData<Int>()

    fun share(type: Int) {
        // The value is one of the TYPE_ constants in the companion object.
        shareType.value = type
    }

    /**
     * There is nothing to subscribe to here; this model only carries state and actions between
     * screens.
     */
    override fun subscribe() {}

    enum class QuizStatus { START, RES, END, SOLUTION, CLOSE }

    enum class QATabStatus { ToAnswer, ToPublish, Published, AllStatus }

    companion object {
        /**
         * These are the share targets passed to share() and held in shareType.
         */
        const val TYPE_NATIVE_CHAT_WECHAT = 1
        const val TYPE_LOCATION_CHAT_WECHAT = 2
        const val TYPE_NATIVE_CHAT_QQ = 3
        const val TYPE_LOCATION_CHAT_QQ = 4
    }
}
