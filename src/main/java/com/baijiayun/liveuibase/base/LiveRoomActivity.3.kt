package com.baijiayun.liveuibase.base

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.OnPhoneRollCallListener
import com.baijiayun.livecore.models.LPAnswerModel
import com.baijiayun.livecore.models.LPAnswerRacerEndModel
import com.baijiayun.livecore.models.LPAnswerRacerStartModel
import com.baijiayun.livecore.models.LPBJTimerModel
import com.baijiayun.livecore.models.LPCloudRecordModel
import com.baijiayun.livecore.models.LPComponentDestroyModel
import com.baijiayun.livecore.models.LPDocViewElementModel
import com.baijiayun.livecore.models.LPDocViewUpdateModel
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.livecore.models.LPWebPageInfoModel
import com.baijiayun.livecore.models.launch.LPEnterRoomNative
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.chat.messagesend.MessageSendFragment
import com.baijiayun.liveuibase.error.ErrorPadFragment
import com.baijiayun.liveuibase.toolbox.browser.BrowserWindow
import com.baijiayun.liveuibase.toolbox.custom_webpage.CustomWebPageDialogFragment
import com.baijiayun.liveuibase.toolbox.evaluation.EvaDialogFragment
import com.baijiayun.liveuibase.toolbox.quiz.QuizDialogFragment
import com.baijiayun.liveuibase.toolbox.rollcall.AdminRollCallWindow
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallDialogPresenter
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallWindow
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import io.reactivex.disposables.Disposable
import java.util.Random
import kotlin.math.roundToInt

abstract class LiveRoomActivity : LiveRoomBaseActivity(), RouterListener {

    // 底层布局
    private var toolboxLayer: BaseLayer? = null
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    private var browserWindow: BrowserWindow? = null
    private var quizFragment: QuizDialogFragment? = null //问答弹窗
    private var rollCallDialogPresenter: RollCallDialogPresenter? = null // 点名
    private var rollCallWindow: RollCallWindow? = null // 点名弹窗
    private var adminRollCallWindow: AdminRollCallWindow? = null // 管理员点名
    private var evaDialogFragment: EvaDialogFragment? = null //课堂评价弹窗
    private var responderPrepareView: View? = null // 抢答准备阶段布局
    private var responderButtonDisposable: Disposable? = null
    private var responderButtonClickDisposable: Disposable? = null
    private var responderIntervalDisposable: Disposable? = null
    private var webpageUpdateModel: LPDocViewUpdateModel? = null

    private val timerObserver: Observer<Pair<Boolean, LPBJTimerModel>> by lazy { Observer<Pair<Boolean, LPBJTimerModel>> { } }
    private val timerByClickObserver: Observer<LPBJTimerModel> by lazy { Observer<LPBJTimerModel> { } }
    private val answerObserver: Observer<LPAnswerModel> by lazy { Observer<LPAnswerModel> { } }
    private val answerEndObserver: Observer<LPComponentDestroyModel> by lazy { Observer<LPComponentDestroyModel> { } }

    private val showRollCallObserver: Observer<Pair<Int, OnPhoneRollCallListener.RollCall>> by lazy {
        Observer<Pair<Int, OnPhoneRollCallListener.RollCall>> { }
    }
    private val dismissRollCallObserver: Observer<Boolean> by lazy {
        Observer<Boolean> { if (it == true) dismissRollCallDlg() }
    }
    private val rollCallResultObserver: Observer<LPRoomRollCallResultModel> by lazy { Observer<LPRoomRollCallResultModel> { } }
    private val showResponderObserver: Observer<Boolean> by lazy { Observer<Boolean> { } }
    private val startResponderObserver: Observer<LPAnswerRacerStartModel> by lazy { Observer<LPAnswerRacerStartModel> { } }
    private val endResponderObserver: Observer<LPAnswerRacerEndModel> by lazy { Observer<LPAnswerRacerEndModel> { } }
    private val toastObserver: Observer<String> by lazy {
        Observer<String> { if (!TextUtils.isEmpty(it)) ToastCompat.showToast(this, it, Toast.LENGTH_SHORT) }
    }
    private val reportObserver: Observer<Unit> by lazy { Observer<Unit> { } }
    private val speakStatusObserver: Observer<Int> by lazy { Observer<Int> { } }
    private val showErrorObserver: Observer<LPError> by lazy { Observer<LPError> { } }
    private val navigateToMainObserver: Observer<Boolean> by lazy { Observer<Boolean> { } }
    private val classEndObserver: Observer<Unit> by lazy { Observer<Unit> { } }
    private val classStartObserver: Observer<Boolean> by lazy { Observer<Boolean> { } }
    private val timeOutObserver: Observer<Pair<String, Boolean>> by lazy { Observer<Pair<String, Boolean>> { } }
    private val redPacketObserver: Observer<Unit> by lazy { Observer<Unit> { } }
    private val errorFragment: ErrorPadFragment by lazy { ErrorPadFragment() }

    private val messageSentFragment: MessageSendFragment by lazy { MessageSendFragment() }
    private val customWebPageDialogFragment: CustomWebPageDialogFragment by lazy { CustomWebPageDialogFragment() }

    private val errorContainer: FrameLayout by lazy { FrameLayout(this) }

    private fun addNewWebPage() {
        BrowserWindow(this).apply {
            browserChangeListener = this@LiveRoomActivity.browserChangeListener
            browserWindow = this
            showWindow(
                this,
                resources.getDimension(R.dimen.bjy_base_default_browser_width).toInt(),
                resources.getDimension(R.dimen.bjy_base_default_browser_height).toInt(),
                true
            )

            // A stored update is replayed on the new window so that it picks up the current
            // layout.
            if (webpageUpdateModel != null) {
                handleWebpageUpdate(webpageUpdateModel!!)
            }
        }
    }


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
                // Position and size are sent as fractions of the toolbox layer, not pixels. For
                // example, a leftMargin of 200 in a layer 800 wide becomes "0.25". If the layer
                // height is still 0, the y and height divisions give Infinity or NaN.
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
                // The local list is replaced by the single new window, so later "full" updates
                // send only this window.
                updateModel.action = "add"
                updateModel.all = it
                webpageUpdateModeList.clear()
                webpageUpdateModeList.addAll(it)
            }
        } else {
            //窗口被删除的时候 将值置为空
            webpageUpdateModeList.clear()
            // A removal sends an empty list and also empties the local list, so fullWebpage has
            // nothing to resend afterwards.
            updateModel.action = "remove"
            updateModel.all = ArrayList()
        }
        routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(updateModel)
    }

    private val webpageUpdateModeList = ArrayList<LPDocViewElementModel>()


    private val browserChangeListener: BrowserWindow.BrowserChangeListener = object : BrowserWindow.BrowserChangeListener {
        override fun onLoseFocus(browserWindow: BrowserWindow) {
            backToNormalWebpage()
        }

        override fun onMax(browserWindow: BrowserWindow) {
            // A maximize that came from a remote order is not sent back to the server.
            if (!browserWindow.isReceiveOrder()) {
                addWebpage(browserWindow)
            }
        }

        override fun onClose(browserWindow: BrowserWindow) {
            // The field is cleared before the removal is sent, so fullWebpage and
            // backToNormalWebpage no longer act on the closing window.
            this@LiveRoomActivity.browserWindow = null
            addWebpage(browserWindow)
            destroyWindow(browserWindow)
        }

        override fun onMove(browserWindow: BrowserWindow) {
            fullWebpage(browserWindow)
        }
    }


    private fun fullWebpage(browserWindow: BrowserWindow) {
        // Only the currently tracked window, and only when it is not following remote orders,
        // reports a move. This keeps the client from echoing state that it just received.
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

                    // Only the first entry matching this window is marked full, and the whole list
                    // is sent with it. If no entry matches, nothing is sent.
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

    private fun backToNormalWebpage() {
        browserWindow ?: return

        // Receive-order is set before each reset so that the resulting change is treated as
        // applied locally and is not sent back up by the listener.
        if (browserWindow!!.isMaxInFull()) {
            browserWindow!!.setReceiveOrder(true)
            browserWindow!!.resetInFull()
        } else if (browserWindow!!.isMaxInSync()) {
            browserWindow!!.setReceiveOrder(true)
            browserWindow!!.resetInSync()
        }
    }

    private fun fullscreenWebpage() {
        browserWindow ?: return

        // Fullscreen is applied only when the window is not already maximized in full, which makes
        // a repeated order a no-op.
        if (!browserWindow!!.isMaxInFull()) {
            browserWindow!!.setReceiveOrder(true)
            browserWindow!!.maxInFull()
        }
    }

    private fun closeBrowserWindow() {
        browserWindow ?: return
        // Status 0 and action type 0 ask the server to close the page. The window is then marked
        // not-added, so addWebpage sends "remove" rather than "add".
        val model = LPWebPageInfoModel()
        model.status = 0
        model.id = browserWindow!!.id
        model.actionType = 0
        routerViewModel.liveRoom.toolBoxVM.requestOpenWebPage(model)
        browserWindow!!.isAdd = false
        browserWindow!!.clearBroadcastCache()
        addWebpage(browserWindow!!)
        destroyWindow(browserWindow!!)
        // The field is cleared last because every earlier step reads browserWindow with !!.
        browserWindow = null
    }


    /**
     * Picture-in-picture defaults to on unless it has been turned off. It also requires a
     * successful room entry and a mixed-stream class.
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
            // When the permission is missing, false is returned at once and the permission request
            // runs asynchronously. The caller has to retry after the permission result comes back.
            true
        } else {
            //申请权限，字符串数组参数为要申请的权限，REQUEST_CODE是申请码
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_PERMISSION_WRITE)
            false
        }
    }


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
        rollCallWindow?.let {
            // The presenter is told about the time-out before the window is destroyed. The field
            // is cleared only when a window existed.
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

    /**
     * This is 0 until the toolbox layer exists.
     */
    private val webpageHeight: Int
        get() = toolboxLayer?.height ?: 0

    /**
     * 清除抢答相关操作
     */
    private fun cancelResponder() {
        // The view is removed only when it is still attached. All three responder timers are
        // disposed whether or not the view was showing.
        responderPrepareView?.run {
            if (parent != null) toolboxLayer?.removeView(this)
        }
        LPRxUtils.dispose(responderIntervalDisposable)
        LPRxUtils.dispose(responderButtonDisposable)
        LPRxUtils.dispose(responderButtonClickDisposable)
    }

    private fun getNeedShowMessage(room: LiveRoom, recordValueModel: LPCloudRecordModel.LPRecordValueModel): String {
        var assistantName = ""
        // A prefix naming the operator's role is added only when the operator is in the other
        // role. A teacher's own action or an assistant's own action shows no prefix.
        if (recordValueModel.operator == LPConstants.LPUserType.Teacher) {//老师
            if (!room.isTeacher) {
                assistantName = getString(R.string.live_teacher)
            }
        } else if (recordValueModel.operator == LPConstants.LPUserType.Assistant) {//助教
            if (room.isTeacher) {
                assistantName = getString(R.string.live_assistant)
            }
        }
        // Only teachers and assistants get a tip. Every other user gets an empty string.
        if (room.isTeacherOrAssistant) {
            val status = getString(if (recordValueModel.status == 1) R.string.bjy_base_device_testing_start else R.string.bjy_base_stop)
            return getString(R.string.bjy_base_cloud_record_tips, assistantName, status)
        }
        return ""
    }

    private val streamType: Int
        get() = if (LiveSDK.getAudioOutput() == LPConstants.VoiceType.VOICE_MEDIA || LiveSDK.USE_IJK_PULL_STREAM) {
            AudioManager.STREAM_MUSIC
        } else {
            AudioManager.STREAM_VOICE_CALL
        }


    // 申请蓝牙连接权限，获准后执行 handle
    private fun checkBluetoothConnectPermission(handle: () -> Unit) {
        // The subscription is tied to destruction so that the callback cannot run after the
        // activity is gone. A denied permission only shows a toast and never calls the handler.
        val dis = RxPermissions(this)
            .request(Manifest.permission.BLUETOOTH_CONNECT)
            .subscribe { permit ->
                if (permit)
                    handle()
                else {
                    ToastCompat.showToast(this, getString(R.string.live_no_bluetooth_connect_permission), Toast.LENGTH_SHORT)
                }
            }
        interruptOnDestroy(dis)
    }

    private fun getTextView(it: LPEnterRoomNative.LPHorseLamp, isRight: Boolean): TextView {
        val tv = TextView(this@LiveRoomActivity).apply {
            text = it.value
            // Opacity is a fraction scaled to an alpha byte: 0.5 * 255 = 127.5, which rounds to
            // 128. Color.parseColor throws on a malformed color string.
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
        // With count 1 the lamp uses the whole container height; otherwise the container is split
        // into two equal bands. The right-hand lamp is then offset by one band height, so it sits
        // in the lower half.
        val containHeight = if (it.count == 1) {
            marqueeContainer.height
        } else {
            marqueeContainer.height / 2
        }
        // Text at least as tall as its band is clamped to the band height, and auto-size shrinks
        // the font to fit. Its top margin is then just the band offset (0 or one band), since
        // there is no room left for a random shift.
        if (size[1] >= containHeight) {
            tv.height = containHeight
            size[1] = containHeight
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            layoutParams.apply {
                topMargin = containHeight * contain
            }
        } else {
            layoutParams.apply {
                // When the text is shorter than the band, the top margin is a random offset in [0,
                // containHeight - textHeight), so the lamp stays fully inside its band. For
                // example, with a band of 300 and text 60 high, the offset lies in 0..239. The
                // earlier branch handles text as tall as the band, so the bound passed here is
                // always positive.
                val value = Random().nextInt(containHeight - size[1])
                topMargin = value + containHeight * contain
            }
        }
        layoutParams.apply {
            topToTop = marqueeContainer.id
            leftToRight = marqueeContainer.id
        }
        // The tag records which side the lamp belongs to.
        tv.tag = isRight
        marqueeContainer.run {
            addView(tv, layoutParams)
        }
        return tv
    }


}
