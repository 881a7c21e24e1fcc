package com.baijiayun.liveuibase.widgets.setting.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment

import ui.setting.navigation.listener.Navigation2OtherFragmentListener

// The listener defaults to null so that the system can rebuild the page on a restore; a rebuilt
// page has no listener, so its tabs only mark the selection.
class SettingNavigationFragment(
        private val navigation2OtherFragmentListener: Navigation2OtherFragmentListener? = null
) : BaseSettingFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting_navigation
    }

    private var lastSelectedView: TextView? = null

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        //Open camera settings page
        `$`.id(R.id.bjy_base_setting_type_camera).clicked { view: View ->
            navigation2OtherFragmentListener?.toCamera()
            changeSelectStatusWhenLand(view as TextView)
        }
        //Open mic settings page
        `$`.id(R.id.bjy_base_setting_type_mic).clicked { view: View ->
            navigation2OtherFragmentListener?.toMic()
            changeSelectStatusWhenLand(view as TextView)
        }
        //Open room control settings page
        `$`.id(R.id.bjy_base_setting_type_room_control).clicked { view: View ->
            navigation2OtherFragmentListener?.toRoomControl()
            changeSelectStatusWhenLand(view as TextView)
        }
        //open ppt settings page
        `$`.id(R.id.bjy_base_setting_type_ppt).clicked { view: View ->
            navigation2OtherFragmentListener?.toCoursewareRelated()
            changeSelectStatusWhenLand(view as TextView)
        }
        //Open room Beauty settings page
        `$`.id(R.id.bjy_base_setting_type_beauty).clicked { view: View ->
            navigation2OtherFragmentListener?.toRoomBeauty()
            changeSelectStatusWhenLand(view as TextView)
        }
        //Open other settings page
        `$`.id(R.id.bjy_base_setting_type_other).clicked { view: View ->
            navigation2OtherFragmentListener?.toOther()
            changeSelectStatusWhenLand(view as TextView)
        }
        updateBeautyVisible()

        if (!routerViewModel.liveRoom.partnerConfig.liveEnableUseHandWritingBoard && !enableMusicMode()) {
            `$`.id(R.id.bjy_base_setting_type_other).visibility(View.GONE)
        }
        // 新小班课不显示麦克风设置；非老师助教且未开启隐藏其他学生视频时，也不显示房间控制设置
        val roomType = routerViewModel.liveRoom.roomInfo.roomType
        if (roomType == LPConstants.LPRoomType.NewSmallGroup) {
            `$`.id(R.id.bjy_base_setting_type_mic).visibility(View.GONE)
            if (!routerViewModel.liveRoom.isTeacherOrAssistant && !routerViewModel.liveRoom.partnerConfig.enableHideOtherStudentVideo) {
                `$`.id(R.id.bjy_base_setting_type_room_control).visibility(View.GONE)
            }
        }
        //show camera setting page
        if (!isPortrait) {
            navigation2OtherFragmentListener?.toCamera()
            changeSelectStatusWhenLand(`$`.id(R.id.bjy_base_setting_type_camera).view() as TextView)
        }
    }

    override fun dispose() {

    }

    private fun updateBeautyVisible() {
        if (webrtcType >= 3)
            `$`.id(R.id.bjy_base_setting_type_beauty).visible()
        else
            `$`.id(R.id.bjy_base_setting_type_beauty).gone()
    }

    /**
     * 竖屏时不切换按钮选中状态，横屏时切换按钮状态
     */
    private fun changeSelectStatusWhenLand(tv: TextView) {
        if (isPortrait) {
            return
        }
        val lastView = lastSelectedView
        if (lastView != null && lastView != tv) {
            lastView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color))
            lastView.isSelected = false
        }
        tv.setTextColor(Color.WHITE)
        tv.isSelected = true
        lastSelectedView = tv
    }
}
