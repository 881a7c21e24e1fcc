/*
 * Shows one remote participant's media inside a speaker list, with a name label, status
 * placeholders, an award button and an optional playback controller. After construction, the base
 * item fills the video container. This item decides what covers it when the camera is off.
 * `videoState`, `audioState` and `videoCloseBgUrl` are shared state. They are written by
 * `setMediaModel` and by the online-user update stream, and `showVideoClose` reads them to pick an
 * icon, a text or a cover image loaded with Glide. For warming-up videos, an inflated controller
 * drives the RTMP player through seek, pause and zoom, while a 500 ms timer mirrors playback
 * position back into it. `onDestroy` must run to dispose the subscriptions and timer and to detach
 * the loading listener.
 */
package com.baijiayun.liveuiee.spealist

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.livecore.models.launch.LPAwardConfig
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutItemVideoBinding
import com.baijiayun.liveuibase.databinding.BjyLayoutCoverPlayerControllerBinding
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.getFormatterTime
import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.utils.unDisplayViewSize
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.AwardPopupWindow
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import com.baijiayun.liveuiee.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Also a LifecycleObserver, so `onDestroy` below fires when the owning lifecycle reaches
 * ON_DESTROY.
 */
open class LiveEERemoteVideoItem(rootView: ViewGroup, media: IMediaModel, routerViewModel: RouterViewModel) : RemoteItem(rootView, media, routerViewModel), LifecycleObserver {

    /**
     * Subscription of the 500 ms progress poll. It is replaced by each `startTimer` call and
     * disposed when a non-warming-up stream becomes ready or the item is destroyed.
     */
    private var disposableOfTimer: Disposable? = null

    override fun getView(): ViewGroup = container

    private fun getString(@StringRes resId: Int): String = context.getString(resId)
    /**
     * Created on the first award click that needs a popup, then reused and toggled on later
     * clicks.
     */
    private var awardPopupWindow: AwardPopupWindow? = null
    lateinit var rootBinding: BjyBaseLayoutItemVideoBinding

    /**
     * A copy of the placeholder image's layout params, saved before it is stretched to fill the
     * tile. Non-null means the image is currently in the stretched, cover-image layout; restoring
     * clears it again.
     */
    private var originParams: LinearLayout.LayoutParams? = null
    private var isMax = false

    /**
     * Lazy because `rootBinding` is only assigned in `init`. The first access must come after that
     * assignment, which `refreshNameTable` in `init` respects.
     */
    val speakerNameTv by lazy { rootBinding.itemLocalSpeakerName }
    private val coverViewStub by lazy { rootBinding.coverViewStub }

    /**
     * True when `initAward` found zero or several enabled award configs. Clicks then open the
     * popup to choose an award instead of requesting one directly.
     */
    private var availablePopupWindow = false
    /**
     * Both states start as Normal. They only change when a user model carries a non-null state, so
     * a null state keeps the previous value.
     */
    private var videoState: LPConstants.MediaState = LPConstants.MediaState.Normal
    private var audioState: LPConstants.MediaState = LPConstants.MediaState.Normal

    /**
     * Both stay null unless warming-up video is enabled when the item is built. Every use goes
     * through safe calls for that reason.
     */
    private var playerControllerContainer: ViewGroup? = null
    private var coverBinding: BjyLayoutCoverPlayerControllerBinding? = null

    /**
     * PPT/video sync is offered only when the room enables it, this tile is the presenter's video
     * and class has started.
     */
    private fun canSyncPPTVideo(): Boolean {
        return liveRoom!!.isSyncPPTVideo && isPresenterVideo() && liveRoom!!.isClassStarted
    }

    override fun getUser(): IUserModel {
        return mediaModel.user
    }

    /**
     * Copies the cover URL and media states from the user only when it is an `LPUserModel`, then
     * refreshes the item type and the name label for the new model.
     */
    override fun setMediaModel(_mediaModel: IMediaModel) {
        mediaModel = _mediaModel
        (_mediaModel.user as? LPUserModel)?.let { user ->
            videoCloseBgUrl = user.cameraCover
            user.audioState?.let {
                audioState = it
            }
            user.videoState?.let {
                videoState = it
            }
        }
        refreshItemType()
        refreshNameTable()
    }

    /**
     * Counts enabled award configs and keeps the last one. One enabled config gives the "like"
     * icon and a direct award request. With two enabled configs, `exists` is 2, so the default
     * icon and popup mode are used; zero enabled configs also falls into that branch because
     * `config` stays null. A null config list returns early and leaves popup mode off.
     */
    private fun initAward() {
        val awards = routerListener.liveRoom.awardConfigs ?: return
        var exists = 0
        var config: LPAwardConfig? = null
        for (c in awards) {
            if (c.isEnable == 1) {
                exists += 1
                config = c
            }
        }
        if (exists <= 1 && config != null) {
            rootBinding.itemAwardIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.base_ic_award_like))
        } else {
            rootBinding.itemAwardIcon.setImageResource(R.drawable.base_ic_video_award_default)
            availablePopupWindow = true
        }
    }

    private var videoCloseBgUrl: String? = ""
    private val disposables = CompositeDisposable()

    /**
     * True when this user's id matches the room presenter's id, or when the id is the literal
     * "-1".
     */
    private fun isPresenter(): Boolean {
        return liveRoom!!.presenterUser?.userId == mediaModel?.user?.userId || mediaModel?.user?.userId == "-1"
    }

    /**
     * In mix mode the tile counts as the presenter's only when a presenter is set and its identity
     * is "-1". Otherwise the identity must equal the presenter's user id.
     */
    override fun isPresenterVideo(): Boolean {
        return if (liveRoom!!.speakQueueVM.isMixModeOn) {
            !routerListener.liveRoom.speakQueueVM.presenter.isNullOrEmpty() && identity == "-1"
        } else {
            identity == routerListener.liveRoom.presenterUser?.userId
        }
    }

    override fun enableClearScreen(): Boolean {
        return true
    }

    override fun initView() {
    }

    /**
     * The presenter's tile is the main item, and every other tile is a speaker item.
     */
    override fun getSwitchableType(): SwitchableType {
        return if (isPresenterVideo()) {
            SwitchableType.MainItem
        } else {
            SwitchableType.SpeakItem
        }
    }

    /**
     * Order matters here. The layout is inflated without attaching to `rootView`, then bound. The
     * base-class containers are assigned before click registration. Name rendering and the
     * user-update subscription need `rootBinding` to exist.
     */
    init {
        container = LayoutInflater.from(context).inflate(com.baijiayun.liveuibase.R.layout.bjy_base_layout_item_video, rootView, false) as ViewGroup
        rootBinding = BjyBaseLayoutItemVideoBinding.bind(container)
        videoContainer = rootBinding.itemLocalSpeakerAvatarContainer
        loadingContainer = rootBinding.itemSpeakSpeakerLoadingContainer
        loadingImageView = rootBinding.itemSpeakSpeakerLoadingImg
        registerClickEvent(container)
        refreshNameTable()
        observeActions()

        (mediaModel.user as? LPUserModel)?.let {
            videoCloseBgUrl = it.cameraCover
        }

        // The award button is wired and shown only when the local user is an admin and this tile
        // belongs to a student.
        liveRoom?.let { lpRoom ->
            if (isAdmin(lpRoom) && mediaModel.user.type == LPConstants.LPUserType.Student) {
                rootBinding.itemAwardContainer.setOnClickListener { v ->
                    if (availablePopupWindow) {
                        if (awardPopupWindow == null) {
                            awardPopupWindow = AwardPopupWindow(context) { user, awardKey ->
                                routerListener.requestAward(user, awardKey)
                            }
                        }
                        // A second click while the popup is open closes it. Otherwise the popup is
                        // pointed at this tile's user and anchored to the clicked view.
                        if (awardPopupWindow!!.isShowing) {
                            awardPopupWindow!!.dismiss()
                        } else {
                            awardPopupWindow!!.userModel = mediaModel.user
                            awardPopupWindow!!.show(v)
                        }
                    } else {
                        routerViewModel.requestAward(mediaModel.user)
                    }
                }
                rootBinding.itemAwardContainer.visibility = View.VISIBLE
            }
        }
        initAward()

        // A ViewStub leaves its parent once inflated, so the non-null parent check keeps the
        // controller from being inflated twice.
        var warmingUpFlag = liveRoom?.speakQueueVM?.enableWarmingUpVideo() == true
        if (warmingUpFlag && coverViewStub?.parent != null) {
            playerControllerContainer = coverViewStub!!.inflate() as ConstraintLayout
            coverBinding = BjyLayoutCoverPlayerControllerBinding.bind(playerControllerContainer!!)
        }
        coverBinding?.apply {
            coverPlayerControllerImageViewPlayState.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.bjy_live_sel_play_state))
            coverPlayerControllerImageViewPlayZoom.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.bjy_live_sel_play_zoom))
            coverPlayerControllerSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek the stream. Progress set by the timer through
                    // `onPlayingProgressChange` also fires this callback but is ignored.
                    if (fromUser) {
                        player?.seekRtmpStream(identity, progress)
                        onPlayingProgressChange(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
            // A selected play button means playback is paused. A click resumes or pauses the
            // stream to match, then flips the selection.
            coverPlayerControllerImageViewPlayState.setOnClickListener { imageViewPlayState ->
                val state = imageViewPlayState.isSelected
                if (state) {
                    player?.resumeRtmpStream(identity)
                } else {
                    player?.pauseRtmpStream(identity)
                }
                imageViewPlayState.isSelected = !state
            }
            // The zoom button's selected state means full screen. A click requests the opposite
            // state and also switches the screen orientation through `onSwitchFullScreen`.
            coverPlayerControllerImageViewPlayZoom.setOnClickListener { imageViewPlayZoom ->
                val zoom = imageViewPlayZoom.isSelected
                switchToFullScreen(!zoom)
                onSwitchFullScreen(!zoom)
            }
        }

        // A partner default of 0 selects ORIGINAL resolution, and any other value selects HIGH.
        if (enableShowResolutionText()) {
            setCDNResolution(if (liveRoom!!.partnerConfig.liveDefaultCdnResolution == 0) LPConstants.LPCDNResolution.ORIGINAL else LPConstants.LPCDNResolution.HIGH)
        }
    }

    /**
     * Switches the placeholder between two layouts. Zoomed shows a cover image stretched and
     * center-cropped with the caption hidden. Unzoomed shows a centered icon with the caption. The
     * `originParams` checks make repeated calls with the same flag leave the saved params alone,
     * so the original size is never overwritten by the stretched one.
     */
    private fun setVideoCloseImageState(isZoom: Boolean, drawable: Drawable?) {
        if (!isZoom && originParams != null) {
            rootBinding.itemStatusPlaceholderIv.layoutParams = originParams
            rootBinding.itemStatusPlaceholderIv.scaleType = ImageView.ScaleType.FIT_CENTER
            originParams = null
        } else if (isZoom && originParams == null) {
            val b = rootBinding.itemStatusPlaceholderIv.layoutParams as LinearLayout.LayoutParams
            // Copied with the copy constructor, so the MATCH_PARENT edits to `b` below do not
            // change the saved original.
            originParams = LinearLayout.LayoutParams(b)
            b.width = ViewGroup.LayoutParams.MATCH_PARENT
            b.height = ViewGroup.LayoutParams.MATCH_PARENT
            rootBinding.itemStatusPlaceholderIv.layoutParams = b
            rootBinding.itemStatusPlaceholderIv.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The outer placeholder's height becomes MATCH_PARENT when zoomed and 0 otherwise.
        val layoutParams = rootBinding.itemStatusPlaceholderLl.layoutParams
        layoutParams.height = if (isZoom) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            0
        }

        rootBinding.itemStatusPlaceholderLl.layoutParams = layoutParams

        rootBinding.itemStatusPlaceholderIv.setImageDrawable(drawable)
        rootBinding.itemStatusPlaceholderTv.visibility = if (isZoom) View.GONE else View.VISIBLE
    }

    /**
     * Clears any video view, shows the placeholder and hides the resolution label. The caption and
     * icon are then picked from the last known camera state.
     */
    override fun showVideoClose() {
        videoContainer.removeAllViews()
        rootBinding.itemStatusPlaceholderLl.visibility = View.VISIBLE
        rootBinding.itemCdnResolution.visibility = View.INVISIBLE
        when (videoState) {
            LPConstants.MediaState.Normal -> {
                showVideoCloseNormal()
            }
            LPConstants.MediaState.Unavailable -> {
                rootBinding.itemStatusPlaceholderTv.text = context.getString(R.string.pad_camera_unavailable)
                setVideoCloseImageState(false, ContextCompat.getDrawable(context, R.drawable.base_ic_video_camera_error))
            }
            LPConstants.MediaState.Backstage -> {
                rootBinding.itemStatusPlaceholderTv.text = context.getString(R.string.pad_camera_backstage)
                setVideoCloseImageState(false, ContextCompat.getDrawable(context, R.drawable.base_ic_video_backstage))
            }
            LPConstants.MediaState.PermissionDeny -> {
                rootBinding.itemStatusPlaceholderTv.text = context.getString(R.string.pad_camera_permissiondeny)
                setVideoCloseImageState(false, ContextCompat.getDrawable(context, R.drawable.base_ic_video_occupied))
            }
            LPConstants.MediaState.Occupied -> {
                rootBinding.itemStatusPlaceholderTv.text = context.getString(R.string.pad_camera_occupied)
                setVideoCloseImageState(false, ContextCompat.getDrawable(context, R.drawable.base_ic_video_occupied))
            }
        }
    }

    /**
     * With no cover URL, the muted-camera icon is shown. Otherwise the URL is rewritten to a
     * scaled variant sized to the image view. If the view has not been measured yet (width <= 0),
     * the URL is left as is. The rewritten URL replaces the stored field.
     */
    private fun showVideoCloseNormal() {
        rootBinding.itemStatusPlaceholderTv.text = context.getString(R.string.pad_camera_closed)
        if (videoCloseBgUrl.isNullOrEmpty()) {
            setVideoCloseImageState(false, ContextCompat.getDrawable(context, R.drawable.base_ic_video_camera_mute))
        } else {
            val log = rootBinding.itemStatusPlaceholderIv
            val size = log.unDisplayViewSize()
            videoCloseBgUrl = if (size[0] <= 0) {
                videoCloseBgUrl
            } else {
                AliCloudImageUtil.getScaledUrl(videoCloseBgUrl, "m_mfit", size[0], size[1])
            }
            // Loads asynchronously. On success the image fills the tile in zoomed mode; on failure
            // the muted-camera icon is shown unzoomed.
            Glide.with(context).load(videoCloseBgUrl)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        setVideoCloseImageState(false, ContextCompat.getDrawable(context, R.drawable.base_ic_video_camera_mute))
                        super.onLoadFailed(errorDrawable)
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        setVideoCloseImageState(true, resource)
                    }

                })
        }
    }

    /**
     * The name stays hidden for warming-up videos even when `hide` is false. The resolution label
     * needs the feature enabled, the label not hidden, and a status other than main video.
     */
    override fun hideNickName(hide: Boolean) {
        super.hideNickName(hide)
        speakerNameTv.visibility = if (hide || mediaModel?.isWarmingUpVideo == true) View.GONE else View.VISIBLE
        rootBinding.itemCdnResolution.visibility = if (!enableShowResolutionText() || hide || status == SwitchableStatus.MainVideo) View.INVISIBLE else View.VISIBLE
    }

    override fun showVideoOpen() {
        rootBinding.itemStatusPlaceholderLl.visibility = View.GONE
        // Names are hidden while the item is in full screen or maximised.
        hideNickName(isInFullScreen || status == SwitchableStatus.MaxScreen)
        rootBinding.itemCdnResolution.visibility = if (!enableShowResolutionText() || status == SwitchableStatus.MainVideo) View.INVISIBLE else View.VISIBLE
    }

    /**
     * For warming-up videos, this starts the progress poll and marks the button as playing. It
     * also sizes the seek bar to the stream duration and shows the current and total times, using
     * 0 when there is no player. Other streams stop any running poll.
     */
    override fun onReadyToPlay(identity: String) {
        super.onReadyToPlay(identity)
        if (mediaModel?.isWarmingUpVideo == true) {
            startTimer(identity)
            coverBinding?.apply {
                coverPlayerControllerImageViewPlayState.isSelected = false
                coverPlayerControllerSeekBar.max = player?.getDurationOfRtmpStream(identity) ?: 0
                coverPlayerControllerTextViewCurrTime.text = getFormatterTime(player?.getCurrentPositionOfRtmpStream(identity) ?: 0)
                coverPlayerControllerTextViewTotalTime.text = getFormatterTime(player?.getDurationOfRtmpStream(identity) ?: 0)
            }
        } else {
            LPRxUtils.dispose(disposableOfTimer)
        }
    }

    /**
     * At the end of a warming-up video, the play button shows as paused and the stream rewinds to
     * 0. The next tap then resumes from the start.
     */
    override fun onPlayComplete(identity: String) {
        super.onPlayComplete(identity)
        if (mediaModel?.isWarmingUpVideo == true) {
            coverBinding?.coverPlayerControllerImageViewPlayState?.isSelected = true
            player?.seekRtmpStream(identity, 0)
        }
    }

    /**
     * Maps the buffered percentage onto the seek bar's scale. For example, 40% with a max of
     * 120000 gives a secondary progress of 48000.
     */
    override fun onBufferingUpdate(identity: String, percent: Int) {
        super.onBufferingUpdate(identity, percent)
        if (mediaModel?.isWarmingUpVideo == true) {
            coverBinding?.coverPlayerControllerSeekBar?.secondaryProgress = (percent * 1f * (coverBinding?.coverPlayerControllerSeekBar?.max ?: 0) / 100).toInt()
        }
    }

    /**
     * Disposes any earlier poll first so only one runs. The interval ticks off the main thread, so
     * results are moved to the main thread before they touch views.
     */
    private fun startTimer(identity: String) {
        LPRxUtils.dispose(disposableOfTimer)
        disposableOfTimer = Observable.interval(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onPlayingProgressChange(player?.getCurrentPositionOfRtmpStream(identity) ?: 0)
            }
    }

    /**
     * Moves the seek bar and the current-time text together, from either the timer or a user drag.
     */
    fun onPlayingProgressChange(position: Int) {
        coverBinding?.coverPlayerControllerSeekBar?.progress = position
        coverBinding?.coverPlayerControllerTextViewCurrTime?.text = getFormatterTime(position)
    }

    /**
     * Builds the label from the user's name after it passes through the phone-number encoding
     * helper. Teachers get the default teacher hint when no custom label exists, or "(label)"
     * otherwise. For a teacher named N with label L, the result is "NL" in the form N(L).
     * Assistants get "(label)" if one is set, but a fixed presenter tag replaces it when
     * `isPresenter()` holds. Other roles show the bare name.
     */
    @SuppressLint("SetTextI18n")
    override fun refreshNameTable() {
        var position = ""
        val user = mediaModel.user
        val userName = CommonUtils.getEncodePhoneNumber(user.name)
        if (user.type == LPConstants.LPUserType.Teacher) {
            val label = liveRoom!!.customizeTeacherLabel
            position = if (TextUtils.isEmpty(label)) context.getString(R.string.live_teacher_hint) else "($label)"
            speakerNameTv.text = "$userName$position"
        } else if (user.type == LPConstants.LPUserType.Assistant) {
            val label = liveRoom!!.customizeAssistantLabel
            if (!TextUtils.isEmpty(label)) {
                position += "($label)"
            }
            position = if (isPresenter()) "(主讲)" else position
            speakerNameTv.text = "$userName$position"
        } else {
            speakerNameTv.text = userName
        }
        // Warming-up videos swap the name label for the playback controller. Other videos show the
        // name and hide the controller.
        if (mediaModel.isWarmingUpVideo) {
            speakerNameTv.visibility = View.GONE
            playerControllerContainer?.visibility = View.VISIBLE
        } else {
            speakerNameTv.visibility = View.VISIBLE
            playerControllerContainer?.visibility = View.GONE
        }
    }

    /**
     * Subscribes, on the main thread, to online-user updates for this tile. In the filter, `&&`
     * binds tighter than `||`. An update is accepted when the user id matches, or when mix mode is
     * on and this tile's identity is "-1".
     */
    fun observeActions() {
        disposables.add(
            liveRoom!!.onlineUserVM.observableOfUserUpdate
                .observeOn(AndroidSchedulers.mainThread())
                .filter { userModel ->
                    userModel.userId == mediaModel.user.userId || liveRoom!!.speakQueueVM.isMixModeOn && identity == "-1"
                }
                .subscribe { userModel ->
                    setVideoCloseUrl(userModel?.cameraCover)
                    userModel.audioState?.let {
                        audioState = it
                    }
                    userModel.videoState?.let {
                        videoState = it
                    }
                    // Redraws only while the placeholder is visible, so a playing video is not
                    // covered by a state change.
                    if (rootBinding.itemStatusPlaceholderLl.visibility == View.VISIBLE) {
                        rootBinding.itemCdnResolution.visibility = View.INVISIBLE
                        when (videoState) {
                            LPConstants.MediaState.Normal -> {
                                showVideoClose()
                            }
                            LPConstants.MediaState.Unavailable -> {
                                rootBinding.itemStatusPlaceholderTv.text = context.getString(R.string.pad_camera_unavailable)
                                setVideoCloseImageState(false, ContextCompat.getDrawable(context, R.drawable.base_ic_video_camera_error))
                            }
                            LPConstants.MediaState.Backstage -> {
                                rootBinding.itemStatusPlaceholderTv.text = context.getString(R.string.pad_camera_backstage)
                                setVideoCloseImageState(false, ContextCompat.getDrawable(context, R.drawable.base_ic_video_backstage))
                            }
                            LPConstants.MediaState.PermissionDeny -> {
                                rootBinding.itemStatusPlaceholderTv.text = context.getString(R.string.pad_camera_permissiondeny)
                                setVideoCloseImageState(false, ContextCompat.getDrawable(context, R.drawable.base_ic_video_occupied))
                            }
                            else -> {
                                rootBinding.itemStatusPlaceholderTv.text = context.getString(R.string.pad_camera_occupied)
                                setVideoCloseImageState(false, ContextCompat.getDrawable(context, R.drawable.base_ic_video_occupied))
                            }
                        }
                    }
                }
        )
    }

    /**
     * Stores the new cover URL and immediately redraws the placeholder if it is showing.
     */
    private fun setVideoCloseUrl(url: String? = "") {
        videoCloseBgUrl = url
        if (rootBinding.itemStatusPlaceholderLl.visibility == View.VISIBLE) {
            showVideoClose()
        }
    }

    /**
     * Shows nothing unless the context is a live-room activity that is neither finishing nor
     * destroyed. Confirming syncs the switch for the room; declining switches only locally.
     */
    private fun showSwitchDialog() {
        val activity = context ?: return
        if (activity is LiveRoomBaseActivity && !activity.isFinishing && !activity.isDestroyed) {
            ThemeMaterialDialogBuilder(activity)
                .title(getString(R.string.live_exit_hint_title))
                .content(getString(R.string.live_pad_sync_video_ppt))
                .positiveText(R.string.live_pad_switch_sync)
                .negativeText(R.string.live_pad_switch_local)
                .negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(activity, R.attr.base_theme_dialog_negative_text_color))
                .onPositive { bjyDialog, dialogAction -> switch2FullScreenSync() }
                .onNegative { bjyDialog, dialogAction -> switch2FullScreenLocal() }
                .show()
        }
    }

    /**
     * Asks the room to swap PPT and video, passing whether this is the presenter's tile, then
     * applies the same switch locally.
     */
    private fun switch2FullScreenSync() {
        liveRoom!!.requestPPTVideoSwitch(isPresenterVideo())
        switch2FullScreenLocal()
    }

    /**
     * Admins get the sync-or-local choice when sync is possible. Everyone else switches locally
     * without a prompt.
     */
    override fun switchPPTVideoSync() {
        if (isAdmin(liveRoom) && canSyncPPTVideo()) {
            showSwitchDialog()
        } else {
            switch2FullScreenLocal()
        }
    }

    /**
     * Runs the base switch and records that the item is maximised.
     */
    private fun switch2FullScreenLocal() {
        super.switchPPTVideoSync()
        isMax = true
    }

    /**
     * Renames and retypes the user only when it is an `LPUserModel`. The label is re-rendered
     * either way.
     */
    fun refreshUserName(userName: String, type: LPConstants.LPUserType) {
        (mediaModel.user as? LPUserModel)?.let {
            it.name = userName
            it.type = type
        }
        refreshNameTable()
    }

    /**
     * Positive counts show the award area with the number. Zero or negative counts leave the
     * current display untouched.
     */
    override fun notifyAwardChange(count: Int) {
        if (count > 0) {
            rootBinding.itemAwardContainer.visibility = View.VISIBLE
            rootBinding.itemAwardCount.text = count.toString()
        }
    }

    /**
     * When a switch toast is shown, the inline label is hidden and the toast carries the text.
     * Otherwise the label shows unless this tile is the main video.
     */
    override fun setCDNResolutionText(cdnResolutionText: String, showCDNResolutionToast: Boolean) {
        super.setCDNResolutionText(cdnResolutionText, showCDNResolutionToast)
        rootBinding.itemCdnResolution.text = cdnResolutionText
        rootBinding.itemCdnResolution.visibility = if (!showCDNResolutionToast && status != SwitchableStatus.MainVideo) View.VISIBLE else View.INVISIBLE
        if (showCDNResolutionToast) {
            ToastCompat.showToast(context, context.getString(R.string.bjy_live_cdn_resolution_switch_tip, cdnResolutionText), Toast.LENGTH_SHORT)
        }
    }

    /**
     * Closes any open dialog, disposes the user-update subscription and the progress poll, and
     * detaches the loading listener from the player. The player is asserted non-null whenever a
     * listener is still set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        onRemove()
        LPRxUtils.dispose(disposables)
        LPRxUtils.dispose(disposableOfTimer)
        loadingListener?.let {
            player!!.removePlayerListener(it)
            loadingListener = null
        }

    }

    /**
     * Dismisses the base item's dialog only if one exists and is showing.
     */
    fun onRemove() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * For warming-up videos, keeps the zoom button's selected state in step with the full-screen
     * state.
     */
    override fun switchToFullScreen(switchFullScreen: Boolean) {
        super.switchToFullScreen(switchFullScreen)
        if (mediaModel?.isWarmingUpVideo == true) {
            coverBinding?.coverPlayerControllerImageViewPlayZoom?.isSelected = switchFullScreen
        }
    }

    /**
     * Forces landscape orientation in full screen and portrait otherwise.
     */
    override fun onSwitchFullScreen(fullScreen: Boolean) {
        super.onSwitchFullScreen(fullScreen)
        context?.requestedOrientation = if (fullScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
