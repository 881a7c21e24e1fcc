/*
 * Customizes the live-class room screen by extending LiveEERoomActivity and overriding its hooks
 * for fragment setup, observers, back handling and the pre-class cover. Two observers on
 * routerViewModel flags switch the screen orientation and resize the main video container; they
 * are attached in observeSuccess and detached in removeObservers. Chat sending and the chat pad
 * open as lazily created dialog fragments, each guarded against being shown twice. Before class, a
 * cover image and a countdown are shown, and the cover is hidden when the countdown ends, class
 * starts, or navigateToMain finds the class running.
 */
package com.ixrazo.baijiayun.live.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.Observer

import com.baijia.bjydialog.MaterialDialog
import com.bumptech.glide.Glide
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.liveuibase.chat.messagesend.MessageSendPresenter
import com.baijiayun.liveuibase.utils.dp
import com.baijiayun.liveuibase.widgets.LiveCountdownView
import com.baijiayun.liveuiee.LiveEEMainVideoFragment
import com.baijiayun.liveuiee.LiveEERoomActivity
import com.baijiayun.liveuiee.R
import com.baijiayun.liveuiee.spealist.LiveEESpeakFragment
import com.ixrazo.baijiayun.live.ui.base.HxlBottomDialogFragment
import com.ixrazo.baijiayun.live.ui.base.HxlConfig
import com.ixrazo.baijiayun.live.ui.base.http.HttpManager

import java.util.Date

class HxlLiveEERoomActivity : LiveEERoomActivity() {
    /**
     * Created once on first use and reused for every send request, so the isAdded check in
     * observeActions is what stops a second show.
     */
    private val messageSentFragment by lazy { HxlLiveEERoomChatSendFragment.newInstance() }
    /**
     * The 16dp top margin is converted to pixels for the device density before being passed to the
     * dialog.
     */
    private val chatDialogFragment by lazy {
        HxlBottomDialogFragment.newInstance().setMarginTop(
            DisplayUtils.dip2px(
                this,
                16f
            )
        ).apply {
            contentBackgroundColor(this@HxlLiveEERoomActivity.resources.getColor(R.color.hxl_f5f5f5))
        }
    }

    /**
     * Switches only from the opposite orientation, so a value that already matches the current
     * requested orientation does nothing, and any other requested orientation is also left
     * unchanged.
     */
    private val screenOrientationObserver = Observer<Boolean> {
        if (it && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (!it && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
    /**
     * Acts only while the requested orientation is portrait; in landscape the full-height value
     * set by refreshVideoLayout is left alone.
     */
    private val videoHalfObserver = Observer<Boolean> {
        binding.mainVideoFragmentContainer.layoutParams.apply {
            if (it && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                height =
                    resources.getDimensionPixelSize(R.dimen.main_video_fragment_container_height_hide)
            } else if (!it && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                height =
                    resources.getDimensionPixelSize(R.dimen.main_video_fragment_container_height)
            }
        }
    }

    override fun enterRoom(liveRoom: LiveRoom?) {
        super.enterRoom(liveRoom)
    }

    /**
     * All three containers are replaced in one transaction; commitAllowingStateLoss lets it commit
     * even after the activity state has been saved.
     */
    override fun fragmentInitAttach() {
        supportFragmentManager.beginTransaction().replace(
            binding.mainVideoFragmentContainer.id,
            LiveEEMainVideoFragment.newInstance()
        )
            .replace(pptContainer.id, HxlLiveEEInteractiveFragment.newInstance())
            .replace(binding.speakContainer.id, LiveEESpeakFragment.newInstance())
            .commitAllowingStateLoss()
    }

    override fun initView() {
        super.initView()
        binding.moreItemIv.visibility = View.GONE
    }

    override fun navigateToMain() {
        super.navigateToMain()
        // Teachers and assistants never see the cover, and students see it only until class has
        // started.
        if (routerViewModel.liveRoom.isClassStarted || routerViewModel.liveRoom.isTeacherOrAssistant) {
            findViewById<View>(R.id.activity_live_cover_view).visibility = View.GONE
        }
    }

    override fun observeActions() {
        super.observeActions()
        // Observers registered by the base class are cleared first, so only the handler below
        // reacts to this action.
        routerViewModel.actionShowSendMessageFragment.removeObservers(this)
        routerViewModel.actionShowSendMessageFragment.observe(this, {
            if (it != null) {
                if (messageSentFragment.isAdded) return@observe
                // A new presenter is built on each show and linked to the cached fragment in both
                // directions before bindVP wires them together.
                messageSendPresenter = MessageSendPresenter(messageSentFragment)
                messageSendPresenter?.view = messageSentFragment
                bindVP(messageSentFragment, messageSendPresenter!!)
                showDialogFragment(messageSentFragment)
            }
        })
        routerViewModel.actionShowChatPadFragment.observe(this, {
            if (it != null) {
                // The same cached dialog is reused, but it receives a new chat fragment each time
                // it opens.
                if (chatDialogFragment.isAdded) return@observe
                chatDialogFragment.setChildFragment(HxlLiveEERoomChatFragment.newInstance(false))
                showDialogFragment(chatDialogFragment)
                chatDialogFragment.apply {
                    showTitleBar()
                    setTitleBarColor(this@HxlLiveEERoomActivity.resources.getColor(R.color.hxl_ffffff))
                    showCross()
                    title(this@HxlLiveEERoomActivity.getString(R.string.hxl_live_chat_dialog_title))
                    setTitleTextColor(this@HxlLiveEERoomActivity.resources.getColor(R.color.hxl_313131))
                    setTitleCenter()
                }
            }
        })
    }

    override fun observeSuccess() {
        super.observeSuccess()
        // observeForever is not bound to the activity lifecycle, so these observers stay active
        // until removeObservers detaches them.
        routerViewModel.isScreenLandscape.observeForever(screenOrientationObserver)
        routerViewModel.isHideMainVideo.observeForever(videoHalfObserver)
    }

    override fun onBackPressed() {
        // Once the room is initialized, back is sent to the view model as an exit action instead
        // of closing the activity here.
        if (routerViewModel.isLiveRoomInitialized) {
            routerViewModel.actionExit.value = Unit
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests content data for the configured content code on every creation of the activity.
        HttpManager.getContentData(HxlConfig.contentCode)
    }

    override fun refreshVideoLayout() {
        // Landscape lets the video fill its parent; any other requested orientation uses the fixed
        // portrait height.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.mainVideoFragmentContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            binding.mainVideoFragmentContainer.layoutParams.height = resources.getDimensionPixelSize(R.dimen.main_video_fragment_container_height)
        }
    }

    override fun removeObservers() {
        super.removeObservers()
        routerViewModel.isScreenLandscape.removeObserver(screenOrientationObserver)
        routerViewModel.isHideMainVideo.removeObserver(videoHalfObserver)
    }

    override fun showExitDialog(): MaterialDialog {
        // In landscape the first back press only resets the flag, which the orientation observer
        // turns into portrait, and returns the student exit dialog without calling super; in any
        // other state the base dialog is used.
        if (routerViewModel.isLiveRoomInitialized && routerViewModel.isScreenLandscape.value == true) {
            routerViewModel.isScreenLandscape.value = false
            return exitDialogForStudent
        }
        return super.showExitDialog()
    }

    override fun showLiveCountDownView() {
        // Cover paths without an http prefix are treated as relative and prefixed with filePath,
        // then scaled to 300 by 300 before loading.
        if (!TextUtils.isEmpty(HxlConfig.liveCover)) {
            findViewById<View>(R.id.activity_live_cover_view)?.visibility = View.VISIBLE
            Glide.with(this)
                .load(
                    AliCloudImageUtil.getScaledUrl(
                        if (HxlConfig.liveCover.startsWith("http")) {
                            HxlConfig.liveCover
                        } else {
                            HxlConfig.filePath + HxlConfig.liveCover
                        }, "m_mfit", 300, 300
                    )
                )
                .into(findViewById<ImageView>(R.id.activity_live_cover_view))
        }
        // 将时间戳转换为秒
        val startTime = routerViewModel.liveRoom.roomStartTimeTs / 1000
        // Both sides are compared in whole seconds; for example, roomStartTimeTs of 120000 ms
        // gives 120, and the countdown runs only while the current second is below that.
        if (startTime > Date().time / 1000) {
            findViewById<LiveCountdownView>(com.baijiayun.liveuibase.R.id.activity_live_countdown_view)?.also {
                // Maximized, the countdown is centered; minimized, it is pinned to the bottom
                // start corner with a bottom margin of 80dp for EE rooms or 60dp otherwise when a
                // warming-up video is enabled, and 50dp when it is not or speakQueueVM is null.
                it.setSizeChangeListener { maximized ->
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    if (maximized) {
                        params.addRule(RelativeLayout.CENTER_IN_PARENT)
                    } else {
                        params.addRule(RelativeLayout.ALIGN_PARENT_START)
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        params.marginStart = 5f.dp.toInt()
                        if (routerViewModel.liveRoom.speakQueueVM?.enableWarmingUpVideo()
                                ?: false
                        ) {
                            if (routerViewModel.isLiveEE) {
                                params.bottomMargin = 80f.dp.toInt()
                            } else {
                                params.bottomMargin = 60f.dp.toInt()
                            }
                        } else {
                            params.bottomMargin = 50f.dp.toInt()
                        }
                    }
                    it.layoutParams = params
                }
                // When the countdown ends it hides itself together with the cover image.
                it.setCountdownOverListener {
                    it.visibility = View.GONE
                    findViewById<View>(com.baijiayun.liveuiee.R.id.activity_live_cover_view)?.let { cover->
                        cover.visibility = View.GONE
                    }
                }
                // The countdown is given the start time in seconds, starts in its maximized
                // layout, and becomes visible only after counting has begun.
                it.setStartTime(startTime)
                it.max()
                it.startCountDown()
                it.visibility = View.VISIBLE
            }
        } else {
            // Start time has already passed, so the cover is hidden right away even if it was just
            // loaded above.
            findViewById<View>(R.id.activity_live_cover_view)?.visibility = View.GONE
        }
    }

    override fun startClass() {
        super.startClass()
        // Class starting always removes the cover, whatever the countdown state.
        findViewById<View>(R.id.activity_live_cover_view).visibility = View.GONE
    }
}
