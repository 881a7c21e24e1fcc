/*
 * Connects the live room's speak-queue, media, admin-auth and class-lifecycle streams to LiveData
 * fields that the PPT screen observes, and turns user actions into room calls or router actions.
 * These actions are hand raising, mic and camera toggles, drawing changes and invite replies. The
 * main shared state is routerViewModel.speakApplyStatus: 0 means idle, 1 is set once a hand-raise
 * request is sent, and 2 means the user is on stage. Many handlers read or rewrite that status.
 * The private drawingMode and isGetDrawingAuth track the local drawing mode and the student brush
 * grant. The constructor resets the status, subscribe() must then wire the streams, and onCleared
 * disposes them.
 */
package com.baijiayun.liveuibase.ppt

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LPConstants.PPTEditMode
import com.baijiayun.livecore.context.LPConstants.ShapeType
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener
import com.baijiayun.livecore.models.LPAdminAuthModel
import com.baijiayun.livecore.models.imodels.IMediaControlModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseUIConstant.SelectSrc
import com.baijiayun.liveuibase.base.BaseViewModel
import com.baijiayun.liveuibase.utils.enableStartClass
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.ShapeChangeData
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PPTViewModel(val routerViewModel: RouterViewModel) : BaseViewModel() {
    /**
     * Lazy, but the init block's loadHandsUpList reads both this and handsUpList, so both resolve
     * during construction.
     */
    val liveRoom: LiveRoom by lazy { routerViewModel.liveRoom }
    val handsUpList: MutableLiveData<List<IUserModel>> by lazy { routerViewModel.handsupList }
    /**
     * Posted false on every hands-up list reload.
     */
    val hasRead = MutableLiveData<Boolean>()
    /**
     * The value is isGroupTeacherOrAssistant, so a plain teacher or assistant gets false and a
     * group one gets true.
     */
    val showTeacherMenu = MutableLiveData<Boolean>()
    val showStudentMenu = MutableLiveData<Unit>()
    val showH5PPTAuth = MutableLiveData<Boolean>()
    val showSpeakApplyCanceled = MutableLiveData<Unit>()
    val showAutoSpeak = MutableLiveData<Boolean>()
    /**
     * Carries the invite value, and only for invites whose target id equals the current user's id.
     */
    val showSpeakInviteDlg = MutableLiveData<Int>()
    val setAudition = MutableLiveData<Unit>()
    val showAssistantMenu = MutableLiveData<LPAdminAuthModel>()
    val showVideoStatus = MutableLiveData<Boolean>()
    val showAudioStatus = MutableLiveData<Boolean>()
    val enableSpeakerMode = MutableLiveData<Boolean>()
    val showForceSpeakDenyByServer = MutableLiveData<Unit>()
    val showSpeakClosedByServer = MutableLiveData<Unit>()
    val showSpeakApplyAgreed = MutableLiveData<Boolean>()
    val showSpeakApplyDisagreed = MutableLiveData<Unit>()
    val showPPTDrawBtn = MutableLiveData<Boolean>()
    val showForceSpeak = MutableLiveData<Boolean>()
    val showSpeakClosedByTeacher = MutableLiveData<Boolean>()
    /**
     * Pairs (total - count) with total from the apply countdown; for count 8 of total 10 it posts
     * (2, 10).
     */
    val showSpeakApplyCountDown = MutableLiveData<Pair<Int, Int>>()
    /**
     * Holds the string resource id picked by the showForceSpeakDlg method.
     */
    val showForceSpeakDlg = MutableLiveData<Int>()

    /**
     * Starts null, and isDrawing treats null as drawing because null is not Normal.
     */
    private var drawingMode: PPTEditMode? = null
    /**
     * True while the last student brush grant seen was true; it filters repeated grant events,
     * feeds isEnableDrawing and is cleared at class end.
     */
    private var isGetDrawingAuth = false

    init {
        // Status 0 is set before any stream is wired, so handlers that switch on the status start
        // from idle.
        routerViewModel.speakApplyStatus.value = 0
        loadHandsUpList()
    }

    /**
     * Role checks run once here, so which streams get wired depends on the user's role at call
     * time. Every subscription goes into compositeDisposable, which onCleared releases.
     */
    override fun subscribe() {
        liveRoom.speakQueueVM.apply {
            // Apply and apply-deny events both reload the hands-up list, so the list refreshes
            // when an entry is added or rejected.
            val disposable = observableOfSpeakApply
                .mergeWith(observableOfSpeakApplyDeny)
                .subscribe { loadHandsUpList() }
            compositeDisposable.add(disposable)
        }

        liveRoom.speakQueueVM.apply {
            // Every speak response reloads the list; the self-filtered response handler further
            // down reloads nothing.
            val disposable = observableOfSpeakResponse
                .subscribe { loadHandsUpList() }

            compositeDisposable.add(disposable)
        }
        if (liveRoom.isTeacherOrAssistant || liveRoom.isGroupTeacherOrAssistant) {
            showTeacherMenu.value = liveRoom.isGroupTeacherOrAssistant
        } else {
            showStudentMenu.value = Unit
        }

        compositeDisposable.add(liveRoom.observableOfH5PPTAuth
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showH5PPTAuth.value = it })

        if (liveRoom.isTeacherOrAssistant && !liveRoom.isGroupTeacherOrAssistant) {
            // Only a non-group teacher or assistant gets this; a refused apply result shows the
            // speaker-full toast. showToastMessage posts its value, so this needs no main-thread
            // hop.
            val disposable = liveRoom.speakQueueVM.observableOfSpeakApplyResResult
                .subscribe {
                    if (!it.isApplyAgreed) {
                        showToastMessage(R.string.live_speaker_is_full_tip)
                    }
                }
            compositeDisposable.add(disposable)
        }

        val mainThread = AndroidSchedulers.mainThread()
        val disposable = liveRoom.observableOfBroadcastBegin
            .observeOn(mainThread)
            .subscribe { broadcastModel ->
                when {
                    // Only status true acts: a pending request (1) is withdrawn, and an on-stage
                    // user (2) reports speak off and leaves the stage. Status 0 or a false status
                    // does nothing.
                    broadcastModel.status -> when (routerViewModel.speakApplyStatus.value) {
                        1 -> {
                            routerViewModel.speakApplyStatus.value = 0
                            liveRoom.speakQueueVM.cancelSpeakApply()
                            showSpeakApplyCanceled.value = Unit
                        }
                        2 -> {
                            liveRoom.mediaVM.updateSpeakStatus(false)
                            cancelStudentSpeaking()
                        }
                    }
                }
            }

        compositeDisposable.add(disposable)

        val disposable1 = liveRoom.observableOfClassEnd
            .observeOn(mainThread)
            .subscribe {
                // At class end, an on-stage user is taken off stage, a pending request is
                // withdrawn, and an idle assistant stops publishing.
                when (routerViewModel.speakApplyStatus.value) {
                    2 -> {
                        routerViewModel.speakApplyStatus.value = 0
                        disableSpeakerMode()
                        showSpeakApplyCanceled.value = Unit

                        if (isDrawing()) {
                            // navigateToPPTDrawing does not touch drawingMode, so it is reset to
                            // Normal by hand on the next line.
                            navigateToPPTDrawing(false)
                            drawingMode = PPTEditMode.Normal
                        }

                    }
                    1 -> {
                        routerViewModel.speakApplyStatus.value = 0
                        liveRoom.speakQueueVM.cancelSpeakApply()
                        showSpeakApplyCanceled.value = Unit
                    }
                    else -> {
                        // Only an assistant who was neither pending nor on stage reaches this.
                        if (liveRoom.currentUser != null && liveRoom.currentUser.type == LPConstants.LPUserType.Assistant) {
                            disableAssistant()
                        }
                    }
                }

                // Cleared in every branch, so a grant that arrives after the next class start is
                // not dropped as a repeat by the brush-grant handler.
                isGetDrawingAuth = false

            }
        compositeDisposable.add(disposable1)

        if (liveRoom.currentUser.type == LPConstants.LPUserType.Student && liveRoom.roomInfo.roomType != LPConstants.LPRoomType.Multi) {
            // isEnableDrawing runs before the status becomes 2, so its partner-config branch sees
            // the earlier status.
            showAutoSpeak.value = isEnableDrawing()
            // 自动上台
            routerViewModel.speakApplyStatus.value = 2
        }

        val disposable2 = liveRoom.observableOfSpeakInvite.observeOn(mainThread)
            .subscribe {
                if (liveRoom.currentUser.userId == it.to) {
                    showSpeakInviteDlg.value = it.invite
                }
            }
        compositeDisposable.add(disposable2)

        if (liveRoom.isAudition) {
            setAudition.value = Unit
        }

        val disposable3 = liveRoom.observableOfAdminAuth.observeOn(mainThread)
            .subscribe {
                // Losing painter rights forces the board back to Normal mode before the assistant
                // menu gets the new auth model.
                if (!it.painter) {
                    navigateToPPTDrawing(false)
                }
                showAssistantMenu.value = it
            }
        compositeDisposable.add(disposable3)

        // Camera and mic on/off states are mirrored unchanged into the status LiveData.
        compositeDisposable.add(liveRoom.recorder.observableOfCameraOn.observeOn(mainThread)
            .subscribe { showVideoStatus.value = it })
        compositeDisposable.add(liveRoom.recorder.observableOfMicOn.observeOn(mainThread)
            .subscribe { showAudioStatus.value = it })

        if (!liveRoom.isTeacherOrAssistant) {
            // Stops publishing for non-teacher roles. A group role whose isTeacherOrAssistant is
            // false also lands here: enableSpeakerMode stays untouched, but publishing still
            // stops.
            disableSpeakerMode()
        }

        // If the class is already running, speaker mode is set now; otherwise the class-start
        // stream below sets it.
        if (liveRoom.isClassStarted) {
            initSpeakerModeLiveData()
        }

        val disposable4 = liveRoom.observableOfClassStart.observeOn(mainThread)
            .subscribe {
                initSpeakerModeLiveData()
            }
        compositeDisposable.add(disposable4)

        val disposable5 = liveRoom.observableOfForbidAllAudioStatus
            .subscribe {
                // A room-wide audio ban detaches the mic only for users who are not teacher or
                // assistant and have it attached. This runs on the emitting thread.
                if (it && !liveRoom.isTeacherOrAssistant && liveRoom.recorder.isAudioAttached) {
                    liveRoom.recorder.detachAudio()
                }
            }
        compositeDisposable.add(disposable5)


        // Teachers skip every stream below; assistants and students get them all.
        if (liveRoom.currentUser.type != LPConstants.LPUserType.Teacher) {
            val disposable6 =
                liveRoom.speakQueueVM.observableOfMediaDeny.observeOn(mainThread).subscribe {
                    // The deny notice shows only when nothing was attached. Whatever is attached
                    // is then detached, and a detached camera also tells the router to drop local
                    // video.
                    if (!liveRoom.recorder.isAudioAttached && !liveRoom.recorder.isVideoAttached) {
                        showForceSpeakDenyByServer.value = Unit
                    }
                    if (liveRoom.recorder.isAudioAttached) {
                        liveRoom.recorder.detachAudio()
                    }
                    if (liveRoom.recorder.isVideoAttached) {
                        liveRoom.recorder.detachVideo()
                        routerViewModel.actionAttachLocalVideo.value = false
                    }
                    // Outside Multi rooms the user stays on stage, so the auto-speak prompt is
                    // re-posted with the current drawing permission.
                    if (liveRoom.roomInfo.roomType != LPConstants.LPRoomType.Multi) {
                        showAutoSpeak.value = isEnableDrawing()
                    }
                }

            compositeDisposable.add(disposable6)

            val disposable7 =
                liveRoom.speakQueueVM.observableOfSpeakApplyDeny.observeOn(mainThread).subscribe {
                    // A server-side deny resets the status to idle and withdraws the request.
                    routerViewModel.speakApplyStatus.value = 0
                    liveRoom.speakQueueVM.cancelSpeakApply()
                    showSpeakClosedByServer.value = Unit
                }

            compositeDisposable.add(disposable7)

            val disposable8 = liveRoom.speakQueueVM.observableOfMediaControl
                .observeOn(mainThread)
                .subscribe { mediaControlModel ->
                    if (liveRoom.currentUser.type == LPConstants.LPUserType.Assistant) {
                        showAssistantMediaControl(mediaControlModel)
                    } else {
                        showStudentMediaControl(mediaControlModel)
                    }
                }

            compositeDisposable.add(disposable8)


            val disposable9 =
                liveRoom.speakQueueVM.observableOfSpeakResponse.observeOn(mainThread)
                    .filter {
                        // Only responses about the current user pass the filter.
                        it.getUser().userId == liveRoom.currentUser.userId
                    }.subscribe { model ->
                        val applyAgreed = model.isApplyAgreed
                        // On agreement, the user is put on stage and only missing devices are
                        // requested. With auto camera on, a mic already attached and no camera,
                        // only actionAttachLocalVideo fires. A null recorder compares as not
                        // false, so it requests nothing.
                        if (applyAgreed) {
                            routerViewModel.exitFullScreen()
                            routerViewModel.speakApplyStatus.value = 2
                            enableSpeakerMode.value = true
                            showSpeakApplyAgreed.value = isEnableDrawing()

                            if (liveRoom.autoOpenCameraStatus) {
                                val needVideo = liveRoom.recorder?.isVideoAttached == false
                                val needAudio = liveRoom.recorder?.isAudioAttached == false
                                if (needVideo && needAudio) {
                                    routerViewModel.actionAttachLocalAVideo.value = true
                                } else if (needVideo) {
                                    routerViewModel.actionAttachLocalVideo.value = true
                                } else if (needAudio) {
                                    routerViewModel.actionAttachLocalAudio.value = true
                                }
                            } else if (liveRoom.recorder?.isAudioAttached == false) {
                                routerViewModel.actionAttachLocalAudio.value = true
                            }
                        } else {
                            routerViewModel.speakApplyStatus.value = 0

                            // No refusal notice is shown when the current user sent the response.
                            if (model.senderUserId != liveRoom.currentUser.userId) {
                                showSpeakApplyDisagreed.value = Unit
                            }
                        }
                    }

            compositeDisposable.add(disposable9)

            val disposable10 =
                liveRoom.speakQueueVM.publishSubjectOfStudentDrawingAuth.delay(200, TimeUnit.MILLISECONDS)
                    .observeOn(mainThread)
                    .subscribe { canDraw ->
                        when (canDraw) {
                            false -> {
                                if (!isGetDrawingAuth) {
                                    return@subscribe
                                }
                                showPPTDrawBtn.value = false
                                isGetDrawingAuth = false
                            }
                            else -> {
                                if (isGetDrawingAuth) {
                                    return@subscribe
                                }
                                showPPTDrawBtn.value = true
                                isGetDrawingAuth = true
                            }
                        }
                        navigateToPPTDrawing(false)
                        drawingMode = PPTEditMode.Normal
                    }
            compositeDisposable.add(disposable10)

        }

    }

    /**
     * Used for an idle assistant at class end: stops publishing and drops local video.
     */
    private fun disableAssistant() {
        liveRoom.recorder.stopPublishing()
        routerViewModel.actionAttachLocalVideo.value = false
    }

    fun canStudentDraw(): Boolean {
        return routerViewModel.canStudentDraw()
    }

    /**
     * Speaker mode is on for students outside Multi rooms and for any teacher or assistant role,
     * and off otherwise. Those students are also put on stage (status 2).
     */
    private fun initSpeakerModeLiveData() {
        if ((liveRoom.currentUser.type == LPConstants.LPUserType.Student && liveRoom.roomInfo.roomType != LPConstants.LPRoomType.Multi)
            || liveRoom.isTeacherOrAssistant || liveRoom.isGroupTeacherOrAssistant
        ) {
            enableSpeakerMode.value = true
        } else {
            enableSpeakerMode.value = false
        }

        if (liveRoom.currentUser.type == LPConstants.LPUserType.Student && liveRoom.roomInfo.roomType != LPConstants.LPRoomType.Multi) {
            routerViewModel.speakApplyStatus.value = 2
        }
    }


    /**
     * Any mode other than Normal, including the initial null, counts as drawing.
     */
    private fun isDrawing(): Boolean {
        return drawingMode != PPTEditMode.Normal
    }

    /**
     * A refusal turns speaker mode off and cancels drawing. An agreement syncs each device to its
     * flag and acts only on a mismatch: isAudioOn with a detached mic requests the mic, and
     * matching states do nothing.
     */
    private fun showAssistantMediaControl(mediaControlModel: IMediaControlModel) {
        if (!mediaControlModel.isApplyAgreed) {
            disableSpeakerMode()
            if (isDrawing()) {
                cancelDrawingAuth()
            }
        } else {
            if (mediaControlModel.isAudioOn && !liveRoom.recorder.isAudioAttached) {
                routerViewModel.actionAttachLocalAudio.value = true
            } else if (!mediaControlModel.isAudioOn && liveRoom.recorder.isAudioAttached) {
                liveRoom.recorder.detachAudio()
            }

            if (mediaControlModel.isVideoOn && !liveRoom.recorder.isVideoAttached) {
                routerViewModel.actionAttachLocalVideo.value = true
            } else if (!mediaControlModel.isVideoOn && liveRoom.recorder.isVideoAttached) {
                routerViewModel.actionAttachLocalVideo.value = false
            }
        }
    }

    /**
     * Goes through changeDrawingStatus, so drawingMode becomes Normal along with the router
     * action.
     */
    private fun cancelDrawingAuth() {
        changeDrawingStatus(ShapeChangeData(SelectSrc.Brush, PPTEditMode.Normal, null))
    }

    /**
     * The role check gates only the LiveData; publishing stops and local video drops for every
     * caller.
     */
    private fun disableSpeakerMode() {
        if (!liveRoom.isTeacherOrAssistant && !liveRoom.isGroupTeacherOrAssistant) {
            enableSpeakerMode.value = false
        }
        liveRoom.recorder.stopPublishing()
        routerViewModel.actionAttachLocalVideo.value = false
    }

    /**
     * Shared teardown for leaving the stage: idle status, publishing stopped, cancel notice, and
     * drawing cancelled if active.
     */
    private fun cancelStudentSpeaking() {
        routerViewModel.speakApplyStatus.value = 0
        disableSpeakerMode()
        showSpeakApplyCanceled.value = Unit

        if (isDrawing()) {
            cancelDrawingAuth()
        }
    }

    /**
     * An agreed control for an on-stage student syncs devices, while an agreed control for an
     * off-stage student is a forced speak that puts them on stage. A refusal sets the status to
     * idle; only Multi rooms also turn speaker mode off and cancel drawing.
     */
    private fun showStudentMediaControl(mediaControlModel: IMediaControlModel) {
        if (mediaControlModel.isApplyAgreed) {
            if (routerViewModel.speakApplyStatus.value == 2) {
                if (mediaControlModel.isAudioOn) {
                    // Unlike the camera, the mic is requested whenever isAudioOn is true, even if
                    // already attached.
                    routerViewModel.actionAttachLocalAudio.value = true
                } else if (liveRoom.recorder.isAudioAttached) {
                    liveRoom.recorder.detachAudio()
                }

                if (mediaControlModel.isVideoOn && !liveRoom.recorder.isVideoAttached) {
                    routerViewModel.actionAttachLocalVideo.value = true
                } else if (!mediaControlModel.isVideoOn && liveRoom.recorder.isVideoAttached) {
                    routerViewModel.actionAttachLocalVideo.value = false
                }
            } else {
                routerViewModel.speakApplyStatus.value = 2
                enableSpeakerMode.value = true
                showForceSpeak.value = isEnableDrawing()
                showForceSpeakDlg(mediaControlModel)
            }
        } else {
            routerViewModel.speakApplyStatus.value = 0

            if (liveRoom.roomInfo.roomType === LPConstants.LPRoomType.Multi) {
                disableSpeakerMode()
                if (isDrawing()) {
                    cancelDrawingAuth()
                }
            } else {
                routerViewModel.actionAttachLocalVideo.value = false
                liveRoom.recorder.stopPublishing()
            }


            // The teacher-closed notice is skipped when the user sent it, and its value is whether
            // the room is SmallGroup.
            if (mediaControlModel.senderUserId != liveRoom.currentUser.userId) {
                showSpeakClosedByTeacher.value =
                    (liveRoom.roomInfo.roomType === LPConstants.LPRoomType.SmallGroup)
            }
        }
        // Runs after either branch: in a Multi room, a model with both devices off takes the user
        // off stage even if isApplyAgreed was true.
        if (!mediaControlModel.isAudioOn && !mediaControlModel.isVideoOn && liveRoom.roomInfo.roomType === LPConstants.LPRoomType.Multi) {
            cancelStudentSpeaking()
        }
    }

    private fun showForceSpeakDlg(mediaControlModel: IMediaControlModel) {
        // The cast throws ClassCastException for any other IMediaControlModel implementation.
        mediaControlModel as LPResRoomMediaControlModel
        // Auto camera with audio requests both and keeps tip_all; auto camera alone gives the
        // video tip; audio alone gives the audio tip. Neither attaches nothing and still shows
        // tip_all.
        var message = R.string.live_force_speak_tip_all

        if (liveRoom.autoOpenCameraStatus && mediaControlModel.isAudioOn) {
            routerViewModel.actionAttachLocalAVideo.value = true
        } else if (liveRoom.autoOpenCameraStatus) {
            routerViewModel.actionAttachLocalVideo.value = true
            message = R.string.live_force_speak_tip_video
        } else if (mediaControlModel.isAudioOn) {
            routerViewModel.actionAttachLocalAudio.value = true
            message = R.string.live_force_speak_tip_audio
        }
        showForceSpeakDlg.value = message
    }

    fun isTeacherOrAssistant(): Boolean {
        return routerViewModel.liveRoom.isTeacherOrAssistant || routerViewModel.liveRoom.isGroupTeacherOrAssistant
    }

    /**
     * Teachers can always draw. Assistants can draw unless adminAuth.painter is explicitly false,
     * and a null adminAuth counts as allowed. Other users get false while broadcastStatus is true;
     * otherwise they need the brush grant or the partner-config case below.
     */
    fun isEnableDrawing(): Boolean {
        return when (liveRoom.currentUser.type) {
            LPConstants.LPUserType.Teacher -> true
            LPConstants.LPUserType.Assistant -> liveRoom.adminAuth?.painter != false
            else -> {
                if (routerViewModel.broadcastStatus.value == true) {
                    return false
                }
                // Without explicit drawing auth, a student on stage may draw only when the partner config allows it
                isGetDrawingAuth || (liveRoom.partnerConfig.liveDisableGrantStudentBrush == 1
                        && routerViewModel.speakApplyStatus.value == 2)
            }
        }
    }

    /**
     * Uses postValue, so stream handlers on any thread can call it.
     */
    private fun loadHandsUpList() {
        handsUpList.postValue(liveRoom.speakQueueVM.applyList)
        hasRead.postValue(false)
    }

    /**
     * Checks run in order: the router's student draw gate, then the assistant's painter flag (a
     * null adminAuth passes), then class start. Before class a non-teacher role may still switch
     * back to Normal but not into any other mode.
     */
    fun changeDrawing(data: ShapeChangeData) {
        if (!routerViewModel.canStudentDraw()) {
            showToastMessage(R.string.live_cant_draw)
            return
        }
        if (liveRoom.currentUser.type == LPConstants.LPUserType.Assistant) {
            liveRoom.adminAuth?.let {
                if (!it.painter) {
                    showToastMessage(R.string.live_room_paint_permission_forbid)
                    return
                }
            }
        }

        if (!liveRoom.isTeacherOrAssistant && !liveRoom.isGroupTeacherOrAssistant && !liveRoom.isClassStarted) {
            if (data.pptEditMode != PPTEditMode.Normal) {
                showToastMessage(R.string.live_cant_draw_class_not_start)
                return
            }
        }
        changeDrawingStatus(data)
    }

    fun canStartClass(): Boolean {
        return enableStartClass(routerViewModel.liveRoom)
    }

    fun startClass() {
        liveRoom.requestClassStart()
    }

    /**
     * Posts to the base class's toast LiveData, so it can be called off the main thread.
     */
    private fun showToastMessage(@StringRes stringRes: Int) {
        showToastMessage.postValue(stringRes)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases every stream subscription made in subscribe().
        LPRxUtils.dispose(compositeDisposable)
    }

    /**
     * Always selects the Doodle brush; true would pick ShapeMode, but every call here passes
     * false. drawingMode is left unchanged.
     */
    private fun navigateToPPTDrawing(isInDrawing: Boolean) {
        routerViewModel.actionNavigateToPPTDrawing.value = ShapeChangeData(
            SelectSrc.Brush,
            if (isInDrawing) PPTEditMode.ShapeMode else PPTEditMode.Normal,
            ShapeType.Doodle
        )
    }

    /**
     * Keeps drawingMode in step with the mode sent to the router; isDrawing depends on it.
     */
    fun changeDrawingStatus(data: ShapeChangeData) {
        drawingMode = data.pptEditMode
        routerViewModel.actionNavigateToPPTDrawing.value = data
    }

    /**
     * The reply is sent for any value, but only 1 is treated as acceptance. Acceptance puts the
     * user on stage and requests missing devices the same way as an agreed speak response; a null
     * recorder requests nothing.
     */
    fun onSpeakInvite(response: Int) {
        liveRoom.speakQueueVM.sendSpeakInvite(response)
        if (response == 1) {
            liveRoom.mediaVM.updateSpeakStatus(true)
            routerViewModel.speakApplyStatus.value = 2

            if (liveRoom.autoOpenCameraStatus) {
                val needVideo = liveRoom.recorder != null && !liveRoom.recorder.isVideoAttached
                val needAudio = liveRoom.recorder != null && !liveRoom.recorder.isAudioAttached
                if (needVideo && needAudio) {
                    routerViewModel.actionAttachLocalAVideo.value = true
                } else if (needVideo) {
                    routerViewModel.actionAttachLocalVideo.value = true
                } else if (needAudio) {
                    routerViewModel.actionAttachLocalAudio.value = true
                }
            } else {
                if (liveRoom.recorder != null && !liveRoom.recorder.isAudioAttached) {
                    routerViewModel.actionAttachLocalAudio.value = true
                }
            }
            showForceSpeak.value = isEnableDrawing()
            enableSpeakerMode.value = true
        }
    }

    /**
     * Detaching the mic stops publishing too when the camera is also off; attaching goes through
     * the router's audio action.
     */
    fun changeAudio() {
        if (liveRoom.recorder.isAudioAttached) {
            liveRoom.recorder.detachAudio()
            if (!liveRoom.recorder.isVideoAttached) {
                liveRoom.recorder.stopPublishing()
            }
        } else {
            routerViewModel.actionAttachLocalAudio.value = true
        }
    }

    /**
     * Audio-only rooms reject the toggle. Turning the camera off stops publishing only if the mic
     * is off too; turning it on calls publish() before asking the router to attach video.
     */
    fun changeVideo() {
        if (liveRoom.roomMediaType == LPConstants.LPMediaType.Audio) {
            showToastMessage(R.string.live_audio_room_error)
            return
        }
        if (liveRoom.recorder.isVideoAttached) {
            routerViewModel.actionAttachLocalVideo.value = false
            if (!liveRoom.recorder.isAudioAttached) {
                liveRoom.recorder.stopPublishing()
            }
        } else {
            liveRoom.recorder.publish()
            routerViewModel.actionAttachLocalVideo.value = true
        }
    }

    /**
     * Works as a toggle on the status: idle sends a request unless hand raising is forbidden,
     * pending withdraws it, and on stage leaves the stage. A null status matches no branch and
     * does nothing.
     */
    fun speakApply() {
        if (!liveRoom.isClassStarted) {
            showToastMessage(R.string.live_hand_up_error)
            return
        }
        when (routerViewModel.speakApplyStatus.value) {
            0 -> {
                if (liveRoom.forbidRaiseHandStatus) {
                    showToastMessage(R.string.live_forbid_raise_hand)
                    return
                }
                liveRoom.speakQueueVM.requestSpeakApply(object :
                    OnSpeakApplyCountDownListener {
                    override fun onTimeCountDown(count: Int, total: Int) {
                        // For count 3 of total 10 this posts (7, 10).
                        showSpeakApplyCountDown.value = (total - count) to total
                    }

                    override fun onTimeOut() {
                        // On timeout the request is withdrawn and the status returns to idle
                        // before the timeout toast.
                        routerViewModel.speakApplyStatus.value = 0
                        liveRoom.speakQueueVM.cancelSpeakApply()
                        showSpeakApplyCanceled.value = Unit
                        showToastMessage(R.string.live_media_speak_apply_timeout)
                    }
                })
                // Set after requestSpeakApply returns, so a later withdraw or timeout starts from
                // the pending status.
                routerViewModel.speakApplyStatus.value = 1
                showToastMessage(R.string.live_waiting_speak_apply_agree)
            }
            1 -> {
                routerViewModel.speakApplyStatus.value = 0
                liveRoom.speakQueueVM.cancelSpeakApply()
                showSpeakApplyCanceled.value = Unit
            }
            2 -> {
                liveRoom.mediaVM.updateSpeakStatus(false)
                cancelStudentSpeaking()
            }
        }
    }

}
