package com.baijiayun.liveuibase.toolbox.rollcall

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.base.RouterListener
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.utils.dp
import com.baijiayun.liveuibase.utils.rollCallStatus
import com.baijiayun.liveuibase.widgets.common.StateTextView

class AdminRollCallWindow(
    context: Context,
) : BaseWindow(context) {
    var duration = 0

    private var lpRoomRollCallResultModel: LPRoomRollCallResultModel? = null

    //选中的点名时间 默认是10s
    private var checkedIndex = 0

    // 0未答选中， 1已答选中
    private var selectResultIndex = 0

    private val checkedTextColor: Int by lazy {
        ThemeDataUtil.getColorFromThemeConfigByAttrId(
            context,
            R.attr.base_theme_dialog_positive_text_color
        )
    }
    private val unCheckedTextColor: Int by lazy {
        ThemeDataUtil.getColorFromThemeConfigByAttrId(
            context,
            R.attr.base_theme_window_main_text_color
        )
    }
    private val checkedDrawable: Drawable by lazy {
        DrawableBuilder()
            .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .solidColor(
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    context,
                    R.attr.base_theme_live_product_color
                )
            )
            .build()
    }
    private val unCheckedDrawable: Drawable by lazy {
        DrawableBuilder()
            .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .strokeColor(ContextCompat.getColor(context, R.color.base_divider_line_other))
            .strokeWidth(2)
            .build()
    }
    private val unSelectDrawable: Drawable by lazy {
        val radius = context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius)
        DrawableBuilder()
            .cornerRadii(radius, radius, 0, 0)
            .strokeColor(ContextCompat.getColor(context, R.color.base_divider_line_other))
            .strokeWidth(2)
            .build()
    }
    private val selectDrawable: Drawable by lazy {
        val radius = context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius)
        DrawableBuilder()
            .cornerRadii(radius, radius, 0, 0)
            .solidColor(
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    context,
                    R.attr.base_theme_live_product_color
                )
            )
            .build()
    }
    private val emptyView: ConstraintLayout by lazy {
        ConstraintLayout(context).also {
            val iv = ImageView(context).apply {
                id = View.generateViewId()
                setImageResource(R.drawable.base_ic_rollcall_empty)
            }
            val tv = TextView(context).apply {
                id = View.generateViewId()
                text = getString(R.string.base_live_no_data)
                setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color))
            }
            val params1 = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintSet.PARENT_ID
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                bottomToTop = tv.id
                verticalChainStyle = ConstraintSet.CHAIN_PACKED
            }
            val params2 = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToBottom = iv.id
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            }
            it.addView(iv, params1)
            it.addView(tv, params2)
        }
    }
    private val container: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.ll_user_container)
    }

    private val rollCallTime: Int
        get() {
            return when (checkedIndex) {
                0 -> 10
                1 -> 20
                2 -> 30
                3 -> 60
                else -> 10
            }
        }

    fun init() {
        (`$`.id(R.id.iv_close).view() as AppCompatImageView).setOnClickListener {
            // 结束点名
            routerListener?.onDismissRollCall(true)
        }
        showRollCallState(rollCallStatus, duration)
    }

    override fun onCreateView(context: Context): View {
        setNeedShowShadow(true)
        val view = View.inflate(context, R.layout.uibase_dialog_roll_call_admin, null)
        allowTouch = true
        if (DisplayUtils.isPortrait(context)) {
            view.background = DrawableBuilder().rectangle()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadii(12f.dp.toInt(), 12f.dp.toInt(), 0, 0)
                .build()
        } else {
            view.background = DrawableBuilder().rectangle()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(this.context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build()
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // 结束点名
        routerListener?.onDismissRollCall(true)
    }

    fun setRollCallCountDown(seconds: Int, hasRollCallResult: Boolean = true) {
        if (hasRollCallResult) {
            // 更新点名倒计时
            val string =
                SpannableString(getString(R.string.base_live_roll_call_count_down_result, seconds))
            val end = if (seconds >= 10) 2 else 1
            string.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(container.context, R.color.base_warning_color)),
                0,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view?.findViewById<TextView>(R.id.tv_countdown_tip)?.text = string
        } else {
            // 显示再次点名
            if (seconds == 0) {
                view?.findViewById<StateTextView>(R.id.tv_roll_call)?.isEnabled = true
                view?.findViewById<StateTextView>(R.id.tv_roll_call)?.text =
                    getString(R.string.base_live_roll_call_again)
            } else {
                view?.findViewById<StateTextView>(R.id.tv_roll_call)?.isEnabled = false
                view?.findViewById<StateTextView>(R.id.tv_roll_call)?.text =
                    getString(R.string.base_live_roll_call_again_count_down, seconds)
            }
        }
    }

    fun setRollCallResultModel(lpRoomRollCallResultModel: LPRoomRollCallResultModel?) {
        this.lpRoomRollCallResultModel = lpRoomRollCallResultModel
    }

    fun setRouterListener(routerListener: RouterListener) {
        this.routerListener = routerListener
    }

    /**
     * 展示不同点名状态下的弹窗
     * [status] 点名状态
     * [countDown] 倒计时时间，正在点名中或已点名状态下生效
     */
    fun showRollCallState(status: RollCallStatus?, countDown: Int = 0) {
        container.removeAllViews()
        when (status) {
            RollCallStatus.None,
            RollCallStatus.Start -> {
                //发起点名
                val contentView =
                    View.inflate(container.context, R.layout.uibase_layout_roll_call_start, null)
                container.addView(contentView)
                contentView.findViewById<TextView>(R.id.tv_10s)
                    .setOnClickListener { clickRollCallTime(contentView, 0) }
                contentView.findViewById<TextView>(R.id.tv_20s)
                    .setOnClickListener { clickRollCallTime(contentView, 1) }
                contentView.findViewById<TextView>(R.id.tv_30s)
                    .setOnClickListener { clickRollCallTime(contentView, 2) }
                contentView.findViewById<TextView>(R.id.tv_60s)
                    .setOnClickListener { clickRollCallTime(contentView, 3) }

                contentView.findViewById<StateTextView>(R.id.tv_confirm).setOnClickListener {
                    routerListener?.liveRoom?.toolBoxVM?.startRollCall(rollCallTime)
                }

                setDefaultStyle(contentView)
            }
            RollCallStatus.Going -> {
                //正在点名
                val contentView = View.inflate(container.context, R.layout.uibase_layout_roll_call_going, null)
                container.addView(contentView)
                val string =
                    SpannableString(getString(R.string.base_live_roll_call_count_down_result, countDown))
                val end = if (countDown >= 10) 2 else 1
                string.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(container.context, R.color.base_warning_color)),
                    0,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                contentView.findViewById<TextView>(R.id.tv_countdown_tip).text = string
            }
            RollCallStatus.CoolDown,
            RollCallStatus.End -> {

                //显示已回答列表和未回答列表
                val lpRoomRollCallResultModel = lpRoomRollCallResultModel ?: return
                // 重置默认选中的点名结果
                selectResultIndex = 0
                val contentView = View.inflate(container.context, R.layout.uibase_layout_roll_call_result, null)
                val ackList = lpRoomRollCallResultModel.ackList
                val answerUserCount = ackList?.size ?: 0
                val nackList = lpRoomRollCallResultModel.nackList
                val notAnswerUserCount = nackList?.size ?: 0
                contentView.findViewById<TextView>(R.id.tv_roll_call_ack_count).text =
                    getString(R.string.base_live_roll_call_result_answer_count, answerUserCount)
                contentView.findViewById<TextView>(R.id.tv_roll_call_nack_count).text =
                    getString(R.string.base_live_roll_call_result_not_answer_count, notAnswerUserCount)
                contentView.findViewById<TextView>(R.id.tv_roll_call_nack_count).background = selectDrawable
                contentView.findViewById<TextView>(R.id.tv_roll_call_ack_count).apply {
                    background = unSelectDrawable
                }
                contentView.findViewById<TextView>(R.id.tv_roll_call_nack_count).setTextColor(checkedTextColor)
                contentView.findViewById<TextView>(R.id.tv_roll_call_ack_count).setTextColor(unCheckedTextColor)

                var nAckView: ViewGroup? = null
                var ackView: ViewGroup? = null
                var emptyView: ViewGroup? = null
                if (status == RollCallStatus.CoolDown && countDown != 0) {
                    contentView.findViewById<StateTextView>(R.id.tv_roll_call).text =
                        getString(R.string.base_live_roll_call_again_count_down, countDown)
                    contentView.findViewById<StateTextView>(R.id.tv_roll_call).isEnabled = false

                } else {
                    contentView.findViewById<StateTextView>(R.id.tv_roll_call).text =
                        getString(R.string.base_live_roll_call_again)
                    contentView.findViewById<StateTextView>(R.id.tv_roll_call).isEnabled = true
                }
                contentView.findViewById<StateTextView>(R.id.tv_roll_call).setOnClickListener {
                    rollCallStatus = RollCallStatus.Start
                    // 切换状态，重新点名
                    showRollCallState(RollCallStatus.Start)
                }
                contentView.findViewById<TextView>(R.id.tv_roll_call_nack_count).setOnClickListener {
                    if (selectResultIndex == 0) {
                        return@setOnClickListener
                    }
                    selectResultIndex = 0
                    contentView.findViewById<TextView>(R.id.tv_roll_call_nack_count).background = selectDrawable
                    contentView.findViewById<TextView>(R.id.tv_roll_call_ack_count).apply {
                        background = unSelectDrawable
                    }
                    contentView.findViewById<TextView>(R.id.tv_roll_call_nack_count).setTextColor(checkedTextColor)
                    contentView.findViewById<TextView>(R.id.tv_roll_call_ack_count).setTextColor(unCheckedTextColor)
                    if (nAckView != null) {
                        nAckView?.visibility = View.VISIBLE
                        ackView?.visibility = View.GONE
                        emptyView?.visibility = View.GONE
                    } else {
                        ackView?.visibility = View.GONE
                        nAckView?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                    }
                }
                contentView.findViewById<TextView>(R.id.tv_roll_call_ack_count).setOnClickListener {
                    if (selectResultIndex == 1) {
                        return@setOnClickListener
                    }
                    selectResultIndex = 1
                    contentView.findViewById<TextView>(R.id.tv_roll_call_ack_count).background = selectDrawable
                    contentView.findViewById<TextView>(R.id.tv_roll_call_nack_count).apply {
                        background = unSelectDrawable
                    }
                    contentView.findViewById<TextView>(R.id.tv_roll_call_nack_count).setTextColor(unCheckedTextColor)
                    contentView.findViewById<TextView>(R.id.tv_roll_call_ack_count).setTextColor(checkedTextColor)
                    if (ackView != null) {
                        nAckView?.visibility = View.GONE
                        ackView?.visibility = View.VISIBLE
                        emptyView?.visibility = View.GONE
                    } else {
                        nAckView?.visibility = View.GONE
                        ackView?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                    }
                }
                if (nackList.isNullOrEmpty() && ackList.isNullOrEmpty()) {
                    container.addView(contentView)
                    contentView.post {
                        if (context == null) return@post
                        val layout = contentView.findViewById<LinearLayout>(R.id.ll_user_container)
                        emptyView = addEmptyList(layout)
                    }
                    return
                }
                val height = if (DisplayUtils.isPortrait(context)) {
                    DisplayUtils.dip2px(context,300f)
                } else if (DisplayUtils.isPad(container.context)) {
                    (450.0 * DisplayUtils.getScreenHeightPixels(container.context) / 768).toInt()
                } else { // run on phone
                    DisplayUtils.getScreenHeightPixels(container.context) - DisplayUtils.dip2px(container.context, 100f)

                }
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    height
                )
                container.addView(contentView, lp)
                contentView.post {
                    if (context == null) return@post
                    val layout = contentView.findViewById<LinearLayout>(R.id.ll_user_container)
                    emptyView = addEmptyList(layout)
                    if (nAckView != null) {
                        nAckView?.visibility = View.VISIBLE
                        ackView?.visibility = View.GONE
                        emptyView?.visibility = View.GONE
                    } else {
                        ackView?.visibility = View.GONE
                        nAckView?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                    }
                }
                nAckView = addUserList(nackList)
                nAckView?.let {
                    contentView.findViewById<LinearLayout>(R.id.ll_user_container).addView(
                        it,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                ackView = addUserList(ackList)
                ackView?.let {
                    contentView.findViewById<LinearLayout>(R.id.ll_user_container).addView(
                        it,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
            else -> {
            }
        }
    }

    /** 添加空列表布局 */
    private fun addEmptyList(container: ViewGroup): ViewGroup {
        val params = if (DisplayUtils.isPortrait(context)) {
            val height = if (((container.parent) as ViewGroup).measuredHeight < 120f.dp.toInt()) {
                120f.dp.toInt()
            } else {
                (container.parent as ViewGroup).measuredHeight
            }
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height
            )
        } else {
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        params.gravity = Gravity.CENTER
        removeViewFromParent(emptyView)
        container.addView(emptyView, params)
        return emptyView
    }

    /**
     * 添加列表数据
     * @param dataList
     * @return
     */
    private fun addUserList(dataList: List<LPRoomRollCallResultModel.User>): ViewGroup? {
        if (dataList.isNullOrEmpty()) {
            return null
        }
        val userList = LinearLayout(context!!).apply {
            orientation = LinearLayout.VERTICAL
        }
        dataList.forEach {
            val textView = TextView(userList.context).apply {
                text = it.name
                setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(userList.context, R.attr.base_theme_window_main_text_color))
                gravity = Gravity.CENTER
                val padding = DisplayUtils.dip2px(userList.context, 4f)
                setPadding(0, padding, 0, padding)
            }
            userList.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        return userList
    }

    private fun clickRollCallTime(contentView: View, index: Int) {
        if (checkedIndex == index) return
        switchCheckedRollCallTime(checkedIndex, contentView, false)
        switchCheckedRollCallTime(index, contentView, true)
    }

    /**
     *
     * @param index 选中的点名的下标
     * @param isChecked 选中不选中
     */
    private fun switchCheckedRollCallTime(index: Int, contentView: View, isChecked: Boolean = true) {
        val checkTextColor = if (isChecked) checkedTextColor else unCheckedTextColor
        // 切换背景
        val drawable = if (isChecked) checkedDrawable else unCheckedDrawable
        var viewId: Int? = null
        when (index) {
            0 -> {
                viewId = R.id.tv_10s
            }
            1 -> {
                viewId = R.id.tv_20s
            }
            2 -> {
                viewId = R.id.tv_30s
            }
            3 -> {
                viewId = R.id.tv_60s
            }
            else -> {}
        }
        viewId?.let {
            contentView.findViewById<TextView>(it).apply {
                this.setTextColor(checkTextColor)
                this.background = drawable
            }
        }
        if (isChecked) {
            // 只处理选中的
            checkedIndex = index
            // 更改时长显示
            contentView.findViewById<TextView>(R.id.tv_roll_call_time).text = getString(R.string.base_live_roll_call_count_down_setting, rollCallTime)
        }
    }

    private fun removeViewFromParent(view: View) {
        val parent = view.parent ?: return
        ((parent) as ViewGroup).removeView(view)
    }

    private fun setDefaultStyle(contentView: View) {
        switchCheckedRollCallTime(0, contentView, false)
        switchCheckedRollCallTime(1, contentView, false)
        switchCheckedRollCallTime(2, contentView, false)
        switchCheckedRollCallTime(3, contentView, false)
        switchCheckedRollCallTime(checkedIndex, contentView, true)
    }
}
