package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import android.view.View

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.RxUtils
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SettingPPTFragment : BaseSettingFragment() {

    private var mRemarksEnable = false
    private var subscriptionOfChangePPT: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_layout_setting_ppt
    }

    override fun init(bundle: Bundle?) {
        initPPTContainer()
    }

    private fun initPPTContainer() {
        `$`.clearRefCache()
        if (isClassStart) {
            setRemarkSettingEnable(true)
            setPPTShowWayEnable(true)
            setPPTViewTypeEnable(true)
            setChangePPTEnable(true)
        }
        if (routerViewModel.liveRoom.isBroadcasting || !isClassStart) {
            setRemarkSettingEnable(false)
            setPPTShowWayEnable(false)
            setPPTViewTypeEnable(false)
            setChangePPTEnable(false)
        }
        if (!isTeacherOrAssistant) {
            hidePPTMenu() // Students cannot change
        }
        // Hide the student preview settings for students or in the video template
        if (!isTeacherOrAssistant || templateType == LPConstants.TemplateType.VIDEO) {
            hidePPTChangeMenu()
        }
        //get ppt view
        val pptView: PPTView? = routerViewModel.pptViewData.value
        pptView?.apply {
            if (isHavePPT) {
                if (didRoomContainsAnimPPT()) {
                    if (didRoomContainsH5PPT()) {
                        setAnimPPTChecked(true)
                        setPPTViewTypeEnable(false)
                    } else {
                        setAnimPPTChecked(isAnimPPTEnable)
                    }
                } else {
                    setAnimPPTChecked(false)
                    setPPTViewTypeEnable(false)
                }
            } else {
                setAnimPPTChecked(false)
                setPPTViewTypeEnable(false)
            }
            mRemarksEnable = isRemarksEnable
            `$`.id(R.id.bjy_base_setting_ppt_remark_switch).check(mRemarksEnable)
            `$`.id(R.id.bjy_base_setting_ppt_show_way_switch).check(pptShowWay == LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN)
        }

        setPPTPreviewEnable(!studentSwitchPPTState)
        if (partnerConfig.PPTAnimationDisable == 1) {
            `$`.id(R.id.bjy_base_setting_ppt_view_type_switch).check(false)
            // Animated PPT is disabled by the partner config, force it off
            setPPTViewTypeEnable(false)
        }

        `$`.id(R.id.bjy_base_setting_ppt_remark_switch).setOnCheckedChangeListener { _, isChecked ->
            setRemarksEnable(!mRemarksEnable)
            mRemarksEnable = !mRemarksEnable
            `$`.id(R.id.bjy_base_setting_ppt_remark_switch).check(mRemarksEnable)
        }

        `$`.id(R.id.bjy_base_setting_ppt_view_type_switch).setOnCheckedChangeListener { _, isChecked ->
            if (checkClickable(getString(R.string.bjy_base_frequent_error_switch_ppt))) {
                if (isChecked == 0) {
                    if (routerViewModel.pptViewData.value?.setAnimPPTEnable(true) != true) {
                        showSwitchPPTFail()
                    }
                } else {
                    if (routerViewModel.pptViewData.value?.setAnimPPTEnable(false) != true) {
                        showSwitchPPTFail()
                    }
                }
            }
        }

        `$`.id(R.id.bjy_base_setting_student_preview_switch).setOnCheckedChangeListener { _, isChecked ->
            switchChangePPTEnable(isChecked)
        }

        `$`.id(R.id.bjy_base_setting_ppt_show_way_switch).setOnCheckedChangeListener { _, isChecked ->
            routerViewModel.pptViewData.value?.let {
                it.pptShowWay = if (isChecked == 0) LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN else LPConstants.LPPPTShowWay.SHOW_COVERED
            }
        }
        subscriptionOfChangePPT = routerViewModel.liveRoom
                .observableOfForbidStudentSwitchPPT
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state -> setPPTPreviewEnable(!state) }
    }

    override fun dispose() {
        RxUtils.dispose(subscriptionOfChangePPT)
    }

    fun setChangePPTEnable(enable: Boolean) {
        `$`.id(R.id.bjy_base_setting_student_preview_switch).enable(enable)
    }

    private fun setPPTPreviewEnable(checked: Boolean) {
        `$`.id(R.id.bjy_base_setting_student_preview_switch).check(checked)
    }

    private fun setPPTShowWayEnable(enable: Boolean) {
        `$`.id(R.id.bjy_base_setting_ppt_show_way_switch).enable(enable)
    }

    private fun setPPTViewTypeEnable(enable: Boolean) {
        `$`.id(R.id.bjy_base_setting_ppt_view_type_switch).enable(enable)
    }

    private fun setRemarkSettingEnable(enable: Boolean) {
        `$`.id(R.id.bjy_base_setting_ppt_remark_switch).enable(enable)
    }

    private fun setAnimPPTChecked(checked: Boolean) {
        `$`.id(R.id.bjy_base_setting_ppt_view_type_switch).check(checked)
    }

    private fun hidePPTMenu() {
        `$`.id(R.id.bjy_base_setting_ppt_view_type_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_ppt_view_type_switch).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_ppt_remark_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_ppt_remark_switch).visibility(View.GONE)
    }

    private fun hidePPTChangeMenu() {
        `$`.id(R.id.bjy_base_setting_student_preview_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_student_preview_switch).visibility(View.GONE)
    }

    private fun showSwitchPPTFail() {
        showToastMessage(getString(R.string.bjy_base_ppt_from_teacher_tip))
    }
}
