/*
 * Builds and drives the local user's video tile in the speaker list, inflating its layout during
 * construction and wiring the name view, video container, click handling and award badge. Camera
 * on/off events reach it through a subscription created in initView and disposed in onDestroy;
 * each event swaps the live camera view for a closed-camera placeholder and dismisses any open
 * dialogs. Moving the tile to the main area may first ask whether to sync the switch for the whole
 * room, and otherwise goes straight to the base class switch.
 */
package com.baijiayun.liveuiee.spealist

import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleObserver

import com.baijiayun.livecore.models.launch.LPAwardConfig
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutItemVideoBinding
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.speaklist.item.LocalItem
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.hasParentView
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.AwardPopupWindow
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import com.baijiayun.liveuiee.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class LiveEELocalVideoItem(rootView: ViewGroup, routerViewModel: RouterViewModel) : LocalItem(rootView, routerViewModel), LifecycleObserver {

    /**
     * Created in initView and released in onDestroy through LPRxUtils.dispose.
     */
    private var disposableOfCameraOn: Disposable? = null

    /**
     * These lazy lookups search container, so they are only valid after init has assigned it.
     */
    private val videoStatusTv by lazy {
        container.findViewById<TextView>(R.id.item_status_placeholder_tv)
    }
    private val videoStatusContainer by lazy {
        container.findViewById<View>(R.id.item_status_placeholder_ll)
    }
    private val videoStatusIv by lazy {
        container.findViewById<ImageView>(R.id.item_status_placeholder_iv)
    }

    private var awardPopupWindow: AwardPopupWindow? = null
    /**
     * Set by initAward, and read on every award click: true means the click toggles the award
     * popup.
     */
    private var availablePopupWindow = false

    override fun getView(): ViewGroup = container

    fun onRemove() {
        if (dialog?.isShowing == true) dialog.dismiss()
    }

    private lateinit var binding: BjyBaseLayoutItemVideoBinding

    private fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    init {
        // Inflated with attachToRoot false, so the view gets no parent here. container must be set
        // before the binding and the lazy lookups use it.
        container = LayoutInflater.from(context).inflate(R.layout.bjy_base_layout_item_video, rootView, false) as ViewGroup

        binding = BjyBaseLayoutItemVideoBinding.bind(container)
        videoContainer = binding.itemLocalSpeakerAvatarContainer
        speakerName = binding.itemLocalSpeakerName
        refreshNameTable()
        registerClickEvent(container)
        initAward()
        // The popup is built on the first click with the current user and reused afterwards, so
        // later clicks only show or dismiss it.
        binding.itemAwardContainer.setOnClickListener {
            if (availablePopupWindow) {
                if (awardPopupWindow == null) {
                    awardPopupWindow = AwardPopupWindow(context, routerListener.liveRoom.currentUser, null)
                }
                awardPopupWindow?.run {
                    if (isShowing) dismiss()
                    else show(it)
                }
            }
        }
    }

    private fun initAward() {
        // With no configs this returns early, leaving availablePopupWindow false and the layout's
        // default icon in place.
        val configs = routerListener.liveRoom.awardConfigs ?: return
        var fistAward: LPAwardConfig? = null
        var count = 0
        for (config in configs) {
            if (config.isEnable == 1) {
                count++
                fistAward = config
            }
        }
        // a single enabled award gets the like icon, otherwise a chooser popup is used
        availablePopupWindow = if (count <= 1 && fistAward != null) {
            binding.itemAwardIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.base_ic_award_like))
            false
        } else {
            binding.itemAwardIcon.setImageResource(R.drawable.base_ic_video_award_default)
            true
        }
    }

    private val isPresenterVideo: Boolean
        get() = if (getIdentity() == "-1") true else {
            if (routerListener.liveRoom.presenterUser == null) false else identity == routerListener.liveRoom.presenterUser.userId
        }

    private val isTeacherOrAssistantContainsGroup: Boolean
        get() = (liveRoom.isTeacherOrAssistant || liveRoom.isGroupTeacherOrAssistant) && isPresenterVideo

    private fun showSwitchDialog() {
        (context as? LiveRoomBaseActivity)?.run {
            if (!isFinishing && !isDestroyed) {
                ThemeMaterialDialogBuilder(this)
                        .title(getString(R.string.live_exit_hint_title))
                        .content(getString(R.string.live_pad_sync_video_ppt))
                        .positiveText(R.string.live_pad_switch_sync)
                        .negativeText(R.string.live_pad_switch_local)
                        .negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(this, R.attr.base_theme_dialog_negative_text_color))
                        .onPositive { _, _ ->
                            switch2MaxScreenSync()
                        }
                        .onNegative { _, _ ->
                            switch2MaxScreenLocal()
                        }
                        .show()
            }
        }
    }

    /**
     * Calls the super method directly, skipping this class's override. Calling the override here
     * would show the dialog again.
     */
    private fun switch2MaxScreenLocal() {
        super.switchPPTVideoSync()
    }

    private fun switch2MaxScreenSync() {
        // The room-wide request is sent before the local switch, using the current presenter
        // check.
        liveRoom.requestPPTVideoSwitch(isPresenterVideo)
        switch2MaxScreenLocal()
    }

    override fun switchPPTVideoSync() {
        // The dialog appears only when all three hold: the room syncs PPT and video, a teacher or
        // assistant (including group roles) is on the presenter's video, and class has started.
        if (liveRoom.isSyncPPTVideo && isTeacherOrAssistantContainsGroup && liveRoom.isClassStarted) {
            showSwitchDialog()
        } else {
            switch2MaxScreenLocal()
        }
    }

    override fun enableClearScreen(): Boolean = true

    /**
     * Adds the open-video entry after whatever the base class has already added.
     */
    override fun addOpenVideoOpts(options: MutableList<String>) {
        super.addOpenVideoOpts(options)
        options.add(getString(R.string.live_open_video))
    }

    override fun getSwitchableType(): SwitchableType {
        return if (isPresenterVideo) {
            SwitchableType.MainItem
        } else SwitchableType.SpeakItem
    }

    override fun hideNickName(hideNick: Boolean) {
        super.hideNickName(hideNick)
        speakerName?.visibility = if (hideNick) View.GONE else View.VISIBLE
    }

    override fun initView() {
        // Events are dropped while phone camera attachment is disabled, and are handled on the
        // main thread because the handler updates views.
        disposableOfCameraOn = recorder.observableOfCameraOn
                .filter { liveRoom.speakQueueVM.enableAttachPhoneCamera() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    shouldStreamVideo = it
                    if (it) {
                        showVideoOpen()
                    } else {
                        showVideoClose()
                        // Both branches can run on the same close event. The attach action then
                        // receives true and then false, and the later false is the one left.
                        if (enableLocalCamera) {
                            enableLocalCamera = false
                            routerListener.actionAttachLocalVideo.value = true
                        }
                        if (!isPresenterVideo && !TextUtils.isEmpty(qrCodeUrl) && hasParentView()) {
                            routerListener.actionAttachLocalVideo.value = false
                            qrCodeUrl = ""
                        }
                    }

                    // dismissAllowingStateLoss lets the QR dialog close even after the host has
                    // saved its state.
                    qrCodeDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
                    dialog?.takeIf { it.isShowing }?.dismiss()
                }
    }

    override fun notifyAwardChange(count: Int) {
        // A count of zero or less leaves the badge as it was; it is not hidden here.
        if (count > 0) {
            binding.itemAwardContainer.visibility = View.VISIBLE
            binding.itemAwardCount.text = count.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LPRxUtils.dispose(disposableOfCameraOn)
    }

    override fun onSwitchFullScreen(full: Boolean) {
        super.onSwitchFullScreen(full)
        if (full) {
            // Full screen forces landscape and leaving it forces portrait. Both are skipped when
            // context is null.
            context?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            context?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun showVideoOpen() {
        super.showVideoOpen()
        if (cameraView != null) {
            // Clearing the container first keeps the camera view from being added twice when it is
            // already in place.
            videoContainer?.removeAllViews()
            videoContainer?.addView(cameraView)
        }
        videoStatusContainer?.visibility = View.GONE
    }

    override fun showVideoClose() {
        // Unlike showVideoOpen, this does not call the super method; it only clears the video and
        // shows the placeholder text and icon.
        videoContainer?.removeAllViews()
        videoStatusContainer?.visibility = View.VISIBLE
        videoStatusTv?.text = getString(R.string.pad_camera_closed)
        videoStatusIv?.setImageResource(R.drawable.base_ic_video_camera_mute)
    }

    fun resetOnStopState() {
        // Passes the stop to the base item, then marks the video for reattachment on resume and
        // refreshes the online user media state.
        onStop() // 通知basic层对该itme的stop
        attachVideoOnResume = true
        routerListener.liveRoom.onlineUserVM.updateMediaState()
    }

}
