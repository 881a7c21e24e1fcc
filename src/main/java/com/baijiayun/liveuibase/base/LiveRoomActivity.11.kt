package com.baijiayun.liveuibase.base

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM
import android.widget.RelativeLayout.ALIGN_PARENT_START
import android.widget.RelativeLayout.CENTER_IN_PARENT
import android.widget.TextView
import androidx.lifecycle.Observer
import com.baijia.bjydialog.MaterialDialog
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPBJTimerModel
import com.baijiayun.livecore.models.LPDocViewElementModel
import com.baijiayun.livecore.models.LPDocViewUpdateModel
import com.baijiayun.livecore.models.LPRedPacketModel
import com.baijiayun.livecore.models.launch.LPEnterRoomNative
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.skin.SkinInflateFactory
import com.baijiayun.liveuibase.toolbox.browser.BrowserWindow
import com.baijiayun.liveuibase.toolbox.livetimer.TimerPresenter
import com.baijiayun.liveuibase.toolbox.livetimer.TimerShowyFragment
import com.baijiayun.liveuibase.toolbox.livetimer.TimerWindow
import com.baijiayun.liveuibase.toolbox.redpacket.RedPacketFragment
import com.baijiayun.liveuibase.toolbox.redpacket.RedPacketPresenter
import com.baijiayun.liveuibase.toolbox.redpacket.RedPacketPublishWindow
import com.baijiayun.liveuibase.toolbox.responder.ResponderWindow
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.enableStartClass
import com.baijiayun.liveuibase.utils.getDp
import com.baijiayun.liveuibase.utils.removeViewFromParent
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.DragFrameLayout
import com.baijiayun.liveuibase.widgets.LiveCountdownView
import io.reactivex.disposables.Disposable
import java.util.Date
import kotlin.math.roundToInt

abstract class LiveRoomActivity : LiveRoomBaseActivity(),
    RouterListener {

    var toolboxLayer: BaseLayer? = null

    //region  录屏助手

    var screenShareHelper: ScreenShareHelper? = null

    //endregion
    lateinit var rootContainer: ViewGroup

    var topMenuLayout: ViewGroup? = null
    var responderWindow: ResponderWindow? = null

    lateinit var routerViewModel: RouterViewModel
    lateinit var skinInflateFactory:SkinInflateFactory
    lateinit var timerShowyFragmentAssignParentView: ViewGroup
    private var disposeOfMarquee: Disposable? = null
    private var disposeOfMarqueeDouble: Disposable? = null
    private var marqueeBlinkTextView: TextView? = null
    private var marqueeBlinkDoubleTextView: TextView? = null
    open fun initView() {
    }



    open fun showExitDialog(): MaterialDialog {
        // The teacher exit dialog is used only when class has started and this room allows
        // starting class. Every other case gets the student dialog.
        val dialog: MaterialDialog = if (routerViewModel.liveRoom.isClassStarted && enableStartClass(routerViewModel.liveRoom)) {
            getExitDialogForTeacher()
        } else {
            getExitDialogForStudent()
        }
        if (!dialog.isShowing)
            dialog.show()
        return dialog

    }

    open fun showLiveCountDownView() {
        val streamStartTimeTs = routerViewModel.liveRoom.roomStartTimeTs // 毫秒
        val startTime = streamStartTimeTs / 1000 // 秒
        // Start times are compared in whole seconds. A start that is now or already past shows no
        // countdown.
        if (startTime <= Date().time / 1000) return

        findViewById<LiveCountdownView>(R.id.activity_live_countdown_view)?.apply {

            // Maximised, the countdown is centred. Otherwise it sits at the bottom-start corner,
            // raised 80 dp, 60 dp or 50 dp depending on whether a warm-up video plays and whether
            // the room is LiveEE.
            setSizeChangeListener { isMax: Boolean ->
                //上课倒计时全屏控件大小变化回调
                val layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                if (isMax) {
                    layoutParams.addRule(CENTER_IN_PARENT)
                } else {
                    layoutParams.addRule(ALIGN_PARENT_START)
                    layoutParams.addRule(ALIGN_PARENT_BOTTOM)
                    layoutParams.marginStart = getDp(5f).toInt()
                    if (routerViewModel.liveRoom.speakQueueVM?.enableWarmingUpVideo() == true) { //暖场视频
                        if (routerViewModel.isLiveEE) {
                            layoutParams.bottomMargin = getDp(80f).toInt()
                        } else {
                            layoutParams.bottomMargin = getDp(60f).toInt()
                        }
                    } else {
                        layoutParams.bottomMargin = getDp(50f).toInt()
                    }
                }
                this.layoutParams = layoutParams
            }
            setCountdownOverListener {
                visibility = View.GONE
            }
            setStartTime(startTime)
            // The countdown starts maximised and is hidden once it reaches zero.
            max()
            startCountDown()
            visibility = View.VISIBLE
        }
    }

    open fun showMarqueeTapeBlink(lamp: LPEnterRoomNative.LPHorseLamp) {
        marqueeBlinkTextView = getTextView(lamp, false)
        disposeOfMarquee = startMarqueeBlinkAnimation(lamp, marqueeBlinkTextView!!, getMarqueeContainer().height)
    }

    open fun showMarqueeTapeBlinkDouble(lamp: LPEnterRoomNative.LPHorseLamp) {
        marqueeBlinkTextView = getTextView(lamp, false)
        // In double mode, each of the two text views gets half the container height as its range.
        // The second view writes its own disposable, so both animations can be tracked.
        disposeOfMarquee = startMarqueeBlinkAnimation(lamp, marqueeBlinkTextView!!, getMarqueeContainer().height / 2)

        marqueeBlinkDoubleTextView = getTextView(lamp, true)
        disposeOfMarqueeDouble = startMarqueeBlinkAnimation(lamp, marqueeBlinkDoubleTextView!!, getMarqueeContainer().height / 2, true)
    }

    /**
     * Every window except the browser window is shown with a mask layer.
     */
    fun showMaskLayer(windowName: BaseWindow?): Boolean {
        return windowName !is BrowserWindow
    }

    fun showMessage(message: String) {
        showToastMessage(message)
    }


    var redPacketFragment: RedPacketFragment? = null
    var redPacketPresenter: RedPacketPresenter? = null
    private var redPacketPublishWindow: BaseWindow? = null
    open fun showRedPacketPublish() {
        // Only one publish window is created. Later calls do nothing while the field is non-null.
        if (redPacketPublishWindow == null) {
            val window = RedPacketPublishWindow(this)
            redPacketPublishWindow = window
            showWindow(window,
                    resources.getDimensionPixelSize(R.dimen.live_red_packet_publish_window_width),
                    resources.getDimensionPixelSize(R.dimen.live_red_packet_publish_window_height))
        }
    }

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


    open fun showResponderWindow() {
        if (responderWindow == null) {
            responderWindow = ResponderWindow(this)
            showWindow(responderWindow,DisplayUtils.dip2px(this, 400f), DisplayUtils.dip2px(this, 220f))
        }
    }

    var timerWindow: TimerWindow? = null
    open fun showTimer(lpBJTimerModel: LPBJTimerModel?) {
        // While the showy timer is active, its presenter's model is used instead of the passed
        // one, so the settings window opens with the running timer's state.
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


    var showyTimerPresenter: TimerPresenter? = null
    var timerShowyFragment: TimerShowyFragment? = null
    /**
     * The settings window is destroyed before the showy fragment is shown, so both timer UIs are
     * never open at once. A second call while the fragment is visible returns after that teardown.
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

                // The draggable pad is placed 16 dp from the start and top edges of its layout.
                assignParent(timerShowyFragmentAssignParentView)
            }
            addFragment(id, this)
            showFragment(this)
        }
    }


    open fun startMarqueeTape() {  //开始走马灯
        var lampModel: LPEnterRoomNative.LPHorseLamp? = routerViewModel.liveRoom.partnerConfig.liveHorseLamp
        if (lampModel == null){
            lampModel = LPEnterRoomNative.LPHorseLamp()
        }
        // A non-empty liveHorseLamp overrides the partner config's text. The marquee is skipped
        // when neither source gives text.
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
        // Any displayMode other than "roll" falls back to blinking. A count of 1 selects the
        // single variant and any other count the double one.
        if (lampModel.displayMode == "roll"){ //滚动
            // The observer is tied to this activity's lifecycle, so chat items stop reaching the
            // rolling marquee once the activity is destroyed.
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
    //聊天消息去跑马灯处显示
    private val marqueeObserver = Observer<Pair<Boolean, LPEnterRoomNative.LPHorseLamp>>{
        // Only pairs whose first value is true add text to the rolling marquee.
        if (it.first){
            marqueeRollView?.addItem(it.second.value)
        }
    }

    override fun onDismissSetting() {
    }

    override fun onDismissAnnouncement() {
    }

    /**
     * The default implementation does nothing, so a subclass must override it for any window to
     * appear.
     */
    open fun showWindow(window: BaseWindow?, width: Int, height: Int, flag: Boolean = false) {
    }

    override fun switchRedPacketUI(b: Boolean, lpRedPacketModel: LPRedPacketModel) {
        routerViewModel.action2RedPacketUI.value = Pair(b, lpRedPacketModel)
    }

    fun <V : BaseView<P>, P : BasePresenter> bindVP(view: V, presenter: P) {
        view.setPresenter(presenter)
    }

    private var browserWindow: BrowserWindow? = null
    private fun repositionWebpage(docViewUpdateModel: LPDocViewUpdateModel) {
        var model: LPDocViewElementModel? = null
        for (it in docViewUpdateModel.all) {
            if (TextUtils.equals(docViewUpdateModel.docId, it.docId)) {
                model = it
                break
            }
        }
        // No repositioning happens until addWebpage has created the browser window, or when no
        // element matches the update's docId.
        if (model == null || browserWindow == null) return
        browserWindow!!.apply {
                scaleTo(
                    (model.width.toFloat() * getWebpageWidth()).roundToInt(),
                    (model.height.toFloat() * getWebpageHeight()).roundToInt()
                )
            moveTo(
                    (model.x.toFloat() * getWebpageWidth()).roundToInt(),
                    (model.y.toFloat() * getWebpageHeight()).roundToInt()
            )
        }

    }
    private fun addWebpage(docViewUpdateModel: LPDocViewUpdateModel) {
        if (browserWindow == null) {
            browserWindow = BrowserWindow(this).apply {
                setBrowserChangeListener(browserChangeListener)
            }
        }
        // Only the first element whose docId matches the update's docId is placed. If none
        // matches, the window is created but never added to the toolbox layer.
        for (it in docViewUpdateModel.all) {
            if (TextUtils.equals(it.docId, docViewUpdateModel.docId)) {
                // Element geometry is a fraction of the webpage area, scaled and rounded to
                // pixels. With width 0.5 and getWebpageWidth() of 1000, the window is 500 px wide.
                val width = (it.width.toFloat() * getWebpageWidth()).roundToInt()
                val height = (it.height.toFloat() * getWebpageHeight()).roundToInt()
                val layoutParams = FrameLayout.LayoutParams(width, height)
                layoutParams.leftMargin = (it.x.toFloat() * getWebpageWidth()).roundToInt()
                layoutParams.topMargin = (it.y.toFloat() * getWebpageHeight()).roundToInt()
                // The window view is detached before it is added, so repeated updates re-add the
                // one reused window instead of failing on a view that already has a parent.
                removeViewFromParent(browserWindow?.view)
                toolboxLayer?.addWindow(browserWindow, layoutParams)

                // Full takes priority over max when both are 1. When neither is 1, the window
                // keeps the plain size and margins computed above.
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

    private val browserChangeListener = object : BrowserWindow.BrowserChangeListener {
        // Closing the browser clears the full-screen state as well as the webpage flag.
        override fun onClose() {
            routerViewModel.viewModel.docWebpageItemFullScreenLiveData.value = false
            routerViewModel.action2ChangeWebpage.value = false
        }

        override fun onMax(max: Boolean) {
            routerViewModel.viewModel.docWebpageItemFullScreenLiveData.value = max
        }

        override fun onContentLoadFinish(webview: LPWebView?) {
            val url = webview?.url
            // Reposition only when the document-view model lists elements and the loaded URL's
            // first 8 characters are not a suffix of LESSON_WEB_URL_PREFIX. A null URL becomes "",
            // which is a suffix of every string, so a null URL never repositions. A URL shorter
            // than 8 characters makes substring throw.
            if (viewModel.getDocViewUpdateModel().all.isNotEmpty() && !LPConstants.LESSON_WEB_URL_PREFIX.toString().endsWith(url?.substring(0, 8)?: "")) {
                repositionWebpage(viewModel.getDocViewUpdateModel())
            }
        }
    }

    open fun startClass() {
    }

}
