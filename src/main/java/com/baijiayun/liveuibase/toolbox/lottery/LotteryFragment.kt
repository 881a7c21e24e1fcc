/*
 * Shows a lottery result panel: a winning user is led through entering a name and phone number,
 * and any other user sees a sorry page. When the view is created, the fragment looks for the
 * current user's number in the hit list of the model passed to setResultModel. It then either
 * shows the empty page, or inflates both an edit form and a winner list into one container. A
 * single status field drives the close and submit buttons, and switchStatePage redraws the
 * container, header image and submit image to match it. A valid submission is sent through the
 * tool box view model and moves the panel to the done state, and every dismissal goes through
 * routerViewModel.actionDismissLottery.
 */
package com.baijiayun.liveuibase.toolbox.lottery

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.isMobileNumber
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

import io.reactivex.android.schedulers.AndroidSchedulers

class LotteryFragment : BasePadFragment() {
    override fun getLayoutId(): Int {
        return R.layout.bjy_fragment_lottery
    }

    /**
     * Status codes for the four pages: EMPTY is the sorry page for a non-winner, EDIT is the
     * winner's contact form, LIST is the winner list opened from the form, and DONE is the final
     * result page.
     */
    private var STATE_EMPTY = 0
    private val STATE_EDIT = 1
    private val STATE_LIST = 2
    private val STATE_DONE = 3
    private var editLayout: View? = null
    private var listLayout: View? = null
    private var lpLotteryResultModel: LPLotteryResultModel? = null
    private var status = STATE_EMPTY
    /**
     * Fills the content container by pinning all four edges to the parent, and one instance is
     * passed to every addView that should fill it.
     */
    private val contentLayoutParams by lazy {
        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
            this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * Clears the name warning on every edit, so a warning left by checkEditContent disappears as
     * soon as the user types again; checkEditContent treats empty warning text as valid.
     */
    private val nameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            view?.findViewById<TextView>(R.id.tvUserNameWarn)?.text = ""
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Does the same for the phone warning when the phone field changes.
     */
    private val phoneWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            view?.findViewById<TextView>(R.id.tvPhoneWarn)?.text = ""
        }

        override fun afterTextChanged(s: Editable) {
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true consumes every touch on the panel's root, so touches on empty areas are
        // not handled by any view underneath.
        view.setOnTouchListener { v, event ->
            true
        }

        this.view?.findViewById<ImageView>(R.id.ivClose)!!.let { closeView ->
            closeView.setOnClickListener {
                // In EMPTY or DONE there is nothing unsaved, so the panel closes at once; in EDIT
                // or LIST the contact details have not been sent yet, so a confirm dialog is shown
                // first.
                when (status) {
                    STATE_EMPTY, STATE_DONE -> {
                        routerViewModel.actionDismissLottery.value = Unit
                    }
                    STATE_EDIT, STATE_LIST -> {
                        ThemeMaterialDialogBuilder(requireContext())
                                .content(getString(R.string.live_close_not_edit_warn))
                                .positiveText(getString(R.string.live_confirm))
                                .negativeText(getString(R.string.base_cancel))
                                .negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color))
                                .onPositive { dialog, _ ->
                                    dialog.dismiss()
                                    routerViewModel.actionDismissLottery.value = Unit
                                }
                                .onNegative { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .canceledOnTouchOutside(true)
                                .build().show()
                    }
                }
            }
        }

        this.view?.findViewById<FrameLayout>(R.id.btnSubmit)!!.let { submitView ->
            submitView.setOnClickListener {
                // Submit button transitions: EMPTY goes to DONE, DONE dismisses the panel, EDIT
                // sends the form only after validation, and LIST returns to EDIT.
                when (status) {
                    STATE_EMPTY -> {
                        status = STATE_DONE
                        switchStatePage()
                    }
                    STATE_DONE -> {
                        routerViewModel.actionDismissLottery.value = Unit
                    }
                    STATE_EDIT -> {
                        if (checkEditContent()) {
                            submit()
                        }
                    }
                    STATE_LIST -> {
                        status = STATE_EDIT
                        switchStatePage()
                    }
                }
            }
        }

        // The labelled return only ends the lambda for the current hit, so the scan goes on, but
        // hasWin stays true once any hit number equals the current user's number; with no model
        // set, hasWin stays false.
        var hasWin = false
        lpLotteryResultModel?.let { model ->
            model.hitList.forEach {
                if (routerViewModel.liveRoom.currentUser?.number == it.number) {
                    hasWin = true
                    return@forEach
                }
            }
        }
        // Non-winners get only the empty page, and the edit and list layouts are never inflated,
        // so editLayout and listLayout stay null.
        if (!hasWin) {
            status = STATE_EMPTY
            switchStatePage()
        } else {
            // Both the edit form and the list are added to the same container; switchStatePage
            // moves between them by toggling visibility and bringing one to the front.
            val container = view.findViewById<ViewGroup>(R.id.lotteryContentLayout)
            val inflate = LayoutInflater.from(context)
            editLayout = inflate.inflate(R.layout.bjy_layout_lottery_content_edit, container, false)
            container.addView(editLayout, contentLayoutParams)
            editLayout?.let {
                it.findViewById<EditText>(R.id.etPhone).addTextChangedListener(phoneWatcher)
                it.findViewById<EditText>(R.id.etUserName).addTextChangedListener(nameWatcher)
                // The winner-list link on the form switches to the LIST page without leaving the
                // fragment.
                it.findViewById<TextView>(R.id.tvWinList).setOnClickListener {
                    status = STATE_LIST
                    switchStatePage()
                }
            }

            val inflate2 = LayoutInflater.from(context)
            listLayout = inflate2.inflate(R.layout.bjy_layout_lottery_content, container, false)
            container.addView(listLayout, contentLayoutParams)
            // Adds one row per hit, each showing the winner's name and the lottery name as the
            // gift.
            lpLotteryResultModel?.let { model ->
                model.hitList.forEach {
                    val view = View.inflate(context, R.layout.bjy_item_lottery, null)
                    view.findViewById<TextView>(R.id.tvUserName).text = it.name
                    view.findViewById<TextView>(R.id.tvGiftName).text = model.lotteryName
                    listLayout?.findViewById<LinearLayout>(R.id.llContainer)?.addView(view)
                }
            }

            // While the form is still open, the list shows the edit tip; the DONE page uses the
            // finish tip instead.
            listLayout?.findViewById<TextView>(R.id.tvLotteryTip)?.text = getString(R.string.live_lottery_bless_edit_tip)

            // Winners start on the form.
            status = STATE_EDIT
            switchStatePage()
        }
    }

    /**
     * 校验填写内容
     */
    private fun checkEditContent(): Boolean {
        // The warning text views hold the validation result: each failed check writes a message,
        // and the return value is true only when both warnings are empty.
        val etName = requireView().findViewById<EditText>(R.id.etUserName)
        val etPhone = requireView().findViewById<EditText>(R.id.etPhone)
        val tvNameWarn = requireView().findViewById<TextView>(R.id.tvUserNameWarn)
        val tvPhoneWarn = requireView().findViewById<TextView>(R.id.tvPhoneWarn)

        // For example, an empty name together with a phone that isMobileNumber rejects sets both
        // warnings, and the method returns false.
        if (etName.text.toString().isEmpty()) {
            tvNameWarn.text = getString(R.string.live_name_edit_tip)
        }

        if (etPhone.text.toString().isEmpty()) {
            tvPhoneWarn.text = getString(R.string.live_phone_edit_tip)
        } else {
            val isMobileNumber = etPhone.text.toString().isMobileNumber()
            if (!isMobileNumber) {
                tvPhoneWarn.text = getString(R.string.live_edit_error_tip)
            }
        }
        return tvPhoneWarn.text.toString().isEmpty() && tvNameWarn.text.toString().isEmpty()
    }

    /**
     * 提交
     */
    private fun submit() {
        // Sends the model's beginTime together with the typed name and phone; if no model has been
        // set, nothing is sent.
        val etName = requireView().findViewById<EditText>(R.id.etUserName)
        val etPhone = requireView().findViewById<EditText>(R.id.etPhone)
        lpLotteryResultModel?.let {
            routerViewModel.liveRoom.toolBoxVM.sendLotteryResult(it.beginTime, etName.text.toString(), etPhone.text.toString()).observeOn(AndroidSchedulers.mainThread()).subscribe({ model ->
                status = STATE_DONE
                if (view != null) switchStatePage()
            }, { })
        }

    }

    /**
     * 切换显示界面
     */
    private fun switchStatePage() {
        // Only EDIT and LIST keep the two inflated layouts; the other states rebuild the
        // container's children.
        if (status == STATE_EDIT) {
            editLayout?.visibility = View.VISIBLE
            editLayout?.bringToFront()
            listLayout?.visibility = View.GONE
            // The submit image shows the action the button will take in this state; here it reads
            // as submitting the form.
            view?.findViewById<ImageView>(R.id.ivSubmit)!!.setImageResource(R.drawable.bjy_ic_text_submit)
        } else if (status == STATE_LIST) {
            listLayout?.visibility = View.VISIBLE
            listLayout?.bringToFront()
            editLayout?.visibility = View.GONE
            // From the list, the button leads back to editing, and the header changes to the
            // result image.
            view?.findViewById<ImageView>(R.id.ivSubmit)!!.setImageResource(R.drawable.bjy_ic_text_edit_info)
            view?.findViewById<ImageView>(R.id.ivLotteryHeader)!!.setImageResource(R.drawable.bjy_ic_lottery_result)
        } else if (status == STATE_DONE) {
            // DONE removes all children of the container, including editLayout and listLayout, so
            // the form and old list are no longer shown after this point.
            var listSize = lpLotteryResultModel?.hitList?.size ?: 0
            view?.findViewById<ConstraintLayout>(R.id.lotteryContentLayout)!!.removeAllViews()

            // With at least one hit, a new list is built with the finish tip.
            if (listSize > 0) {
                var inflate = LayoutInflater.from(context)
                var view1 = inflate.inflate(R.layout.bjy_layout_lottery_content, view?.findViewById(R.id.lotteryContentLayout), false)
                view?.findViewById<ConstraintLayout>(R.id.lotteryContentLayout)!!.addView(view1, contentLayoutParams)
                lpLotteryResultModel?.let { model ->
                    model.hitList.forEach {
                        val view = View.inflate(context, R.layout.bjy_item_lottery, null)
                        view.findViewById<TextView>(R.id.tvUserName).text = it.name
                        view.findViewById<TextView>(R.id.tvGiftName).text = model.lotteryName
                        (view1.findViewById<LinearLayout>(R.id.llContainer)).addView(view)
                    }
                }
                view1.findViewById<TextView>(R.id.tvLotteryTip).text = getString(R.string.live_lottery_bless_edit_finish_tip)
            } else {
                // With no hits, a centered no-result text is shown, plus the finish tip pinned to
                // the top with a 16 dp margin.
                val view1 = TextView(context)
                view1.textSize = 12f
                view1.text = getString(R.string.live_lottery_no_result)
                view1.setTextColor(ContextCompat.getColor(requireContext(), R.color.live_lottery_text_color))
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                view?.findViewById<ConstraintLayout>(R.id.lotteryContentLayout)!!.addView(view1, layoutParams)

                val view2 = TextView(context)
                view2.textSize = 12f
                view2.text = getString(R.string.live_lottery_bless_edit_finish_tip)
                view2.gravity = Gravity.CENTER
                view2.setTextColor(ContextCompat.getColor(requireContext(), R.color.live_lottery_text_color))
                val layoutParams2 = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams2.topMargin = DisplayUtils.dip2px(requireContext(), 16f)

                view?.findViewById<ConstraintLayout>(R.id.lotteryContentLayout)!!.addView(view2, layoutParams2)

            }
            // In DONE the button shows finish, and the next press dismisses the panel.
            view?.findViewById<ImageView>(R.id.ivSubmit)!!.setImageResource(R.drawable.bjy_ic_text_finish)
            view?.findViewById<ImageView>(R.id.ivLotteryHeader)!!.setImageResource(R.drawable.bjy_ic_lottery_result)
        } else if (status == STATE_EMPTY) {
            view?.findViewById<ImageView>(R.id.ivLotteryHeader)!!.setImageResource(R.drawable.bjy_ic_so_sorry)
            view?.findViewById<ImageView>(R.id.ivSubmit)!!.setImageResource(R.drawable.bjy_ic_text_result)
            // The empty page shrinks the container to 235 dp. The header and close button are then
            // offset from that height, giving bottom margins of 235 − 38 = 197 dp and 235 − 16 =
            // 219 dp. At a density of 2 that is 470, 394 and 438 px.
            val layoutHeight = DisplayUtils.dip2px(requireContext(), 235f)
            val layoutParams = view?.findViewById<ConstraintLayout>(R.id.layoutContainer)!!.layoutParams
            layoutParams.height = layoutHeight
            val ivParams = view?.findViewById<ImageView>(R.id.ivLotteryHeader)?.layoutParams as ConstraintLayout.LayoutParams
            ivParams.bottomMargin = layoutHeight - DisplayUtils.dip2px(requireContext(), 38f)
            val ivCloseParams = view?.findViewById<ImageView>(R.id.ivClose)?.layoutParams as ConstraintLayout.LayoutParams
            ivCloseParams.bottomMargin = layoutHeight - DisplayUtils.dip2px(requireContext(), 16f)

            // The empty layout is inflated before the container is cleared, then added as its only
            // child.
            var inflate = LayoutInflater.from(context)
            var view1 = inflate.inflate(R.layout.bjy_layout_lottery_empty, view?.findViewById(R.id.lotteryContentLayout), false)
            view?.findViewById<ConstraintLayout>(R.id.lotteryContentLayout)!!.removeAllViews()
            view?.findViewById<ConstraintLayout>(R.id.lotteryContentLayout)!!.addView(view1, contentLayoutParams)
        }
    }

    /**
     * The edit fields exist only for winners; for others the lookups return null and no watcher is
     * removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view?.findViewById<EditText>(R.id.etPhone)?.removeTextChangedListener(phoneWatcher)
        view?.findViewById<EditText>(R.id.etUserName)?.removeTextChangedListener(nameWatcher)
    }

    /**
     * Must be called before the view is created for the win check to see the model. Setting it
     * later does not redraw the current page, but submit and the DONE page read the new value.
     */
    fun setResultModel(lpLotteryResultModel: LPLotteryResultModel) {
        this.lpLotteryResultModel = lpLotteryResultModel
    }
}
