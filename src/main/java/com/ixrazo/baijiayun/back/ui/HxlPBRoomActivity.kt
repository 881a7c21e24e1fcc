/*
 * Hosts a playback room screen: onCreate builds the video views, wires the container's orientation
 * events, then creates a PBRoom from intent extras, builds a player, binds the two and enters the
 * room behind a loading dialog. Launch success decides the record type, which later drives whether
 * chat is shown, how back and close events behave and which video-status events are acted on. The
 * activity, its interactive fragment and the chat dialog share the room and the router ViewModel.
 * RxJava subscriptions held in one CompositeDisposable push player state and progress into a
 * background-audio notification while background audio is enabled. Call order matters: initView
 * must run before initRoom, because room creation already sends events to the container and the
 * player is attached to the video view.
 */
package com.ixrazo.baijiayun.back.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijia.bjydialog.MaterialDialog
import com.baijiayun.BJYPlayerSDK
import com.baijiayun.download.DownloadModel
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.playback.PBRoom
import com.baijiayun.playback.bean.models.LPAnswerModel
import com.baijiayun.playback.context.LPError
import com.baijiayun.playback.mocklive.LPLaunchListener
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.VideoPlayerFactory
import com.baijiayun.videoplayer.event.BundlePool
import com.baijiayun.videoplayer.listeners.OnSwitchPlaybackListener
import com.baijiayun.videoplayer.player.PlayerStatus
import com.baijiayun.videoplayer.render.AspectRatio
import com.baijiayun.videoplayer.ui.R
import com.ixrazo.baijiayun.live.ui.base.HxlPBRoomBaseActivity
import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener
import com.baijiayun.videoplayer.ui.base.BasePresenter
import com.baijiayun.videoplayer.ui.base.BaseView
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig
import com.baijiayun.videoplayer.ui.utils.PiPHelper
import com.baijiayun.videoplayer.ui.widget.BJYPlaybackContainer
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import com.baijiayun.videoplayer.util.VideoPlayerUtils
import com.ixrazo.baijiayun.live.ui.base.HxlBottomDialogFragment
import com.ixrazo.baijiayun.live.ui.base.HxlConfig
import com.ixrazo.baijiayun.live.ui.base.HxlPBRouterViewModel
import com.ixrazo.baijiayun.live.ui.base.http.HttpManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 回放直播间
 */
class HxlPBRoomActivity : HxlPBRoomBaseActivity(), PBRoomRouterListener {
    /**
     * Created and attached only in addInteractiveFragment, which runs after a successful launch
     * and only when isChatEnable is true.
     */
    private lateinit var interactiveFragment: HxlPBInteractiveFragment

    /**
     * Built once in createRoom from intent extras; binding, entering, listeners and quitRoom in
     * onDestroy all use this same instance.
     */
    private lateinit var pbRoom: PBRoom

    //PPT 是否在主屏
    private var isVideoInDragFrameLayout = false

    //是否成功加入直播间
    private var hasLaunchSuccess = false
    /**
     * Built in initRoom after createRoom, because its builder reads videoPlayerConfig and
     * isMixedPBRoom, which createRoom sets.
     */
    private lateinit var videoPlayer: IBJYVideoPlayer
    /**
     * Read from the "videoPlayerConfig" extra; its flags gate seeking, background-audio
     * notifications, PPT placement, orientation and the marquee.
     */
    private lateinit var videoPlayerConfig: VideoPlayerConfig

    //画中画工具类
    private var pipHelper: PiPHelper? = null

    //是否为合并回放
    private var isMixedPBRoom = false

    private lateinit var bigContainer: BJYPlaybackContainer
    /**
     * Created in code in initView and inserted at index 0 of bigContainer, so it sits beneath the
     * container's other children.
     */
    private lateinit var bjyVideoView: BJYVideoView
    /**
     * Shown before enterRoom only when entering is attempted at once, and dismissed on either
     * launch outcome and again in onDestroy.
     */
    private lateinit var launchStepDlg: MaterialDialog

    //回放类型
    private var recordType = 0

    //小班课回放类型
    private var smallCourseRecordType = 0

    //路由ViewModel
    private lateinit var routerViewModel: HxlPBRouterViewModel

    //释放资源
    private val compositeDisposable = CompositeDisposable()

    override fun dismissQuizDlg() {
    }

    override fun answerEnd(show: Boolean) {

    }

    override fun removeAnswer() {
    }

    override fun showQuestionAnswer(ShowAnswer: Boolean) {

    }

    override fun setQuestionAnswerCache(lpAnswerModel: LPAnswerModel) {
    }

    /**
     * Adds the fragment under CHAT_FRAGMENT_TAG, then hands it the room, so the fragment gets the
     * room only after the add has been queued.
     */
    private fun addInteractiveFragment() {
        interactiveFragment = HxlPBInteractiveFragment.newInstance()
        addFragment(
            R.id.pb_bjy_interactive_container,
            interactiveFragment,
            false,
            CHAT_FRAGMENT_TAG
        )
        interactiveFragment.setRoom(pbRoom)
    }

    /**
     * @comment 界面与逻辑绑定
     */
    private fun <V : BaseView<P>, P : BasePresenter> bindVP(view: V, presenter: P) {
        // The router is set before the presenter reaches the view, so the view receives a
        // presenter that already routes to this activity.
        presenter.router = this
        view.setPresenter(presenter)
    }

    /**
     * @comment 创建直播间
     */
    private fun createRoom() {
        // The factory lambda runs only when this activity has no HxlPBRouterViewModel yet;
        // otherwise ViewModelProvider returns the existing one.
        routerViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory {
                return@BaseViewModelFactory HxlPBRouterViewModel()
            }
        ).get(HxlPBRouterViewModel::class.java)

        // Three sources are tried in order: a mixed-stream id and token, then offline video and
        // signal DownloadModel extras, then a numeric room id, session id, version and token.
        isMixedPBRoom = intent.getBooleanExtra("pb_room_is_mixed", false)
        if (isMixedPBRoom) {
            val mixRoomId = intent.getStringExtra("pb_room_mixed_id") //混合拉流的id
            val mixRoomToken = intent.getStringExtra("pb_room_mixed_token") //混合拉流的token
            pbRoom = BJYPlayerSDK.newPlaybackRoom(this, mixRoomId, mixRoomToken)
        } else if (intent.getBooleanExtra("isOffline", false)) {
            val videoDownloadModel =
                intent.getSerializableExtra("videoDownloadModel") as DownloadModel?
            val signalDownloadModel =
                intent.getSerializableExtra("signalDownloadModel") as DownloadModel?
            pbRoom = BJYPlayerSDK.newPlaybackRoom(this, videoDownloadModel, signalDownloadModel)
        } else {
            // A missing or empty room or session id becomes "0", so the absent case yields 0L; any
            // other value must parse as a Long.
            var rawRoomId = intent.getStringExtra("pb_room_id")
            val roomToken = intent.getStringExtra("pb_room_token")
            var sessionId = intent.getStringExtra("pb_room_session_id")

            //设置默认值
            if (TextUtils.isEmpty(rawRoomId)) rawRoomId = "0"
            if (TextUtils.isEmpty(sessionId)) sessionId = "0"

            val roomVersion = intent.getIntExtra("pb_room_version", 0)
            pbRoom = BJYPlayerSDK.newPlaybackRoom(
                this,
                rawRoomId!!.toLong(),
                sessionId!!.toLong(),
                roomVersion,
                roomToken
            )
        }
        // Publishing the room in the shared ViewModel lets everything that reads routerListener
        // reach the same room.
        routerViewModel.pbRoom = pbRoom
        // The extra must be present and a VideoPlayerConfig, since the cast is non-null.
        videoPlayerConfig = intent.getSerializableExtra("videoPlayerConfig") as VideoPlayerConfig
        if (videoPlayerConfig.supportBackgroundAudio) {
            checkOrCreateNotificationChannel()
        }
        // This sends an event to bigContainer, so initView must already have set it.
        setSeekEnable(videoPlayerConfig.supportSeek)
        isVideoInDragFrameLayout = videoPlayerConfig.isPPTinMain
        // isLandscape is overwritten only when the config specifies it; otherwise the base class's
        // value stands.
        if (videoPlayerConfig.isLandscape != null) isLandscape = videoPlayerConfig.isLandscape!!
    }

    /**
     * 加入直播间，成功或失败后关闭加载框
     */
    private fun enterRoom() {
        // Also used as the retry callback from initRoom, so every retry starts a fresh launch with
        // a new listener.
        pbRoom.enterRoom(object : LPLaunchListener {
            override fun onLaunchSteps(curStep: Int, totalStep: Int) {
            }

            // On failure the dialog closes, the error message is toasted and the container gets
            // custom event -80018 without a bundle.
            override fun onLaunchError(error: LPError) {
                launchStepDlg.dismiss()
                Toast.makeText(this@HxlPBRoomActivity, error.message, Toast.LENGTH_LONG).show()
                bigContainer.sendCustomEvent(-80018, null)
            }

            @SuppressLint("SourceLockedOrientationActivity")
            override fun onLaunchSuccess(room: PBRoom) {
                hasLaunchSuccess = true
                launchStepDlg.dismiss()
                handleLaunchSuccess(room)
            }

        })
    }

    /**
     * Record types must be set before isChatEnable is read below, because it checks recordType;
     * offline rooms take them from extras, defaulting to 0.
     */
    private fun handleLaunchSuccess(room: PBRoom) {
        if (room.isPlaybackOffline) {
            recordType = intent.getIntExtra("pb_room_record_type", 0)
            smallCourseRecordType = intent.getIntExtra("pb_room_small_course_record_type", 0)
        } else {
            recordType = room.recordType
            smallCourseRecordType = room.smallCourseRecordType
        }
        if (isChatEnable) {
            addInteractiveFragment()
        }
        // Setting the LiveData to true notifies any observers of the router ViewModel.
        routerViewModel.actionNavigateToMain.value = true
        // FLAG_SECURE keeps the window out of screenshots and screen recordings when the room
        // listener asks for it.
        if (room.pbRoomListener.enablePreventScreenCapture()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // horseLamp is null when the room has no partner config; checkHorseLampConfig decides with
        // the player config whether the marquee starts.
        val horseLamp =
            if (pbRoom.partnerConfig != null) pbRoom.partnerConfig.horseLamp else null
        if (checkHorseLampConfig(horseLamp, videoPlayerConfig)) {
            startMarqueeTape()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun initListener() {
        // Key -80006 flips orientation against isLandscape; key -80007 finishes for recordType 2
        // or in portrait, otherwise returns to portrait, e.g. landscape with recordType 0 rotates
        // first and finishes on the next -80007.
        bigContainer.setComponentEventListener { key, bundle ->
            if (key == -80006) {
                requestedOrientation = if (isLandscape)
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else if (key == -80007) {
                if (recordType == 2 || !isLandscape)
                    finish()
                else
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * @comment 初始化直播间
     */
    private fun initRoom() {
        // createRoom must run first, since the player builder and the bind, attach and enter steps
        // below need pbRoom and videoPlayerConfig.
        createRoom()
        videoPlayer = VideoPlayerFactory.Builder()
            .setMixedPlayback(isMixedPBRoom)
            .setSupportBackgroundAudio(videoPlayerConfig.supportBackgroundAudio)
            .setSupportLooping(videoPlayerConfig.supportLooping)
            .setSupportBreakPointPlay(videoPlayerConfig.supportBreakPointPlay)
            .setContext(this)
            .setUserInfo(videoPlayerConfig.userName, videoPlayerConfig.userId)
            .setLifecycle(lifecycle)
            .build()
        bjyVideoView.initPlayer(videoPlayer, false)
        pbRoom.bindPlayer(videoPlayer)
        bigContainer.attachPBRoom(pbRoom)
        // Offline rooms enter without a network check; an online room that fails checkNetState
        // shows no dialog and is left to the retry callback.
        if (pbRoom.isPlaybackOffline || bigContainer.checkNetState()) {
            launchStepDlg.show()
            enterRoom()
        }
        bigContainer.setRetryEnterRoomCallback { this.enterRoom() }
        // Subscriptions are made last, once pbRoom, the player and bjyVideoView all exist.
        subscribe()
    }

    private fun initView() {
        bigContainer = findViewById(R.id.fl_pb_container_big)
        bigContainer.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.bjy_pb_bg_color
            )
        )
        // Landscape fills the parent; portrait uses full width and the fixed
        // hxl_main_video_container_height.
        val layoutParams = bigContainer.layoutParams as RelativeLayout.LayoutParams
        if (isLandscape) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height =
                resources.getDimensionPixelSize(R.dimen.hxl_main_video_container_height)
        }
        bigContainer.layoutParams = layoutParams
        bjyVideoView = BJYVideoView(this)
        bjyVideoView.setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT.ordinal)
        bjyVideoView.setRenderType(1)
        bigContainer.addView(bjyVideoView, 0)
        // Indeterminate progress that the user can cancel, which closes the dialog without
        // stopping the launch.
        launchStepDlg = MaterialDialog.Builder(this).content(getString(R.string.live_loading_more))
            .progress(true, 100, false)
            .cancelable(true).build()
        //窗口使用半透明像素格式
        window.setFormat(PixelFormat.TRANSLUCENT)
    }

    //消息列表是否可见
    private val isChatEnable: Boolean
        get() {

            // Chat defaults to shown; with a partner config it needs a "chat" tab, and recordType
            // 2 allows it only for small-course signal playback, e.g. recordType 2, no signal
            // playback, tabs with "chat" gives false.
            var chatTabEnable = true
            if (pbRoom.partnerConfig != null) {
                val tabs = pbRoom.partnerConfig.playbackFeatureTabs
                chatTabEnable = tabs.contains("chat")
            }
            if (recordType == 2) {
                if (!pbRoom.isSmallCourseSignalPlayback) {
                    return false
                }
            }
            return chatTabEnable
        }
    private val FRAGMENTS_TAG = "android:support:fragments"
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        //丢弃已保存的 Fragment 状态
        if (null != savedInstanceState)
            savedInstanceState.remove(FRAGMENTS_TAG)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hxl_pb_activity_playback)
        initView()
        initListener()
        initRoom()
        // Requested after initRoom, so the layout chosen in initView and the config's isLandscape
        // are already settled.
        if (isLandscape) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        HttpManager.getContentData(HxlConfig.contentCode)
    }

    override fun onDestroy() {
        // Teardown order: PiP helper, room, container, then the subscriptions, so no callback
        // reaches released views, then dialogs.
        super.onDestroy()
        pipHelper?.onDestroy()
        pbRoom.quitRoom()
        bigContainer.onDestroy()
        compositeDisposable.clear()
        removeAnswer()
        dismissQuizDlg()
        launchStepDlg.dismiss()
    }

    /**
     * recordType 2 leaves through the base class's immediate exit; other types use the default
     * back handling.
     */
    override fun onBackPressed() {
        if (recordType == 2) {
            onBackPressedExitImmediately()
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen without finishing hands the video to picture-in-picture when
        // supported.
        if (!isFinishing) {
            showPiP()
        }
    }

    override fun onResume() {
        super.onResume()
        pipHelper?.onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The fullscreen flag is only added on landscape; returning to portrait leaves it
        // untouched here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                    .LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    /**
     * @comment 播放器高度宽度 设置
     * isFullScreen 是否全屏
     */
    override fun requestLayout(isFullScreen: Boolean) {
        // Full screen fills the parent; otherwise width is the screen width in pixels and height
        // the fixed dimen, then -80006 is sent carrying isFullScreen.
        super.requestLayout(isFullScreen)
        val layoutParams = bigContainer.layoutParams as RelativeLayout.LayoutParams
        if (isFullScreen) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.width = VideoPlayerUtils.getScreenWidthPixels(this)
            layoutParams.height =
                resources.getDimensionPixelSize(R.dimen.hxl_main_video_container_height)
        }
        bigContainer.layoutParams = layoutParams
        bigContainer.sendCustomEvent(
            -80006,
            BundlePool.obtain(isFullScreen)
        )
    }

    /**
     *  设置是否允许拖动进度
     */
    private fun setSeekEnable(enable: Boolean) {
        // The container reads the flag from the "bool_data" key of event -80035.
        val bundle = Bundle()
        bundle.putBoolean("bool_data", enable)
        bigContainer.sendCustomEvent(
            -80035,
            bundle
        )
    }

    override val routerListener: HxlPBRouterViewModel get() = routerViewModel

    override fun getPBRoom(): PBRoom = pbRoom

    fun showFragment(fragment: Fragment?) {
        // The fragment must be non-null; commitAllowingStateLoss commits even after state has been
        // saved.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.show(fragment!!)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * @comment 聊天弹窗
     */
    private val chatDialogFragment by lazy {
        // Lazy, so one dialog instance is created on first use and reused for every later show;
        // the top margin is 16dp converted to pixels.
        HxlBottomDialogFragment.newInstance()
            .setMarginTop(DisplayUtils.dip2px(this, 16f))
            .apply {
                contentBackgroundColor(this@HxlPBRoomActivity.resources.getColor(R.color.hxl_f5f5f5))
            }
    }

    init {
        // 不保存 Fragment 状态
        savedStateRegistry.unregisterSavedStateProvider("android:support:fragments")
    }

    private fun observeActions() {
        routerViewModel.actionShowChatPadFragment.observe(this) {
            // Null values and an already-added dialog are ignored, so repeated emissions never add
            // it twice; each show gets a new chat child fragment.
            if (it == null || chatDialogFragment.isAdded) {
                return@observe
            }
            chatDialogFragment.setChildFragment(HxlPBRoomChatFragment.newInstance(false))
            showDialogFragment(chatDialogFragment)
            chatDialogFragment.run {
                showTitleBar()
                setTitleBarColor(
                    this@HxlPBRoomActivity.resources.getColor(R.color.hxl_ffffff)
                )
                showCross()
                title(this@HxlPBRoomActivity.getString(R.string.hxl_live_chat_dialog_title))
                setTitleTextColor(
                    this@HxlPBRoomActivity.resources.getColor(R.color.hxl_313131)
                )
                setTitleCenter()
            }
        }
    }

    /**
     * @comment 画中画相关
     */

    private fun showPiP() {
        // Without SDK support nothing happens; the helper is created once and reused, and the
        // onResume, onDestroy and onActivityResult forwards do nothing until then.
        if (!BJYPlayerSDK.supportPiP) return
        if (pipHelper == null) pipHelper = PiPHelper(this, videoPlayer)
        pipHelper?.onStop(bjyVideoView)
    }

    /**
     * @comment 事件
     */
    private fun subscribe() {
        observeActions()

        // Ignored for recordType 1 and 3; with the PPT on the main screen and no small-course
        // signal playback, the audio cover is shown when the status is false.
        compositeDisposable.add(pbRoom.observableOfVideoStatus
            .filter { recordType != 1 && recordType != 3 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aBoolean ->
                if (isVideoInDragFrameLayout) {
                    if (!pbRoom.isSmallCourseSignalPlayback) {
                        bjyVideoView.updateAudioCoverStatus(aBoolean.not())
                    }
                }
            })

        // Acts only with background audio; on prepare the notification gets the duration times
        // 1000, e.g. 90 becomes 90000.
        compositeDisposable.add(bjyVideoView.observableVideoStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                if (!videoPlayerConfig.supportBackgroundAudio) return@subscribe
                when (status) {
                    PlayerStatus.STATE_PREPARED -> {
                        createNotification(
                            bjyVideoView.videoInfo!!.videoTitle,
                            videoPlayerConfig.notification.contentString,
                            (bjyVideoView.videoInfo!!.duration * 1000).toLong(),
                            0,
                            videoPlayerConfig.notification.largeIcon,
                            videoPlayerConfig.notification.smallIcon,
                            R.drawable.bjplayer_ic_notification_pause,
                            HxlPBRoomActivity::class.java
                        )
                    }
                    PlayerStatus.STATE_STARTED -> {
                        if (videoPlayerConfig.supportBackgroundAudio) {
                            updatePlayState(R.drawable.bjplayer_ic_notification_pause)
                        }
                    }
                    PlayerStatus.STATE_PLAYBACK_COMPLETED -> {
                        updatePlayTime(0, (bjyVideoView.duration * 1000).toLong())
                        if (videoPlayerConfig.supportBackgroundAudio) {
                            updatePlayState(R.drawable.bjplayer_ic_notification_play)
                        }
                    }
                    else -> {
                        if (videoPlayerConfig.supportBackgroundAudio) {
                            updatePlayState(R.drawable.bjplayer_ic_notification_play)
                        }
                    }
                }
            })

        compositeDisposable.add(bigContainer.observablePlayingTime
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!videoPlayerConfig.supportBackgroundAudio) return@subscribe
                // A tick equal to the duration resets the shown position to 0, e.g. duration 120
                // and tick 120 give (0, 120000), while tick 45 gives (45000, 120000).
                if (it.toInt() == bjyVideoView.duration) {
                    updatePlayTime(0, (bjyVideoView.duration * 1000).toLong())
                } else {
                    updatePlayTime(
                        (it.toInt() * 1000).toLong(),
                        (bjyVideoView.duration * 1000).toLong()
                    )
                }
            })
        //回放切换监听
        pbRoom.setOnSwitchPlaybackListener(object : OnSwitchPlaybackListener {
            override fun onSwitchPlaybackSuccess() {
            }

            override fun onSwitchPlaybackReady() {
            }

        })
    }

    /**
     * @comment 通知栏拖动进度
     */
    override fun notificationSeekTo(position: Long) {
        // The notification position in milliseconds is divided by 1000 with truncation, e.g. 45900
        // seeks to 45.
        bjyVideoView.seek((position / 1000).toInt())
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded only once showPiP has created the helper.
        pipHelper?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val VIDEO_WIDTH_1V1_WEBRTC = 160
        const val VIDEO_HEIGHT_1V1_WEBRTC = 180
        /**
         * Tag under which addInteractiveFragment registers the interactive fragment.
         */
        private const val CHAT_FRAGMENT_TAG = "CHAT_FRAGMENT_TAG"
    }
}
