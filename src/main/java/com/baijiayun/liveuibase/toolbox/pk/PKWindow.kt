package com.baijiayun.liveuibase.toolbox.pk

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams

import com.bumptech.glide.Glide
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPPKStatusModel
import com.baijiayun.livecore.models.LPVoteUserModel
import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPkBinding
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPkResultBinding
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPkResultDrawBinding
import com.baijiayun.liveuibase.databinding.BjyBaseWindowPkBinding
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * Shows one two-user PK in a window. changeState picks one of three layouts from the model's
 * status and puts it in windowContainer. changePKVoteCount pushes live vote counts while voting is
 * open. The close icon only forwards to closeListener.
 */
class PKWindow(context: Context) : BaseWindow(context) {
    private lateinit var rootBinding: BjyBaseWindowPkBinding
    /**
     * Inflated once on first use, then reused in both the start and vote states. Because the same
     * view instance comes back each time, resetPKLayoutStatus must restore its button text,
     * selection, enabled flags and visibility before each reuse.
     */
    private val pkLayout by lazy { View.inflate(context, R.layout.bjy_base_layout_pk, null) }
    private val pkLayoutBinding by lazy { BjyBaseLayoutPkBinding.bind(pkLayout) }

    private val pkResultLayout by lazy { View.inflate(context, R.layout.bjy_base_layout_pk_result, null) }
    private val pkResultLayoutBinding by lazy { BjyBaseLayoutPkResultBinding.bind(pkResultLayout) }

    private val pkResultDrawLayout by lazy { View.inflate(context, R.layout.bjy_base_layout_pk_result_draw, null) }
    private val pkResultDrawLayoutBinding by lazy { BjyBaseLayoutPkResultDrawBinding.bind(pkResultDrawLayout) }

    /**
     * Holds the countdown subscription. It is disposed on every reset and before each new timer,
     * so only one countdown ever writes to the title.
     */
    private var disposableOfTimer: Disposable? = null
    /**
     * The last model passed to changeState. changePKVoteCount reads its status to decide whether
     * the bar may be redrawn.
     */
    private var pkStatusModel: LPPKStatusModel? = null

    /**
     * Working copies of the two counts. onPkVoteStatus and changePKVoteCount set them from server
     * data, and the click handlers adjust them locally so the bar moves at once.
     */
    private var leftVoteCount = 0
    private var rightVoteCount = 0

    private var closeListener: (() -> Unit)? = null

    override fun onCreateView(context: Context): View {
        setNeedShowShadow(true)
        allowTouch = true
        val view = View.inflate(context, R.layout.bjy_base_window_pk, null)
        rootBinding = BjyBaseWindowPkBinding.bind(view)
        // A click only calls the registered listener, if any. Hiding or dismissing the window is
        // left to that listener.
        rootBinding.windowCloseIv.setOnClickListener {
            closeListener?.invoke()
        }
        view.background = DrawableBuilder()
            .rectangle()
            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
            .cornerRadius(this.context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .build()
        return view
    }

    fun setOnCloseListener(closeListener: (() -> Unit)?) {
        this.closeListener = closeListener
    }

    /**
     * Relies on changeState having checked that userList holds exactly two entries. Equal counts
     * show the draw layout with both users. Otherwise the user with more votes is shown alone, for
     * example 3 against 5 shows user B.
     */
    private fun onPkEndStatus(lpPkStatusModel: LPPKStatusModel) {
        rootBinding.windowTitleTv.text = getString(R.string.bjy_base_pk_vote_result)

        val userModelA = lpPkStatusModel.userList[0]
        val userModelB = lpPkStatusModel.userList[1]
        if (userModelA.voteCount == userModelB.voteCount) {
            //平局
            rootBinding.windowContainer.addView(pkResultDrawLayout, LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.bjy_base_pk_end_inner_height))

            Glide.with(context).load(userModelA.avatar).into(pkResultDrawLayoutBinding.leftAvatarIv)
            Glide.with(context).load(userModelB.avatar).into(pkResultDrawLayoutBinding.rightAvatarIv)

            pkResultDrawLayoutBinding.leftUsernameTv.text = userModelA.name
            pkResultDrawLayoutBinding.rightUsernameTv.text = userModelB.name
        } else {
            //有赢家
            val winnerModel = if (userModelA.voteCount < userModelB.voteCount) userModelB else userModelA
            rootBinding.windowContainer.addView(pkResultLayout, LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.bjy_base_pk_end_inner_height))

            Glide.with(context).load(winnerModel.avatar).into(pkResultLayoutBinding.avatarIv)
            pkResultLayoutBinding.usernameTv.text = winnerModel.name
            pkResultLayoutBinding.voteCountTv.text = getString(R.string.bjy_base_pk_vote_count, winnerModel.voteCount)
            // Uses the same comparison as the winner choice, so the right-side background always
            // goes with user B winning.
            pkResultLayoutBinding.root.setBackgroundResource(if (userModelA.voteCount < userModelB.voteCount) R.drawable.bjy_base_bg_pk_result_right else R.drawable.bjy_base_bg_pk_result_left)
        }
    }

    /**
     * Before voting opens, only names and avatars show. The vote buttons and the bar are hidden.
     */
    private fun onPkStartStatus(lpPkStatusModel: LPPKStatusModel) {
        rootBinding.windowTitleTv.text = getString(R.string.bjy_base_pk)
        rootBinding.windowContainer.addView(pkLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        pkLayoutBinding.leftVoteTv.visibility = View.GONE
        pkLayoutBinding.rightVoteTv.visibility = View.GONE
        pkLayoutBinding.pkView.visibility = View.GONE

        pkLayoutBinding.leftUsernameTv.text = lpPkStatusModel.userList[0].name
        pkLayoutBinding.rightUsernameTv.text = lpPkStatusModel.userList[1].name
        Glide.with(context).load(lpPkStatusModel.userList[0].avatar).into(pkLayoutBinding.leftAvatarIv)
        Glide.with(context).load(lpPkStatusModel.userList[1].avatar).into(pkLayoutBinding.rightAvatarIv)
    }

    private fun onPkVoteStatus(lpPkStatusModel: LPPKStatusModel) {
        // Remaining seconds are the duration minus the time since beginTime, which is compared
        // against the clock in seconds. Example: duration 60, begun 25 s ago, gives 35. A
        // beginTime ahead of the local clock would exceed duration and is clamped to it. A vote
        // that is already over is clamped to 0.
        val leftTime = lpPkStatusModel.duration - (System.currentTimeMillis() / 1000 - lpPkStatusModel.beginTime)
        val displayTime = if (leftTime > lpPkStatusModel.duration) lpPkStatusModel.duration else if (leftTime < 0) 0L else leftTime
        startTimer(displayTime)

        // The title shows the full remaining time right away, because the timer's first tick only
        // comes after one second.
        rootBinding.windowTitleTv.text = getString(R.string.bjy_base_pk_vote_countdown, displayTime)
        rootBinding.windowContainer.addView(pkLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        pkLayoutBinding.leftVoteTv.visibility = View.VISIBLE
        pkLayoutBinding.rightVoteTv.visibility = View.VISIBLE
        pkLayoutBinding.pkView.visibility = View.VISIBLE

        val userA = lpPkStatusModel.userList[0]
        val userB = lpPkStatusModel.userList[1]
        Glide.with(context).load(userA.avatar).into(pkLayoutBinding.leftAvatarIv)
        Glide.with(context).load(userB.avatar).into(pkLayoutBinding.rightAvatarIv)
        pkLayoutBinding.leftUsernameTv.text = userA.name
        pkLayoutBinding.rightUsernameTv.text = userB.name

        leftVoteCount = userA.voteCount
        rightVoteCount = userB.voteCount
        pkLayoutBinding.pkView.setPKData(leftVoteCount, rightVoteCount)

        val currentUserNumber = routerListener.getLiveRoom()?.currentUser?.number

        // The two users in the PK cannot vote, so both of their buttons are disabled. Any other
        // viewer gets their earlier vote restored from voteUserNumber. If that matches neither
        // user, the buttons keep the enabled "vote" state from the reset.
        if (TextUtils.equals(currentUserNumber, userA.number) || TextUtils.equals(currentUserNumber, userB.number)) {
            pkLayoutBinding.leftVoteTv.isSelected = false
            pkLayoutBinding.leftVoteTv.isEnabled = false
            pkLayoutBinding.rightVoteTv.isEnabled = false
            pkLayoutBinding.rightVoteTv.isSelected = false
        } else {
            if (TextUtils.equals(lpPkStatusModel.voteUserNumber, userA.number)) {
                pkLayoutBinding.leftVoteTv.isSelected = true
                pkLayoutBinding.leftVoteTv.isEnabled = false
                pkLayoutBinding.rightVoteTv.isEnabled = true
                pkLayoutBinding.rightVoteTv.isSelected = false
                pkLayoutBinding.leftVoteTv.text = getString(R.string.bjy_base_pk_voted)
                pkLayoutBinding.rightVoteTv.text = getString(R.string.bjy_base_pk_vote)
            }
            if (TextUtils.equals(lpPkStatusModel.voteUserNumber, userB.number)) {
                pkLayoutBinding.rightVoteTv.isSelected = true
                pkLayoutBinding.rightVoteTv.isEnabled = false
                pkLayoutBinding.leftVoteTv.isEnabled = true
                pkLayoutBinding.leftVoteTv.isSelected = false
                pkLayoutBinding.rightVoteTv.text = getString(R.string.bjy_base_pk_voted)
                pkLayoutBinding.leftVoteTv.text = getString(R.string.bjy_base_pk_vote)
            }
        }

        // Sends the vote, then updates the UI without waiting for a reply. If the viewer had voted
        // right before, one vote moves from right to left. Example: 4 to 6 with right selected
        // becomes 5 to 5. The left button is disabled, so repeated clicks cannot add more votes.
        pkLayoutBinding.leftVoteTv.setOnClickListener {
            routerListener.getLiveRoom()?.toolBoxVM?.requestPKVote(userA.number)
            pkLayoutBinding.leftVoteTv.text = getString(R.string.bjy_base_pk_voted)
            pkLayoutBinding.rightVoteTv.text = getString(R.string.bjy_base_pk_vote)
            pkLayoutBinding.leftVoteTv.isSelected = true
            pkLayoutBinding.leftVoteTv.isEnabled = false
            if (pkLayoutBinding.rightVoteTv.isSelected) rightVoteCount--
            pkLayoutBinding.rightVoteTv.isEnabled = true
            pkLayoutBinding.rightVoteTv.isSelected = false
            pkLayoutBinding.pkView.setPKData(++leftVoteCount, rightVoteCount)
        }

        // Mirrors the left handler. If the left button was selected, that vote is taken back
        // before the right count goes up.
        pkLayoutBinding.rightVoteTv.setOnClickListener {
            routerListener.getLiveRoom()?.toolBoxVM?.requestPKVote(userB.number)
            pkLayoutBinding.rightVoteTv.text = getString(R.string.bjy_base_pk_voted)
            pkLayoutBinding.leftVoteTv.text = getString(R.string.bjy_base_pk_vote)
            pkLayoutBinding.rightVoteTv.isSelected = true
            pkLayoutBinding.rightVoteTv.isEnabled = false
            if (pkLayoutBinding.leftVoteTv.isSelected) leftVoteCount--
            pkLayoutBinding.leftVoteTv.isEnabled = true
            pkLayoutBinding.leftVoteTv.isSelected = false
            pkLayoutBinding.pkView.setPKData(leftVoteCount, ++rightVoteCount)
        }
    }

    /**
     * Runs at the start of every changeState. Removing all children first matters, because Android
     * throws if a reused layout is added while it still has a parent. Disposing the timer stops an
     * old countdown from overwriting the new title.
     */
    private fun resetPKLayoutStatus() {
        rootBinding.windowContainer.removeAllViews()
        LPRxUtils.dispose(disposableOfTimer)

        pkLayoutBinding.leftVoteTv.text = getString(R.string.bjy_base_pk_vote)
        pkLayoutBinding.rightVoteTv.text = getString(R.string.bjy_base_pk_vote)
        pkLayoutBinding.rightVoteTv.isSelected = false
        pkLayoutBinding.leftVoteTv.isSelected = false
        pkLayoutBinding.rightVoteTv.isEnabled = true
        pkLayoutBinding.leftVoteTv.isEnabled = true

        pkLayoutBinding.leftVoteTv.visibility = View.VISIBLE
        pkLayoutBinding.rightVoteTv.visibility = View.VISIBLE
        pkLayoutBinding.pkView.visibility = View.VISIBLE
    }

    /**
     * The interval emits 0, 1, 2 and so on, one per second, starting after the first second.
     * Emission n shows time minus n. It disposes itself after the emission equal to time, which
     * shows 0. Example: time 3 shows 3, 2, 1, 0, then stops. With time 0, the first tick shows 0
     * and ends the countdown.
     */
    private fun startTimer(time: Long) {
        LPRxUtils.dispose(disposableOfTimer)
        disposableOfTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                rootBinding.windowTitleTv.text = getString(R.string.bjy_base_pk_vote_countdown, time - it)
                if (it == time) LPRxUtils.dispose(disposableOfTimer)
            })
    }

    /**
     * Ignores any list that does not have exactly two entries. The counts are always stored,
     * overwriting local click adjustments, but the bar is redrawn only while the current status is
     * PK_VOTE.
     */
    fun changePKVoteCount(voteUserList: List<LPVoteUserModel>) {
        if (voteUserList.size != 2) {
            LPLogger.e("userList count error")
            return
        }
        leftVoteCount = voteUserList[0].voteCount
        rightVoteCount = voteUserList[1].voteCount

        if (pkStatusModel?.status == LPConstants.LPPKStatus.PK_VOTE) {
            pkLayoutBinding.pkView.setPKData(leftVoteCount, rightVoteCount)
        }
    }

    /**
     * Stores the model and clears the window before checking the user list. An invalid list
     * therefore leaves the container empty. Any status other than PK_START or PK_VOTE is treated
     * as ended and shows the result.
     */
    fun changeState(pkStatusModel: LPPKStatusModel) {
        this.pkStatusModel = pkStatusModel
        val userList = pkStatusModel.userList
        resetPKLayoutStatus()

        if (userList == null || userList.size != 2) {
            LPLogger.e("userList count error")
            return
        }
        when (pkStatusModel.status) {
            LPConstants.LPPKStatus.PK_START -> onPkStartStatus(pkStatusModel)
            LPConstants.LPPKStatus.PK_VOTE -> onPkVoteStatus(pkStatusModel)
            else -> onPkEndStatus(pkStatusModel)
        }
    }
}
