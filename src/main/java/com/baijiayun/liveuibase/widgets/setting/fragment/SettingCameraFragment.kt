package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import android.view.View
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.RxUtils
import com.baijiayun.liveuibase.widgets.SettingSwitch
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import com.baijiayun.liveuibase.widgets.switchCompat.MultiSwitchCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SettingCameraFragment : BaseSettingFragment() {
    private var subscriptionOfCamera: Disposable? = null

    private fun changeCamera() {
        val liveRoom = routerViewModel.liveRoom
        val recorder = liveRoom.getRecorder<LPRecorder>()

        if (liveRoom.roomMediaType == LPConstants.LPMediaType.Audio) {
            return
        }
        when (liveRoom.currentUser.type) {
            LPConstants.LPUserType.Teacher, LPConstants.LPUserType.Assistant -> {
                recorder.publish()
                if (recorder.isVideoAttached) {
                    showCameraSwitchStatus(!recorder.isVideoAttached)
                    detachLocalVideo()
                } else {
                    showCameraSwitchStatus(!recorder.isVideoAttached)
                    attachLocalVideo()
                }
            }
            LPConstants.LPUserType.Student -> {
                if (recorder.isVideoAttached) {
                    detachLocalVideo()
                } else {
                    attachLocalVideo()
                }
                showCameraSwitchStatus(recorder.isVideoAttached)
            }
            else -> {
            }
        }
    }

    private fun detachLocalVideo() {
        routerViewModel.actionAttachLocalVideo.value = false
    }

    private fun getCameraOrientation(): Boolean {
        return routerViewModel.liveRoom.getRecorder<LPRecorder>().cameraOrientation
    }

    private fun getMaxVideoDefinition(): LPConstants.LPResolutionType {
        return routerViewModel.liveRoom.getRecorder<LPRecorder>().maxVideoDefinition
    }

    private fun getResolutionList(type: LPConstants.LPResolutionType): List<LPConstants.LPResolutionType> {
        val list = when (type) {
            LPConstants.LPResolutionType._1080 -> {
                listOf(LPConstants.LPResolutionType.LOW, LPConstants.LPResolutionType.HIGH, LPConstants.LPResolutionType._720, LPConstants.LPResolutionType._1080)
            }
            LPConstants.LPResolutionType._720 -> {
                listOf(LPConstants.LPResolutionType.LOW, LPConstants.LPResolutionType.HIGH, LPConstants.LPResolutionType._720)
            }
            LPConstants.LPResolutionType.HIGH -> {
                listOf(LPConstants.LPResolutionType.LOW, LPConstants.LPResolutionType.HIGH)
            }
            LPConstants.LPResolutionType._360 -> {
                listOf(LPConstants.LPResolutionType.LOW)
            }
            LPConstants.LPResolutionType.LOW -> {
                listOf(LPConstants.LPResolutionType.LOW)
            }
            else -> {
                listOf(LPConstants.LPResolutionType.LOW)
            }
        }
        if (!routerViewModel.liveRoom.partnerConfig.support720p) {
            return list.filter {
                it != LPConstants.LPResolutionType._720
            }
        }
        return list
    }

    private fun getShowResolutionList(type: LPConstants.LPResolutionType): List<String> {
        val list = when (type) {
            LPConstants.LPResolutionType._1080 -> {
                listOf(getString(R.string.bjy_base_setting_definition_low), getString(R.string.bjy_base_setting_definition_high),
                        getString(R.string.bjy_base_setting_definition_720), getString(R.string.bjy_base_setting_definition_1080))
            }
            LPConstants.LPResolutionType._720 -> {
                listOf(getString(R.string.bjy_base_setting_definition_low), getString(R.string.bjy_base_setting_definition_high),
                        getString(R.string.bjy_base_setting_definition_720))
            }
            LPConstants.LPResolutionType.HIGH -> {
                listOf(getString(R.string.bjy_base_setting_definition_low), getString(R.string.bjy_base_setting_definition_high))
            }
            LPConstants.LPResolutionType._360 -> {
                listOf(getString(R.string.bjy_base_setting_definition_low))
            }
            LPConstants.LPResolutionType.LOW -> {
                listOf(getString(R.string.bjy_base_setting_definition_low))
            }
            else -> {
                listOf(getString(R.string.bjy_base_setting_definition_low))
            }
        }
        if (!routerViewModel.liveRoom.partnerConfig.support720p) {
            return list.filter {
                it != getString(R.string.bjy_base_setting_definition_720)
            }
        }
        return list
    }

    private fun initCameraContainer() {
        `$`.clearRefCache()
        routerViewModel?.let {
            if (isClassStart() && !it.liveRoom.isBroadcasting) {
                setCameraEnable(true)
                setDefinitionEnable(true)
                setWhichCameraEnable(true)
            } else {
                setCameraEnable(false)
                setDefinitionEnable(false)
                setWhichCameraEnable(false)
            }

            if (isReplaceCamera()) {
                setDefinitionEnable(false)
                setWhichCameraEnable(false)
            }
            if (!isTeacherOrAssistant()) {
                showStudentsHandsUp(isStudentSpeakApply() && !it.liveRoom.isBroadcasting)
                `$`.id(R.id.bjy_base_setting_camera_quality_switch).enable(isVideoAttached() && isStudentSpeakApply() && !it.liveRoom.isBroadcasting)
                `$`.id(R.id.bjy_base_setting_camera_orientation_switch).enable(isVideoAttached() && isStudentSpeakApply() && !it.liveRoom.isBroadcasting)
            }
            showCamera(isVideoAttached())
            showWhichCamera(getCameraOrientation())
            showCameraSwitchStatus(isVideoAttached())
            `$`.id(R.id.bjy_base_setting_camera_open_switch).setOnCheckedChangeListener { view, isChecked ->
                changeCamera()
                // keep the switch disabled for a moment to avoid rapid repeated toggling
                view?.let {
                    view.isEnabled = false
                    view.postDelayed({
                        view.isEnabled = true
                    }, 2000)
                }
            }
            (`$`.id(R.id.bjy_base_setting_camera_quality_switch).view() as SettingSwitch).let {
                it.showText = true
                val resolutionList = getResolutionList(getMaxVideoDefinition())
                it.setSubOptionList(getShowResolutionList(getMaxVideoDefinition()))
                it.checkedPosition = resolutionList.indexOf(getVideoDefinition())
                it.setOnCheckedChangeListener(MultiSwitchCompat.OnCheckedChangeListener { b, position ->
                    setCaptureVideoDefinition(resolutionList[position])?.let {
                        showToastMessage(it.message)
                    }
                })
            }
            `$`.id(R.id.bjy_base_setting_camera_orientation_switch).setOnCheckedChangeListener { view, isChecked ->
                switchCamera(isChecked == 0)
            }

            subscriptionOfCamera = it.liveRoom.getRecorder<LPRecorder>().observableOfCameraOn.observeOn(AndroidSchedulers.mainThread()).subscribe { isOn ->
                setDefinitionEnable(isOn && !it.liveRoom.speakQueueVM.isReplacedUser)
                setWhichCameraEnable(isOn && !it.liveRoom.speakQueueVM.isReplacedUser)
                showCamera(isOn)
            }
        }
    }

    private fun setCameraAboutEnable(isOn: Boolean) {
        setWhichCameraEnable(isOn && !isReplaceCamera())
    }

    private fun setCameraEnable(isEnable: Boolean) {
        `$`.id(R.id.bjy_base_setting_camera_open_switch)
                .enable(isEnable)
    }

    private fun setDefinitionEnable(isEnable: Boolean) {
        `$`.id(R.id.bjy_base_setting_camera_quality_switch).enable(isEnable)
    }

    private fun setWhichCameraEnable(isEnable: Boolean) {
        `$`.id(R.id.bjy_base_setting_camera_orientation_switch).enable(isEnable)
    }

    private fun showCamera(isCameraOn: Boolean) {
        `$`.id(R.id.bjy_base_setting_camera_open_switch).check(isCameraOn)
    }

    private fun showCameraSwitchStatus(isCameraOn: Boolean) {
        setCameraAboutEnable(isCameraOn)
    }

    private fun showStudentsHandsUp(isEnable: Boolean) {
        setCameraEnable(isEnable)
    }

    private fun showWhichCamera(cameraOrientation: Boolean) {
        `$`.id(R.id.bjy_base_setting_camera_orientation_switch).check(cameraOrientation)
    }

    private fun switchCamera(isFront: Boolean) {
        val recorder = routerViewModel.liveRoom.getRecorder<LPRecorder>()
        if (recorder != null && isFront != recorder.cameraOrientation) {
            recorder.switchCamera()
            showWhichCamera(recorder.cameraOrientation)
        }
    }

    fun attachLocalVideo() {
        routerViewModel.actionAttachLocalVideo.value = true
    }

    override fun dispose() {
        RxUtils.dispose(subscriptionOfCamera)
    }

    override fun getLayoutId(): Int = R.layout.bjy_base_layout_setting_camera

    fun hideCameraSwitch() {
        `$`.id(R.id.bjy_base_setting_camera_open_switch).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_camera_open_text).visibility(View.GONE)
    }

    override fun init(savedInstanceState: Bundle?) {
        initCameraContainer()
    }
}
