package com.baijiayun.liveuibase.base

import android.animation.Animator
import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.LPLaunchListener
import com.baijiayun.livecore.listener.OnPhoneRollCallListener
import com.baijiayun.livecore.models.LPDocViewElementModel
import com.baijiayun.livecore.models.LPDocViewUpdateModel
import com.baijiayun.livecore.models.LPInteractionAwardModel
import com.baijiayun.livecore.models.LPJsonModel
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.chat.ChatViewModel
import com.baijiayun.liveuibase.error.ErrorFragmentModel
import com.baijiayun.liveuibase.error.ErrorPadFragment
import com.baijiayun.liveuibase.toolbox.browser.BrowserWindow
import com.baijiayun.liveuibase.toolbox.browser.Tuple
import com.baijiayun.liveuibase.toolbox.evaluation.EvaDialogFragment
import com.baijiayun.liveuibase.toolbox.evaluation.EvaDialogPresenter
import com.baijiayun.liveuibase.toolbox.rollcall.AdminRollCallWindow
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus
import com.baijiayun.liveuibase.utils.rollCallStatus
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.AwardView
import com.baijiayun.liveuibase.widgets.dialog.SimpleTextDialog
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable

import kotlin.Pair

/**
 * Base activity for a live room that routes toolbox, roll-call, audition, award, room-switch,
 * error and evaluation events to their windows and dialogs.
 */
abstract class LiveRoomActivity : LiveRoomBaseActivity(), RouterListener {

    private var browserWindow: BrowserWindow? = null
    /**
     * Holds one layout element per synced webpage; the reposition and reset methods only send an
     * update when the window's docId is found here, and each update carries the whole list as
     * `all`.
     */
    private val webpageUpdateModeList = arrayListOf<LPDocViewElementModel>()
    private var rollcallCdTimer: Disposable? = null
    // 签到倒计时
    private var rollCallTime = 0
    private var adminRollCallWindow: AdminRollCallWindow? = null
    private var lpRoomRollCallResultModel: LPRoomRollCallResultModel? = null

    private var mAuditionEndDialog: SimpleTextDialog? = null
    private var evaDialogFragment: EvaDialogFragment? = null

    /**
     * 网页窗口移动或缩放后，同步其位置和大小
     */
    private fun repositionWebpage(tuple: Tuple) {
        if (webpageUpdateModeList.isEmpty()) {
            return
        }
        val docViewUpdateModel = LPDocViewUpdateModel()
        docViewUpdateModel.docId = tuple.docId
        docViewUpdateModel.userId = routerViewModel.liveRoom.currentUser.userId
        docViewUpdateModel.action = "reposition"
        if (tuple.action == "move") {
            webpageUpdateModeList.forEach {
                if (TextUtils.equals(it.docId, tuple.docId)) {
                    // For a move, the tuple's width and height fields carry the new x and y
                    // offsets, so they go into x and y as fractions of the webpage area, e.g. 300
                    // / 1200 gives "0.25".
                    it.x = (tuple.width.toFloat() / webpageWidth).toString()
                    it.y = (tuple.height.toFloat() / webpageHeight).toString()
                    // Only the first element with a matching docId is updated and sent; the early
                    // return stops any further matches from being touched.
                    docViewUpdateModel.all = webpageUpdateModeList
                    routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(docViewUpdateModel)
                    return
                }
            }
        } else if (tuple.action == "scale") {
            webpageUpdateModeList.forEach {
                if (TextUtils.equals(it.docId, tuple.docId)) {
                    // For a scale, the new size is stored as a fraction of the webpage area, e.g.
                    // 600 / 1200 gives "0.5".
                    it.width = (tuple.width.toFloat() / webpageWidth).toString()
                    it.height = (tuple.height.toFloat() / webpageHeight).toString()
                    docViewUpdateModel.all = webpageUpdateModeList
                    routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(docViewUpdateModel)
                    return
                }
            }
        }
    }

    /**
     * 恢复audio mode默认模式
     */
    private fun resetAudioMode() {
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = AudioManager.MODE_NORMAL
    }

    /**
     * 重置fullWebpage窗口状态（小窗，最大化）
     */
    private fun resetFullWebPage(bw: BrowserWindow) {
        browserWindow = bw
        // A window that is following someone else's order does not echo its own state back, and
        // with no synced elements there is nothing to report.
        if (browserWindow!!.isReceiveOrder || webpageUpdateModeList.isEmpty()) {
            return
        }
        val docViewUpdateModel = LPDocViewUpdateModel()
        docViewUpdateModel.docId = browserWindow!!.id
        docViewUpdateModel.userId = routerViewModel.liveRoom.currentUser.userId
        // The action matches the max flag written below, so receivers see "max" together with max
        // = 1, and "normal" together with max = 0.
        docViewUpdateModel.action = if (browserWindow!!.isMaxInSync) "max" else "normal"
        webpageUpdateModeList.forEach {
            if (TextUtils.equals(it.docId, docViewUpdateModel.docId)) {
                // The small-window layout params give the size and margins, so even a maximized
                // window reports its restore geometry; all four values become fractions of the
                // webpage area.
                val params = browserWindow!!.layoutParamsSmall as FrameLayout.LayoutParams
                // Resetting means the window is never left in full mode; only max keeps the
                // window's sync state.
                it.full = 0
                it.max = if (browserWindow!!.isMaxInSync) 1 else 0
                it.width = (params.width.toFloat() / webpageWidth).toString()
                it.height = (params.height.toFloat() / webpageHeight).toString()
                it.x = (params.leftMargin.toFloat() / webpageWidth).toString()
                it.y = (params.topMargin.toFloat() / webpageHeight).toString()
                docViewUpdateModel.all = webpageUpdateModeList
                routerViewModel.liveRoom.toolBoxVM.requestWebpageUpdate(docViewUpdateModel)
                return
            }
        }
    }


    private fun shouldStartAnimator(animator: Animator?): Boolean {
        // A null animator may start. One that is started or running is left alone and returns
        // false. An idle one is cancelled first so it starts from a clean state.
        return animator?.run {
            if (isStarted || isRunning)
                return false
            else {
                cancel()
                return true
            }
        } ?: true
    }

    /**
     * 老师 - 点名
     */
    private fun showAdminRollCall(rollCall: Pair<Int, OnPhoneRollCallListener.RollCall>) {
        // A result cached by the toolbox view model is reused, so a re-shown dialog can show the
        // last roll-call result.
        if (lpRoomRollCallResultModel == null) {
            lpRoomRollCallResultModel = routerViewModel.liveRoom.toolBoxVM.cacheRollCallResult
        }

        //结束
        if (rollCall.first == -1) {
            if (rollCallStatus == RollCallStatus.None) {
                if (lpRoomRollCallResultModel == null) {
                    rollCallStatus = RollCallStatus.Start
                    showAdminRollCallDlg(rollCallTime)
                } else {
                    rollCallStatus = RollCallStatus.End
                    showAdminRollCallDlg(rollCallTime, lpRoomRollCallResultModel)
                }
            } else {
                if (lpRoomRollCallResultModel != null) {
                    showAdminRollCallDlg(rollCallTime, lpRoomRollCallResultModel)
                } else {
                    rollCallStatus = RollCallStatus.Start
                    showAdminRollCallDlg(rollCallTime)
                }
            }
        } else {
            //讲师和讲师被转移后新的讲师看不到签到弹框
            if (routerViewModel.liveRoom.roomInfo.teacherDisplaySignInTriggerByAssistant != 1
                    && routerViewModel.liveRoom.speakQueueVM.isPresenterUser(routerViewModel.liveRoom.currentUser)
                    && adminRollCallWindow == null) {
                // Any earlier countdown is disposed before a new one starts, so two timers never
                // count down rollCallTime at once.
                LPRxUtils.dispose(rollcallCdTimer)
                rollCallStatus = RollCallStatus.Going
                rollCallTime = rollCall.first
                startRollCallTimer(true)
            } else {
                LPRxUtils.dispose(rollcallCdTimer)
                rollCallStatus = RollCallStatus.Going
                rollCallTime = rollCall.first
                showAdminRollCallDlg(rollCall.first)
                startRollCallTimer(true)
            }
        }
    }

    /**
     * 显示点名弹框
     */
    private fun showAdminRollCallDlg(time: Int = 0, lpRoomRollCallResultModel: LPRoomRollCallResultModel? = null) {
        // The window is built and shown once; later calls only push the new duration, result and
        // status into the existing window.
        if (adminRollCallWindow == null) {
            adminRollCallWindow = AdminRollCallWindow(this)
            adminRollCallWindow?.setRouterListener(this)
            // Touch on the roll-call window is turned off when isLiveEE is true.
            adminRollCallWindow?.setAllowTouch(!routerViewModel.isLiveEE)
            adminRollCallWindow?.setDuration(time)
            adminRollCallWindow?.setRollCallResultModel(lpRoomRollCallResultModel)
            adminRollCallWindow?.init()
            showWindow(adminRollCallWindow, resources.getDimensionPixelSize(R.dimen.bjy_base_live_roll_call_width), ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            adminRollCallWindow?.setDuration(time)
            adminRollCallWindow?.setRollCallResultModel(lpRoomRollCallResultModel)
            adminRollCallWindow?.showRollCallState(rollCallStatus, rollCallTime)
        }
    }

    /**
     * 试听结束
     */
    private fun showAuditionEndDlg(err: LPError) {
        // The audition-end dialog is created once and cannot be cancelled; OK opens the URL it was
        // given and finishes this activity.
        if (mAuditionEndDialog == null) {
            mAuditionEndDialog = SimpleTextDialog(this, err)
            mAuditionEndDialog?.setCancelable(false)
            mAuditionEndDialog?.setOnOkClickListener {
                mAuditionEndDialog?.dismiss()
                // The field is cleared so that a later audition-end error builds a new dialog.
                mAuditionEndDialog = null
                CommonUtils.startActivityByUrl(this@LiveRoomActivity, it)
                finish()
            }
        }
        mAuditionEndDialog?.run {
            isShowing
            show()
        }
    }

    /**
     * 显示老师奖励的动画
     */
    private fun showAwardAnimation(lpInteractionAwardModelPair: Pair<String, LPInteractionAwardModel>) {
        findViewById<AwardView>(R.id.award_view).run {
            startAnim()
            visibility = View.VISIBLE
            setAwardText(lpInteractionAwardModelPair.first)
            setAwardMedal(1, lpInteractionAwardModelPair.second.value.awardType)
        }
    }

    // 重新进入房间
    private fun onResumeReEnterRoom(s: String?, s1: String?) {
        // The two string arguments are not used; re-entry always uses the global teacher-unique
        // check.
        doReEnterRoom(LiveSDK.checkTeacherUnique, true)
    }

    /**
     * 换班处理
     */
    private fun showClassSwitch() {
        showMessage(getString(R.string.live_room_switch))
        // The live room is kept across the switch. Only the UI and view models are rebuilt around
        // it, and it is given back to the new router before observers are attached.
        val oldLiveRoom = routerViewModel.liveRoom
        destroyUIElement()
        // The view models are rebuilt after destroyUIElement and before observeActions, so the new
        // observers bind to the new instances.
        routerViewModel = ViewModelProvider(this, BaseViewModelFactory { RouterViewModel() }).get(RouterViewModel::class.java)
        liveRoomViewModel = ViewModelProvider(this, BaseViewModelFactory { LiveRoomViewModel(routerViewModel) }).get(LiveRoomViewModel::class.java)
        chatViewModel = ViewModelProvider(this, BaseViewModelFactory { ChatViewModel(routerViewModel) }).get(ChatViewModel::class.java)
        routerViewModel.liveRoom = oldLiveRoom
        observeActions()
        initView()
        routerViewModel.liveRoom.switchRoom(object : LPLaunchListener {
            override fun onLaunchSteps(i: Int, i1: Int) {

            }

            override fun onLaunchError(lpError: LPError) {
                // A switch failure or success reaches the UI through the new router's actions,
                // which are observed above.
                routerViewModel.actionShowError.value = lpError
            }

            override fun onLaunchSuccess(liveRoom: LiveRoom) {
                routerViewModel.actionNavigateToMain.value = true
            }
        })
    }

    /**
     * 顶号处理
     */
    private fun showErrorDlg(err: LPError?) {
        val errCode = err?.code?.toInt()

        val errorFragmentModel = ViewModelProvider(this, BaseViewModelFactory { ErrorFragmentModel() }).get(ErrorFragmentModel::class.java)

        // Code -39 turns off the uniqueness check on both the router and the error model, so the
        // next entry does not run it again.
        if (errCode != null && errCode == -39) {
            routerViewModel.checkUnique = false
            errorFragmentModel.init(ErrorPadFragment.ErrorType.ERROR_HANDLE_CONFILICT)
            errorFragmentModel.checkUnique = false
        } else if (err != null && (errCode == -23 || errCode == -10 || errCode == -24)) {
            errorFragmentModel.init(ErrorPadFragment.ErrorType.ERROR_HANDLE_REENTER, false, getString(R.string.base_live_override_error), err.message)
        } else if (err != null && errCode == -48) {
            errorFragmentModel.init(ErrorPadFragment.ErrorType.ERROR_HANDLE_REENTER, false, getString(R.string.base_live_host_unknow), err.message)
        } else if (err != null && (errCode == -66 || errCode == -52)) {
            errorFragmentModel.init(ErrorPadFragment.ErrorType.ERROR_HANDLE_FINISH, false, getString(R.string.base_live_enter_deny), err.message)
        } else {
            // Every other error ends up here, including a null err, which is dereferenced with !!.
            errorFragmentModel.init(ErrorPadFragment.ErrorType.ERROR_HANDLE_REENTER, true, getString(R.string.base_live_override_error), err!!.message)
        }
        replaceFragment(errorContainer.id, errorFragment)
    }

    /**
     * 显示评价Dialog
     */
    private fun showEvaluation() {
        // Any open evaluation dialog is dismissed first, so only one is shown at a time.
        if (evaDialogFragment != null) {
            dismissEvaDialog()
        }
        val fragment = EvaDialogFragment()
        evaDialogFragment = fragment
        val presenter = EvaDialogPresenter(fragment)

        // A synthetic class_end message gets the fragment into its class-end state before it is
        // bound to its presenter and shown.
        evaDialogFragment?.onClassEnd(LPJsonModel().apply {
            data = JsonObject().apply {
                addProperty("message_type", "class_end")
            }
        })
        bindVP(evaDialogFragment!!, presenter)
        showDialogFragment(evaDialogFragment)
    }

}
