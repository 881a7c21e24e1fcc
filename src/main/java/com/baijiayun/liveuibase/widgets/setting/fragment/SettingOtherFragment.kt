package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import com.baijiahulian.common.networkv2_ws.common.BJNetworkClientType
import com.baijiayun.livecore.models.LPBleDevice
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment

import device.ConnectedBleDevice

class SettingOtherFragment : BaseSettingFragment() {

    private var musicModeChangeListener: MusicModeChangeListener? = null

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_layout_setting_other
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        initOtherContainer()
    }

    /**
     * the device has connected to room
     */
    private val connectedDevice: ConnectedBleDevice?
        get() = routerViewModel.liveRoom.zxybvm.connectedDevice

    /**
     * get recent connect ble devices
     */
    private val recentBleDevices: List<LPBleDevice>
        get() = routerViewModel.liveRoom.zxybvm.recentBleDevices

    /**
     * init settings about writing pad, music mode and kcp debug
     */
    private fun initOtherContainer() {
        `$`.clearRefCache()
        if (partnerConfig.liveEnableUseHandWritingBoard && !routerViewModel.isLiveEE) {
            setWritingBoardVisible(View.VISIBLE)
            val recent = recentBleDevices
            if (recent.isNotEmpty()) {
                `$`.id(R.id.bjy_base_setting_connected_device_tv).text(recent[0].name)
                val device = connectedDevice
                if (device == null) {
                    `$`.id(R.id.bjy_base_setting_connected_device_tv).textColor(R.color.base_live_bluetooth_gray)
                    `$`.id(R.id.bjy_base_setting_connected_checkbox).visibility(View.GONE)
                } else {
                    `$`.id(R.id.bjy_base_setting_connected_device_tv)
                            .setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color))
                    `$`.id(R.id.bjy_base_setting_connected_checkbox).visibility(View.VISIBLE)
                }
            } else {
                `$`.id(R.id.bjy_base_setting_connected_device_tv).visibility(View.GONE)
                `$`.id(R.id.bjy_base_setting_connected_checkbox).visibility(View.GONE)
            }
            `$`.id(R.id.bjy_base_setting_connect_tv).view<View>().isSelected = true
            `$`.id(R.id.bjy_base_setting_connect_tv).enable(true)
            `$`.id(R.id.bjy_base_setting_connect_tv).clicked {
                showBleDialog()
            }
        } else {
            setWritingBoardVisible(View.GONE)
        }

        // 音乐模式
        if (enableMusicMode()) {
            setMusicModeVisible(View.VISIBLE)
            `$`.id(R.id.bjy_base_setting_music_mode_debug_tv).visibility(View.GONE)
            `$`.id(R.id.bjy_base_setting_music_mode_switch).check(isMusicModeOn)
            `$`.id(R.id.bjy_base_setting_music_mode_switch).setOnCheckedChangeListener { _: CompoundButton, checkedId: Int ->
                if (checkClickable(requireContext().getString(R.string.bjy_base_frequent_music_mode))) {
                    changeMusicMode(!isMusicModeOn)
                    musicModeChangeListener?.onMusicModeChange(isMusicModeOn)
                }
                `$`.id(R.id.bjy_base_setting_music_mode_switch).check(isMusicModeOn)
            }
        } else {
            setMusicModeVisible(View.GONE)
        }

        setKcpDebugVisible(View.GONE)

    }

    private fun setKcpDebugVisible(visibility: Int) {
        `$`.id(R.id.bjy_base_setting_kcp_debug_text).visibility(visibility)
        `$`.id(R.id.bjy_base_setting_kcp_debug_switch).visibility(visibility)
        if (visibility == View.VISIBLE) {
            `$`.id(R.id.bjy_base_setting_kcp_debug_switch)
                    .check(BJNetworkClientType.KCP == routerViewModel.liveRoom.roomServerConnectType)
            `$`.id(R.id.bjy_base_setting_kcp_debug_switch)
                    .enable(BJNetworkClientType.KCP == routerViewModel.liveRoom.roomServerConnectType)
            `$`.id(R.id.bjy_base_setting_kcp_debug_switch).setOnCheckedChangeListener { buttonView: CompoundButton, checkedId: Int ->
                routerViewModel.liveRoom.switchToWS()
                if (`$` != null) {
                    `$`.id(R.id.bjy_base_setting_kcp_debug_switch).check(false)
                    `$`.id(R.id.bjy_base_setting_kcp_debug_switch).enable(false)
                }
            }
        }
    }

    private fun setMusicModeVisible(visibility: Int) {
        `$`.id(R.id.bjy_base_setting_music_mode_text).visibility(visibility)
        `$`.id(R.id.bjy_base_setting_music_mode_debug_tv).visibility(visibility)
        `$`.id(R.id.bjy_base_setting_music_mode_switch).visibility(visibility)
    }

    private fun setWritingBoardVisible(visibility: Int) {
        `$`.id(R.id.bjy_base_setting_connected_device_tv).visibility(visibility)
        `$`.id(R.id.bjy_base_setting_connected_checkbox).visibility(visibility)
        `$`.id(R.id.bjy_base_setting_bluetooth_text).visibility(if (isPortrait) View.GONE else visibility)
        `$`.id(R.id.bjy_base_setting_connect_tv).visibility(if (isPortrait) View.GONE else visibility)
    }

    fun setMusicModeChangeListener(musicModeChangeListener: MusicModeChangeListener) {
        this.musicModeChangeListener = musicModeChangeListener
    }

    override fun dispose() {
        
    }

    interface MusicModeChangeListener {
        fun onMusicModeChange(musicModeOn: Boolean)
    }

}
