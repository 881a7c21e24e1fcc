package com.baijiayun.liveuibase.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import com.baijia.bjydialog.DialogAction
import com.baijia.bjydialog.MaterialDialog
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.models.LPAnswerModel
import com.baijiayun.livecore.models.LPBroadcastModel
import com.baijiayun.livecore.models.LPDocViewElementModel
import com.baijiayun.livecore.models.LPDocViewUpdateModel
import com.baijiayun.livecore.models.LPPKStatusModel
import com.baijiayun.livecore.models.LPWebPageInfoModel
import com.baijiayun.livecore.models.imodels.ILoginConflictModel
import com.baijiayun.livecore.models.roomresponse.LPResRoomReloadModel
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.error.ErrorPadFragment
import com.baijiayun.liveuibase.loading.LoadingWindow
import com.baijiayun.liveuibase.ppt.quickswitchppt.QuickSwitchPPTFragment
import com.baijiayun.liveuibase.ppt.quickswitchppt.SwitchPPTFragmentPresenter
import com.baijiayun.liveuibase.toolbox.answerer.AdminAnswererWindow
import com.baijiayun.liveuibase.toolbox.answerer.AnswererWindow
import com.baijiayun.liveuibase.toolbox.browser.BrowserWindow
import com.baijiayun.liveuibase.toolbox.pk.PKWindow
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class LiveRoomActivity : LiveRoomBaseActivity(), RouterListener {

    lateinit var rootContainer: ViewGroup
    private var answererWindow: BaseWindow? = null
    private var adminAnswererWindow: BaseWindow? = null
    private var mobileNetworkDialogShown = false
    private var topMenuLayout: ViewGroup? = null
    private var loadingWindow: LoadingWindow? = null
    private var pptContainerViewGroup: ViewGroup? = null
    private var browserWindow: BrowserWindow? = null
    private var disposeOfTeacherAbsent: Disposable? = null
    private val webpageUpdateModeList = ArrayList<LPDocViewElementModel>()
    private val webpageWidth: Int
        get() = toolboxLayer?.width ?: 0

    private var toolboxLayer: BaseLayer? = null
    private var webpageUpdateModel: LPDocViewUpdateModel? = null
    private var pkWindow: PKWindow? = null
    private var quickSwitchPPTPresenter: SwitchPPTFragmentPresenter? = null
    private val mainScope = MainScope()
    /**
     * Caches the latest list and stores the update as pending when its target doc or the browser
     * window is missing. It applies the action only when it was loaded from cache or sent by
     * another user, so this user's own broadcasts are not applied twice.
     */
    private fun handleWebpageUpdate(webpageUpdateModel: LPDocViewUpdateModel) {
        // A null list means there is nothing to sync, and the previous list and pending model are
        // kept.
        if (webpageUpdateModel.all == null) return
        // The list is replaced rather than merged, so it always mirrors the latest full snapshot
        // that maxWebpage later edits and sends back.
        webpageUpdateModeList.clear()
        webpageUpdateModeList.addAll(webpageUpdateModel.all)
        val targetModel = webpageUpdateModel.all.find { it.docId == webpageUpdateModel.docId }
        // Without a window or a matching entry the model is kept in webpageUpdateModel so it can
        // be applied later; a matched update clears that pending model.
        if (targetModel == null || browserWindow == null) {
            this.webpageUpdateModel = webpageUpdateModel
        } else {
            this.webpageUpdateModel = null
            // Updates from cache are applied even when this user sent them, so a rejoining client
            // can restore its own layout.
            if (webpageUpdateModel.isFromCache
                || routerViewModel.liveRoom.currentUser.userId != webpageUpdateModel.userId
            ) {
                // Unknown action strings are ignored.
                when (webpageUpdateModel.action) {
                    "max" -> maximumWebpage()
                    "full" -> fullscreenWebpage()
                    "normal" -> backToNormalWebpage()
                    "reposition" -> repositionWebpage(webpageUpdateModel)
                    "add" -> addWebpage(webpageUpdateModel)
                }
            }
        }
    }

    private fun maximumWebpage() {
        if (browserWindow == null) return
        // isReceiveOrder is set before each call so the window treats the change as a received
        // order; maxWebpage then returns early instead of broadcasting it again.
        if (browserWindow?.isMaxInFull == true) {
            browserWindow?.isReceiveOrder = true
            browserWindow?.resetInFull()
        }
        // Checking isMaxInSync first makes a repeated "max" order a no-op.
        if (browserWindow?.isMaxInSync == false) {
            browserWindow?.isReceiveOrder = true
            browserWindow?.maxInSync()
        }
    }

    private fun isStudentForPkVote(activity: LiveRoomActivity, list: List<*>): Boolean {
        return activity.routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student
    }

    private fun updatePkVoteCount(activity: LiveRoomActivity, list: List<UserScrollVote>) {
        pkWindow?.changePKVoteCount(list)
    }

    private fun isNotLiveEEWebPage(activity: LiveRoomActivity, webpageInfo: LPWebPageInfoModel): Boolean {
        return !activity.routerViewModel.isLiveEE()
    }

    private fun onWebPageInfo(activity: LiveRoomActivity, webpageInfo: LPWebPageInfoModel) {
        if (webpageInfo.isOpenStatus) {
            if (browserWindow == null) {
                addNewWebPage()
            }
        } else {
            // 若为自己关闭，页面已销毁，无需处理
            if (TextUtils.equals(activity.routerViewModel.liveRoom.currentUser.userId, webpageInfo.userId)) {
                return
            }
            // The field is cleared after destroying so a later open status creates a fresh window
            // through addNewWebPage.
            destroyWindow(browserWindow)
            browserWindow = null
        }
    }

    private fun isNotLiveEEDocUpdate(activity: LiveRoomActivity, webpageUpdateModel: LPDocViewUpdateModel): Boolean {
        return !activity.routerViewModel.isLiveEE()
    }

    private fun onDocViewUpdate(activity: LiveRoomActivity, webpageUpdateModel: LPDocViewUpdateModel) {
        handleWebpageUpdate(webpageUpdateModel)
    }

    private fun onRoomError(activity: LiveRoomActivity, e: LPError) {
        // The SDK error code is a number and is converted to Int for matching. Codes -17, -12, -34
        // and -33 are dropped silently, and the else branch shows any non-empty message.
        when (e.code.toInt()) {
            -11, -35 -> {
                // Re-entry is triggered through the view model; the pair is
                // LiveSDK.checkTeacherUnique and false.
                activity.routerViewModel.actionReEnterRoom.value = LiveSDK.checkTeacherUnique to false
            }
            -17, -12 -> {
                return
            }
            -8 -> {
                if (!e.message.isNullOrEmpty()) {
                    showMessage(e.message)
                }
            }
            -9 -> {
                if (!e.message.isNullOrEmpty()) {
                    showMessage(e.message)
                }
                // After showing the message, the local video attach flag is set to false through
                // the view model.
                activity.routerViewModel.actionAttachLocalVideo.value = false
                return
            }
            -2 -> {
                // The full dialog shows at most once per activity instance and only in the
                // foreground; otherwise a short hint is shown as a message.
                if (mobileNetworkDialogShown || !isForeground) {
                    showMessage(
                        getString(R.string.base_live_mobile_network_hint_less)
                    )
                    return
                }

                // The flag is set before the finishing check, so a dialog skipped while finishing
                // is not retried later.
                mobileNetworkDialogShown = true

                // Building the dialog can throw BadTokenException when the window token is gone;
                // that case is caught and logged.
                try {
                    if (isFinishing) {
                        return
                    }

                    ThemeMaterialDialogBuilder(this)
                        .content(getString(R.string.base_live_mobile_network_hint))
                        .positiveText(getString(R.string.base_live_mobile_network_confirm))
                        .onPositive { dialog: MaterialDialog, _: DialogAction ->
                            dialog.dismiss()
                        }
                        .canceledOnTouchOutside(true)
                        .build()
                        .show()
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                }
            }
            -1 -> {
                // The loading view is removed first so the error UI is not left behind it.
                rootContainer.removeView(loadingWindow?.view)
                // Both checks stop a second error screen from stacking when one is already added
                // or showing in rootContainer.
                if (!errorFragment.isAdded && findFragment(rootContainer.id) !is ErrorPadFragment) {
                    showErrorDlg(e)
                }
            }
            -34, -33 -> {
                return
            }
            else -> {
                if (!e.message.isNullOrEmpty()) {
                    showMessage(e.message)
                }
            }
        }
    }

    private fun onRoomReloadWebrtc(activity: LiveRoomActivity, resRoomReloadModel: LPResRoomReloadModel) {
        // Only a WebRTC type change triggers re-entry here, unlike onRoomReload, which re-enters
        // for any event.
        if (resRoomReloadModel.eventType == "webrtc_type_change") {
            ToastCompat.showToast(
                activity,
                getString(R.string.switch_webrtc_type),
                Toast.LENGTH_SHORT
            )
            doReEnterRoom(true, true)
        }
    }

    private fun onRoomReload(activity: LiveRoomActivity, resRoomReloadModel: LPResRoomReloadModel) {
        ToastCompat.showToast(
            activity,
            getString(R.string.switch_webrtc_type),
            Toast.LENGTH_SHORT
        )
        doReEnterRoom(true, true)
    }

    private fun isStudentPk(activity: LiveRoomActivity, pkStatusModel: LPPKStatusModel): Boolean {
        return activity.routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student
    }

    private fun onPkStatus(activity: LiveRoomActivity, pkStatusModel: LPPKStatusModel) {
        showPKWindow(pkStatusModel)
    }

    private fun initStudentAnswerer(answerModel: LPAnswerModel) {
        if (answererWindow == null) {
            answererWindow = AnswererWindow(this, answerModel)
            answererWindow?.let {
                (it as AnswererWindow).setAllowTouch(!routerViewModel.isLiveEE())
                showWindow(
                    it,
                    resources.getDimensionPixelSize(R.dimen.live_default_answer_student_width),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    private fun initTeacherAnswerer(answerModel: LPAnswerModel) {
        if (adminAnswererWindow == null) {
            if (TextUtils.isEmpty(answerModel.messageType)) {
                adminAnswererWindow = AdminAnswererWindow(this)
            } else {
                adminAnswererWindow = AdminAnswererWindow(this, answerModel)
            }
            adminAnswererWindow?.let {
                (it as AdminAnswererWindow).setAllowTouch(true)
                showWindow(
                    it,
                    resources.getDimensionPixelSize(R.dimen.live_default_answer_teacher_width),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    private fun onMarqueeChanged(activity: LiveRoomActivity, marqueePair: Pair<Boolean, String>?) {
        if (marqueePair?.first == true) {
            // Runs on the main scope so the view changes stay on the UI thread.
            mainScope.launch {
                marqueeObserverBlock(marqueePair, activity)
            }
        }
    }

    private suspend fun marqueeObserverBlock(marqueePair: Pair<Boolean, String>, activity: LiveRoomActivity) {
        // The marquee stays visible for 10 s (10 * 1000 ms) and is then hidden. If two marquees
        // overlap, the first coroutine hides the second one early.
        ObservableMarquee.setMarquee(0, marqueePair.second)
        activity.findViewById<View>(R.id.view_marquee)?.visibility = View.VISIBLE
        delay(10 * 1000)
        activity.findViewById<View>(R.id.view_marquee)?.visibility = View.GONE
    }

    private fun maxWebpage(window: BrowserWindow, fullscreen: Boolean) {
        if (fullscreen) {
            // A window that is applying a received order does not send the change back
            if (window.isReceiveOrder) return
            // With no cached snapshot there is no "all" list to send, so nothing is broadcast.
            if (webpageUpdateModeList.isEmpty()) return
            val updateModel = LPDocViewUpdateModel()
            updateModel.docId = window.id
            updateModel.userId = routerViewModel.liveRoom.currentUser.userId
            updateModel.action = "max"
            val targetModel = webpageUpdateModeList.find {
                TextUtils.equals(it.docId, updateModel.docId)
            } ?: return
            // This edits the cached entry in place, so the local snapshot matches what is sent. If
            // the doc is missing, the request is not sent.
            targetModel.max = 1
            updateModel.all = webpageUpdateModeList
            routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(updateModel)
        } else {
            if (window.isReceiveOrder) return
            if (webpageUpdateModeList.isEmpty()) return

            val updateModel = LPDocViewUpdateModel()
            updateModel.action = "normal"
            updateModel.docId = window.id
            updateModel.userId = routerViewModel.liveRoom.currentUser.userId
            // Layout is sent as fractions of the toolbox layer size. For example, 400 px width in
            // an 800 px layer gives "0.5". With a zero width the division gives Infinity or NaN.
            for (value in webpageUpdateModeList) {
                if (TextUtils.equals(value.docId, updateModel.docId)) {
                    // This cast assumes the small-window params are FrameLayout params and throws
                    // otherwise.
                    val layoutParams = window.layoutParamsSmall as FrameLayout.LayoutParams
                    value.max = 0
                    value.width = (layoutParams.width.toFloat() / webpageWidth).toString()
                    value.height = (layoutParams.height.toFloat() / webpageHeight).toString()
                    value.x = (layoutParams.leftMargin.toFloat() / webpageWidth).toString()
                    value.y = (layoutParams.topMargin.toFloat() / webpageHeight).toString()
                    updateModel.all = webpageUpdateModeList
                    routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(updateModel)
                    // Only the first entry with a matching docId is updated and sent.
                    break
                }
            }
        }
    }

    private fun maximizeBrowser(window: BrowserWindow) {
        // This falls back to MATCH_PARENT when the PPT container is null. An unmeasured container
        // gives 0.
        val layoutParams = FrameLayout.LayoutParams(
            pptContainerViewGroup?.measuredWidth ?: ViewGroup.LayoutParams.MATCH_PARENT,
            pptContainerViewGroup?.measuredHeight ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The window is placed below the top menu, using the dimension resource when the menu view
        // is absent.
        layoutParams.topMargin = topMenuLayout?.measuredHeight
            ?: resources.getDimensionPixelSize(R.dimen.top_menu_height)
        layoutParams.leftMargin = 0
        window.view.layoutParams = layoutParams
    }

    private fun onTeacherAbsentCheck(activity: LiveRoomActivity, list: List<*>?) {
        // Only non-teacher, non-assistant users are warned, and only when no teacher is present.
        if (!activity.routerViewModel.liveRoom.isTeacherOrAssistant && activity.routerViewModel.liveRoom.teacherUser == null) {
            showMessage(getString(R.string.live_room_teacher_absent))
        }
        // The check runs once; the pending subscription is disposed after the first result.
        LPRxUtils.dispose(disposeOfTeacherAbsent)
    }

    private fun onLoginConflict(activity: LiveRoomActivity, model: ILoginConflictModel) {
        // UI elements are torn down before finishing, and the listener may delay the finish by
        // calling the callback.
        destroyUIElement()
        if (enterRoomConflictListener != null) {
            enterRoomConflictListener!!.onConflict(
                activity,
                model.conflictEndType
            ) { super.finish() }
        } else {
            super.finish()
        }
    }

    private fun onBroadcastEnable(activity: LiveRoomActivity, enable: Boolean?) {
        activity.routerViewModel.isEnableBroadcast().value = enable
    }

    private fun onBroadcastStatus(activity: LiveRoomActivity, broadcastModel: LPBroadcastModel) {
        // When the status is false the broadcast state is left unchanged and only teachers get a
        // hint.
        if (broadcastModel.status) {
            activity.routerViewModel.broadcastStatus.value = broadcastModel.status
            // Drawing mode is closed while a broadcast is being watched.
            activity.routerViewModel.closeDrawingMode.value = Unit
        } else {
            // 当前观看页未发布
            if (routerViewModel.liveRoom.isTeacher) {
                activity.showToastMessage(getString(R.string.bjy_live_broadcast_not_start_tip))
            }
        }
    }

    private fun onBroadcastStatusUpdate(activity: LiveRoomActivity, broadcastModel: LPBroadcastModel) {
        activity.routerViewModel.broadcastStatus.value = broadcastModel.status
    }

    private fun onShareClick(activity: LiveRoomActivity, shareType: Int) {
        shareListener.onShareClicked(activity, shareType)
    }


    private fun onExitDialog(activity: LiveRoomActivity, action: Unit?) {
        // A null value from LiveData is ignored, so only a real emission opens the dialog.
        action?.let { showExitDialog() }
    }

    private fun onHideErrorContainer(activity: LiveRoomActivity, action: Unit?) {
        action?.let { errorContainer.visibility = View.GONE }

    }

    private fun onReEnterRoom(activity: LiveRoomActivity, reEnterRoom: Pair<Boolean, Boolean>?) {
        reEnterRoom?.let { doReEnterRoom(it.first, it.second) }

    }

    private fun onEyeCareChanged(activity: LiveRoomActivity, eyeCareChanged: Boolean?) {
        eyeCareChanged?.let { findViewById<View>(R.id.activity_class_eye_care_layer).run { visibility = if (eyeCareChanged) View.VISIBLE else View.GONE } }
    }

    private fun onNavigateShare(activity: LiveRoomActivity, shareType: Unit?) {
        shareType?.let { navigateToShare() }

    }

    private fun onQuickSwitchPpt(activity: LiveRoomActivity, pptBundle: Bundle?) {
        pptBundle?.let { bundle ->
            val pptFragment = QuickSwitchPPTFragment.newInstance(bundle)
            // The presenter is stored in a field so it lives as long as the dialog fragment it is
            // bound to.
            quickSwitchPPTPresenter = SwitchPPTFragmentPresenter(pptFragment, true)
            quickSwitchPPTPresenter?.let {
                activity.bindVP(pptFragment, it)
            }
            showDialogFragment(pptFragment)
        }

    }
}
