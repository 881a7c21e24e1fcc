package com.baijiayun.liveuibase.base

import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.listener.OnPhoneRollCallListener
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.livecore.models.LPPKStatusModel
import com.baijiayun.livecore.models.LPRoomForbidChatResult
import com.baijiayun.livecore.models.launch.LPEnterRoomNative
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.toolbox.lottery.LotteryFragment
import com.baijiayun.liveuibase.toolbox.pip.PiPHelper
import com.baijiayun.liveuibase.toolbox.pk.PKWindow
import com.baijiayun.liveuibase.toolbox.responder.ResponderRobButton
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallDialogPresenter
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallWindow
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.utils.removeViewFromParent
import com.baijiayun.liveuibase.widgets.dialog.QuestionDialogFragment
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class LiveRoomActivity : LiveRoomBaseActivity(), RouterListener {

    var toolboxLayer: BaseLayer? = null
    private var lotteryFragment: LotteryFragment? = null
    private var pipHelper: PiPHelper? = null
    private var responderButtonDisposable: Disposable? = null
    private var responderIntervalDisposable: Disposable? = null
    private var responderButtonClickDisposable: Disposable? = null
    private var responderPrepareView: View? = null
    var responderRobButton: ResponderRobButton? = null
    private var rollCallDialogPresenter: RollCallDialogPresenter? = null
    private var rollCallWindow: RollCallWindow? = null
    private var pkWindow: PKWindow? = null
    private var marqueeAnimator: ObjectAnimator? = null
    var marqueeAnimatorDouble: ObjectAnimator? = null
    private val mainScope = MainScope()

    private fun showGeneratePlaybackDialog(isLongTerm: Boolean) {
        val builder = ThemeMaterialDialogBuilder(this)
        builder.title(getString(R.string.live_exit_hint_title))
        // The extra tip line is appended only for recordings that are not long-term.
        val content = if (isLongTerm) {
            getString(R.string.live_playback_generate_now)
        } else {
            getString(R.string.live_playback_generate_now) + "\n" + getString(R.string.live_playback_generate_now_tip)
        }
        builder.content(content)
        builder.positiveText(getString(R.string.live_playback_generate_now_positive))
        builder.positiveColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(this, R.attr.base_theme_live_product_color))
        // Either choice closes the room; the positive one first asks the server to start
        // processing the cloud recording.
        builder.onPositive { dialog, which ->
            routerViewModel.liveRoom.requestCloudRecordStartProcessing()
            finish()
        }
        builder.negativeText(getString(R.string.live_playback_generate_now_negative))
        builder.negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(this, R.attr.base_theme_dialog_negative_text_color))
        builder.onNegative { dialog, which ->
            dialog.dismiss()
            finish()
        }
        // Not cancelable, so the user must pick one of the two buttons.
        val materialDialog = builder.cancelable(false).build()
        if (!materialDialog.isShowing) {
            materialDialog.show()
        }
    }

    private fun showKickOutDlg(error: LPError) {
        // The kick-out is published before the UI is torn down so observers react before the
        // dialog appears.
        routerViewModel.kickOut.value = Unit
        destroyUIElement()

        val builder = AlertDialog.Builder(this@LiveRoomActivity)
                .setMessage(error.message)
                .setPositiveButton(R.string.live_quiz_dialog_confirm) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        // Showing a dialog on a finishing activity would fail, so the dialog and its button color
        // are applied only while the activity is alive.
        if (!isFinishing) {
            alertDialog.show()
            // getButton returns the button only after show, so the color is set afterwards.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(this, R.attr.base_theme_live_product_color))
        }
    }

    internal fun showLotteryInfo(resultModel: LPLotteryResultModel) {
        lotteryFragment = LotteryFragment().apply {
            setResultModel(resultModel)
        }
        replaceFragment(R.id.activity_live_room_lottery_pad, lotteryFragment)
    }

    internal fun showMarqueeRoll(horseLamp: LPEnterRoomNative.LPHorseLamp) {
        if (!shouldStartAnimator(marqueeAnimator)) return
        val roll = getTextView(horseLamp, false)
        //get the view's full width
        val viewWidth = DisplayUtils.getUnDisplayViewSize(roll)[0]
        //set the initial layout params
        val layoutParams = roll.layoutParams as ConstraintLayout.LayoutParams
        // A negative right margin equal to the text width places the text just past the right
        // edge, so it starts off screen.
        layoutParams.rightMargin = -viewWidth
        roll.layoutParams = layoutParams
        roll.invalidate()
        //startAnimator
        val totalWidth = marqueeContainer.width + viewWidth
        val distances = floatArrayOf(-totalWidth.toFloat())
        marqueeAnimator = ObjectAnimator.ofFloat(roll, "translationX", *distances)
        starMarqueeRollAnimation(horseLamp, marqueeAnimator, roll, totalWidth.toFloat())
        if (horseLamp.count == 2) {
            // If the second animator is still running, only the first lamp is restarted.
            if (!shouldStartAnimator(marqueeAnimatorDouble))
                return
            val textView = getTextView(horseLamp, true)
            //init animator
            marqueeAnimatorDouble = ObjectAnimator.ofFloat(textView, "translationX", *distances)
            // the second lamp starts one second after the first
            mainScope.launch {
                // The delay keeps the two lamps from overlapping; coroutines in mainScope run on
                // the main thread.
                delay(1000)
                starMarqueeRollAnimation(horseLamp, marqueeAnimatorDouble, textView, totalWidth.toFloat())
            }
        }
    }

    private fun showMessageForbidAllChat(result: LPRoomForbidChatResult) {
        // Only admins are told about forbid-all changes, and only for the whole-room type.
        if (isAdmin(routerViewModel.liveRoom) && result.type == LPConstants.LPForbidChatType.TYPE_ALL) {
            showMessage(if (result.isForbid)
                getString(R.string.string_live_uisdk_forbid_all_true)
            else
                getString(R.string.string_live_uisdk_forbid_all_false))
        }
    }

    private fun showPKWindow(state: LPPKStatusModel) {
        if (pkWindow == null) {
            pkWindow = PKWindow(this)
            // Closing destroys the window and drops the reference, so the next PK status builds a
            // fresh one.
            pkWindow?.setOnCloseListener {
                destroyWindow(pkWindow)
                pkWindow = null
            }
        }

        pkWindow?.apply {
            // The view is detached first because showWindow attaches it again with a height that
            // depends on the PK stage.
            removeViewFromParent(this.view)
            // START and VOTE have their own heights; every other status uses the end height.
            val height = when (state.status) {
                LPConstants.LPPKStatus.START -> resources.getDimensionPixelSize(R.dimen.bjy_base_pk_start_height)
                LPConstants.LPPKStatus.VOTE -> resources.getDimensionPixelSize(R.dimen.bjy_base_pk_vote_height)
                else -> resources.getDimensionPixelSize(R.dimen.bjy_base_pk_end_height)
            }
            val width = if (routerViewModel.isLiveEE) {
                resources.getDimensionPixelSize(R.dimen.bjy_base_pk_width_ee)
            } else {
                resources.getDimensionPixelSize(R.dimen.bjy_base_pk_width)
            }
            showWindow(this, width, height, true)
            changeState(state)
        }
    }

    private fun showPiP() {
        if (routerViewModel.isLiveRoomInitialized && enablePiP()) {
            val isLinkMicOn = routerViewModel.liveRoom.speakQueueVM.mixedStreamingModel
            // Picture-in-picture is prepared only while mixed streaming keeps audio, video or a
            // keep-alive on.
            if (isLinkMicOn.isAudioOn || isLinkMicOn.isVideoOn || isLinkMicOn.isKeepAlive) {
                if (pipHelper == null) {
                    pipHelper = PiPHelper(this@LiveRoomActivity, routerViewModel)
                }
                pipHelper?.onPause()
            }
        }
    }

    private fun showQuestionDialog(questionId: String) {
        val fragment = QuestionDialogFragment.newInstance(questionId)
        fragment.setOnSubmitQuestionListener { isSuccess ->
            if (isSuccess) {
                fragment.dismissAllowingStateLoss()
            } else {// 提交答卷失败，退出直播间
                this@LiveRoomActivity.finish()
            }
        }
        fragment.show(this.supportFragmentManager, QuestionDialogFragment::class.java.name)
    }

    private fun showResponderButton() {
        if (responderRobButton == null) {
            responderRobButton = ResponderRobButton(this).apply {
                setDefaultSize(80)
            }
        }
        // The button is reused across rounds and placed again only when it is not attached.
        if (responderRobButton?.parent == null) {
            val buttonSize = DisplayUtils.dip2px(this, 80f)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val rand = Random()
            // The maxima keep the whole button inside the layer; toolboxLayer must be non-null
            // here or this throws.
            val leftMarginMax = toolboxLayer!!.width - buttonSize
            val topMarginMax = toolboxLayer!!.height - buttonSize
            // A zero width means the toolbox layer has not been laid out yet, so adding the button
            // is deferred to its message queue.
            if (toolboxLayer!!.width == 0) {
                toolboxLayer?.post(Runnable {
                    // The margins are computed from the width and height read before posting, so
                    // when the layer was unmeasured both maxima are non-positive and the button
                    // lands at the top-left corner.
                    layoutParams.leftMargin = if (leftMarginMax <= 0) 0 else rand.nextInt(leftMarginMax)
                    layoutParams.topMargin = if (topMarginMax <= 0) 0 else rand.nextInt(topMarginMax)
                    toolboxLayer?.addView(responderRobButton, layoutParams)
                })
            } else {
                layoutParams.leftMargin = if (leftMarginMax <= 0) 0 else rand.nextInt(leftMarginMax)
                layoutParams.topMargin = if (topMarginMax <= 0) 0 else rand.nextInt(topMarginMax)
                toolboxLayer?.addView(responderRobButton, layoutParams)
            }
        }
        responderRobButton?.changeRobButtonStatus(ResponderRobButton.RobButtonState.NORMAL)
        // throttleFirst keeps only the first tap per second, so repeated taps send one participate
        // request.
        responderButtonClickDisposable = LPRxUtils.clicks(responderRobButton!!).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            responderRobButton?.changeRobButtonStatus(ResponderRobButton.RobButtonState.READY_TO_SUBMIT)
            responderRobButton?.isClickable = false
            routerViewModel.liveRoom.toolBoxVM.requestAnswerRacerParticipate(routerViewModel.liveRoom.getCurrentUser())
            // Once a request is sent the button stops jumping to new positions.
            LPRxUtils.dispose(responderButtonDisposable)
        }
        //Reset the timer
        LPRxUtils.dispose(responderButtonDisposable)
        //Move the responder button to a random position every two seconds
        responderButtonDisposable = Observable.interval(2, 2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The timer stops itself once the button has been cleared instead of moving a null
            // view.
            if (responderRobButton == null) {
                LPRxUtils.dispose(responderButtonDisposable)
            } else {
                responderRobButton?.changePositionRandom(toolboxLayer)
            }
        }
    }

    private fun showResponderPrepare(seconds: Int) {
        if (responderPrepareView == null) {
            responderPrepareView = LayoutInflater.from(this).inflate(R.layout.uibase_layout_responder_student_prepare_tip, null)
        }
        if (responderPrepareView!!.parent != null) toolboxLayer?.removeView(responderPrepareView)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        toolboxLayer?.addView(responderPrepareView, layoutParams)
        // take(seconds + 1) emits 0..seconds, so a 3 second countdown shows 3, 2, 1, 0 and swaps
        // to the rob button on the last tick.
        responderIntervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(seconds.toLong() + 1).observeOn(AndroidSchedulers.mainThread()).subscribe { sec ->
            if (sec == seconds.toLong()) {
                toolboxLayer?.removeView(responderPrepareView)
                showResponderButton()
            }
            // This still runs on the final tick, after the prepare view has been removed, and sets
            // its text to 0.
            QueryPlus.with(responderPrepareView)
                    .id(R.id.responder_student_counting_down)
                    .text((seconds - sec).toString())
        }
    }

    private fun showRollCallDlg(rollcallId: Int, rollcallInfo: OnPhoneRollCallListener.RollCall) {
        // A roll call arriving while a window already exists keeps the first window and its info.
        if (rollCallWindow == null) {
            rollCallWindow = RollCallWindow(this).apply {
                setAllowTouch(!routerViewModel.isLiveEE)
                rollCallDialogPresenter = RollCallDialogPresenter(this).apply {
                    setRollCallInfo(rollcallId, rollcallInfo)
                    setPresenter(this)
                }
                // The larger screen side is used so the width is the same in portrait and
                // landscape.
                val width = maxOf(DisplayUtils.getScreenHeightPixels(this@LiveRoomActivity), DisplayUtils.getScreenWidthPixels(this@LiveRoomActivity))
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                showWindow(this, width, height, false)
            }
        }
    }
}
