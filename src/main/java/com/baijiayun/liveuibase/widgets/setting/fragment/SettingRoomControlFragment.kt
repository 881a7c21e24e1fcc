package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import android.view.View

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPMirrorModeModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.RxUtils
import com.baijiayun.liveuibase.widgets.SettingSwitch
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import com.tencent.mmkv.MMKV

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SettingRoomControlFragment : BaseSettingFragment() {

  private var subscriptionOfForbidAllChat: Disposable? = null
  private var subscriptionOfForbidRaiseHand: Disposable? = null
  private var subscriptionOfDownLinkType: Disposable? = null
  private var subscriptionOfUpLinkType: Disposable? = null
  private var subscriptionOfForbidAllAudio: Disposable? = null
  private var disposableOfMirrorModeSwitch: Disposable? = null

  private var lastMirrorModeModel = LPMirrorModeModel()

  private val mmkv by lazy { MMKV.mmkvWithID("pip") }

  override fun getLayoutId(): Int {
    return R.layout.bjy_base_layout_setting_room_control
  }

  override fun init(savedInstanceState: Bundle?) {
    initRoomControlContainer()
  }

  private fun hideMirrorMenu() {
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).visibility(View.GONE)
  }

  private fun hideRoomControlMenu() {
    `$`.id(R.id.bjy_base_setting_forbid_raise_hands_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_forbid_all_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_forbid_all_switch).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).visibility(View.GONE)
  }

  private fun initRoomControlContainer() {
    `$`.clearRefCache()

    if (isTeacherOrAssistant && roomType != LPConstants.LPRoomType.Multi) {

      if (roomType == LPConstants.LPRoomType.SmallGroup || roomType == LPConstants.LPRoomType.NewSmallGroup || roomType == LPConstants.LPRoomType.DoubleTeachers) {
        // 小班课显示全体静音
        `$`.id(R.id.bjy_base_setting_forbid_all_audio_text).visibility(View.VISIBLE)
        `$`.id(R.id.bjy_base_setting_forbid_all_audio_switch).visibility(View.VISIBLE)

        // 小班课不显示全体禁止举手
        `$`.id(R.id.bjy_base_setting_forbid_raise_hands_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).visibility(View.GONE)

        if (roomType == LPConstants.LPRoomType.NewSmallGroup){
          `$`.id(R.id.bjy_base_setting_auto_pip_text).visibility(View.GONE)
          `$`.id(R.id.bjy_base_setting_auto_pip_switch).visibility(View.GONE)
        } else {
          `$`.id(R.id.bjy_base_setting_auto_pip_text).visibility(View.VISIBLE)
          `$`.id(R.id.bjy_base_setting_auto_pip_switch).visibility(View.VISIBLE)
        }
      }

      if (roomType == LPConstants.LPRoomType.Single || roomType == LPConstants.LPRoomType.OneOnOne) {
        // 1v1
        `$`.id(R.id.bjy_base_setting_forbid_raise_hands_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).visibility(View.GONE)
      }

    }

    // 未上课一直不可以点击
    if (!isClassStart) {
      setForbidAllAudioEnable(false)
      setForbiddenEnable(false)
      setForbidRaiseHandEnable(false)
      setUpLinkEnable(false)
      setDownLinkEnable(false)
    } else {
      setForbidAllAudioEnable(true)
      setForbiddenEnable(true)
      setForbidRaiseHandEnable(true)
      setUpLinkEnable(true)
      setDownLinkEnable(true)
    }

    if (webrtcType == 0 || !routerViewModel.liveRoom.partnerConfig.enableSwitchMirrorMode) {
      hideMirrorMenu()
    }
    //非老师、助教隐藏互动设置菜单
    if (!isTeacherOrAssistant) {
      hideRoomControlMenu()
    }
    if(isUseWebRTC){
      showUpLinkType(true)
      showDownLinkType(true)
    }
    else {
      showUpLinkType(upLinkType == LPConstants.LPLinkType.TCP)
      showDownLinkType(downLinkType == LPConstants.LPLinkType.TCP)
    }

    // Initialize interaction Switch
    showForbidRaiseHand(forbidRaiseHandStatus)
    showForbidAllAudio(forbidAllAudioStatus)
    showForbidden(getForbidStatus(LPConstants.LPForbidChatType.TYPE_GROUP))
    if (isUseWebRTC)
    {
      setUpLinkEnable(false)
      setDownLinkEnable(false)
    }
    val horizonMirrorModeSet = horizontalMirrorModeSet
    val verticalMirrorModeSet = verticalMirrorModeSet

    onMirrorModeChange(null, horizonMirrorModeSet, verticalMirrorModeSet)


    showForbidAllAudio(forbidAllAudioStatus)

    // group && forbid -> disable
    if (isGroup) {
      val enable = !getForbidStatus(LPConstants.LPForbidChatType.TYPE_ALL)
      setForbiddenEnable(enable)
    }

    `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).setOnCheckedChangeListener { _, _ ->
      switchForbidRaiseHand()
    }

    `$`.id(R.id.bjy_base_setting_forbid_all_switch).setOnCheckedChangeListener { _, _ ->
      val on = switchForbidStatus()
      if (!on) {
        showForbidden(false)
      }
    }

    `$`.id(R.id.bjy_base_setting_forbid_all_audio_switch).setOnCheckedChangeListener { _, isChecked ->
      switchForbidAllAudio(isChecked == 0)
    }

    (`$`.id(R.id.bjy_base_setting_auto_pip_switch).view() as SettingSwitch).setCheckedPosition(1 xor if(mmkv.decodeBool("pip", true)) 1 else 0)
    `$`.id(R.id.bjy_base_setting_auto_pip_switch).setOnCheckedChangeListener { _, isChecked ->
      mmkv.encode("pip", isChecked==0)
    }

    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).clicked { switchAllHorizonMirrorMode(true) }
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).clicked { switchAllHorizonMirrorMode(false) }

    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).clicked { switchAllVerticalMirrorMode(true) }
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).clicked { switchAllVerticalMirrorMode(false) }

    // 上推流按钮回调
    `$`.id(R.id.bjy_base_setting_upload_load_switch).setOnCheckedChangeListener { _, isChecked ->
      if (isChecked == 0) {
        if (checkClickable(getString(R.string.bjy_base_frequent_error_line))) {
          if (cdnCount > 1) {
            val dialogList = arrayListOf<String>()
            for (i in 1..getCDNCount()) {
              dialogList.add("线路$i")
            }
            context?.let {
              ThemeMaterialDialogBuilder(it)
                      .items(dialogList)
                      .itemsCallback { dialog, _, which, _ ->
                        setUpCDNLink(which)
                        dialog.dismiss()
                      }
                      .show()
            }
          } else if (cdnCount == 1) {
            setUpCDNLink(0)
          } else {
            setUpLinkTCP()
          }
        }
      } else {
        if (checkClickable(getString(R.string.bjy_base_frequent_error_line))) {
          setUpLinkUDP()
        }
      }
    }
    // 下行线路按钮回调
    `$`.id(R.id.bjy_base_setting_download_load_switch).setOnCheckedChangeListener { _, isChecked ->
      if (isChecked == 0) {
        if (checkClickable(getString(R.string.bjy_base_frequent_error_line))) {
          if (cdnCount > 1) {
            val dialogList = arrayListOf<String>()
            for (i in 0..getCDNCount()) {
              if (i == 0)
                dialogList.add("自动")
              else
                dialogList.add("线路$i")
            }
            context?.let {
              ThemeMaterialDialogBuilder(it)
                      .items(dialogList)
                      .itemsCallback { dialog, _, which, _ ->
                        setDownCDNLink(which - 1)
                        dialog.dismiss()
                      }
                      .show()
            }
          } else if (cdnCount == 1) {
            setDownCDNLink(0)
          } else {
            setDownLinkTCP()
          }
        }
      } else {
        if (checkClickable(getString(R.string.bjy_base_frequent_error_line))) {
          setDownLinkUDP()
        }
      }
    }

    subscriptionOfForbidAllChat = routerViewModel.liveRoom.chatVM.observableOfForbidAllChatStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
              if (result.type == LPConstants.LPForbidChatType.TYPE_ALL && routerViewModel.liveRoom.currentUser.group != 0) {
                setForbiddenEnable(!result.isForbid)
              }
              showForbidden(result.isForbid)
            }

    subscriptionOfForbidRaiseHand = routerViewModel.liveRoom.observableOfForbidRaiseHand
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showForbidRaiseHand(it) }

    subscriptionOfForbidAllAudio = routerViewModel.liveRoom.observableOfForbidAllAudioStatus.subscribe {
      if (routerViewModel.liveRoom.isTeacherOrAssistant) {
        showForbidAllAudio(it)
      } else {
        if (it && routerViewModel.liveRoom.recorder.isAudioAttached) {
          routerViewModel.liveRoom.recorder.detachAudio()
        }
      }
    }

    subscriptionOfDownLinkType = routerViewModel.liveRoom.player.observableOfLinkType
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { linkType -> showDownLinkType(linkType == LPConstants.LPLinkType.TCP) }

    subscriptionOfUpLinkType = routerViewModel.liveRoom.recorder.observableOfLinkType
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { linkType -> showUpLinkType(linkType == LPConstants.LPLinkType.TCP) }

    disposableOfMirrorModeSwitch = routerViewModel.liveRoom.speakQueueVM.observableOfMirrorMode
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { lpMirrorModeModel ->
              var horizonMirrorModeSet = routerViewModel.liveRoom.speakQueueVM.horizontalMirrorModeSet
              var verticalMirrorModeSet = routerViewModel.liveRoom.speakQueueVM.verticalMirrorModeSet

              onMirrorModeChange(lpMirrorModeModel, horizonMirrorModeSet, verticalMirrorModeSet)
            }
  }

  private fun onMirrorModeChange(lpMirrorModeModel: LPMirrorModeModel?, horizonMirrorModeSet: Set<String>, verticalMirrorModeSet: Set<String>) {
    if (lpMirrorModeModel != null && lpMirrorModeModel.isToAll) {
      //horizon
      if (lpMirrorModeModel.horizonMirrorMode == 1) {
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(false).setSelected(true)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(true).setSelected(false)
      } else {
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(false).setSelected(true)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true).setSelected(false)
      }
      //vertical
      if (lpMirrorModeModel.verticalMirrorMode == 1) {
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(false).setSelected(true)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(true).setSelected(false)
      } else {
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(false).setSelected(true)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true).setSelected(false)
      }
    } else {
      if (lpMirrorModeModel == null) {
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true).setSelected(false)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true).setSelected(false)
      } else {
        if (lpMirrorModeModel.horizonMirrorMode == lastMirrorModeModel.horizonMirrorMode) {
          `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true)
        }
        if (lpMirrorModeModel.verticalMirrorMode == lastMirrorModeModel.verticalMirrorMode) {
          `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true)
        }
      }
      `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(horizonMirrorModeSet.isNotEmpty())
      `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(verticalMirrorModeSet.isNotEmpty())
    }
    lpMirrorModeModel?.let { mirrorMode ->
      lastMirrorModeModel = mirrorMode
    }
  }

  private fun setDownCDNLink(serial: Int) {
    val tag: String
    tag = if (serial in 0 until tcpCdnTag.size){
      tcpCdnTag[serial]
    } else {
      ""
    }
    if (routerViewModel.liveRoom.player.setLinkTypeTcpWithCdn(tag)) {
      showDownLinkType(true)
    } else {
      showSwitchLinkTypeError()
    }
  }

  private fun setDownLinkEnable(downLinkEnable: Boolean) {
    `$`.id(R.id.bjy_base_setting_download_load_switch).enable(downLinkEnable)
  }

  private fun setDownLinkTCP() {
    if (routerViewModel.liveRoom.player.setLinkType(LPConstants.LPLinkType.TCP)) {
      showDownLinkType(true)
    } else {
      showSwitchLinkTypeError()
    }
  }

  private fun setDownLinkUDP() {
    if (routerViewModel.liveRoom.player.setLinkType(LPConstants.LPLinkType.UDP)) {
      showDownLinkType(false)
    } else {
      showSwitchLinkTypeError()
    }
  }

  private fun setForbidAllAudioEnable(enable: Boolean) {
    `$`.id(R.id.bjy_base_setting_forbid_all_audio_switch).enable(enable)
  }

  private fun setForbidRaiseHandEnable(enable: Boolean) {
    `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).enable(enable)
  }


  private fun setForbiddenEnable(enable: Boolean) {
    `$`.id(R.id.bjy_base_setting_forbid_all_switch).enable(enable)
  }

  private fun setUpCDNLink(serial: Int) {
    if (routerViewModel.liveRoom.recorder.setTcpWithCdn(tcpCdnTag[serial])) {
      showUpLinkType(true)
    } else {
      showSwitchLinkTypeError()
    }
  }

  private fun setUpLinkEnable(upLinkEnable: Boolean) {
    `$`.id(R.id.bjy_base_setting_upload_load_switch).enable(upLinkEnable)
  }

  private fun setUpLinkTCP() {
    if (routerViewModel.liveRoom.recorder.setLinkType(LPConstants.LPLinkType.TCP)) {
      showUpLinkType(true)
    } else {
      showSwitchLinkTypeError()
    }
  }

  private fun setUpLinkUDP() {
    if (routerViewModel.liveRoom.recorder.setLinkType(LPConstants.LPLinkType.UDP)) {
      showUpLinkType(false)
    } else {
      showSwitchLinkTypeError()
    }
  }


  private fun showDownLinkType(isTcp: Boolean) {
    `$`.id(R.id.bjy_base_setting_download_load_switch).check(isTcp)
  }

  private fun showForbidAllAudio(isChecked: Boolean) {
    `$`.id(R.id.bjy_base_setting_forbid_all_audio_switch).check(isChecked)
  }

  private fun showForbidRaiseHand(isChecked: Boolean) {
    `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).check(isChecked)
  }

  private fun showForbidden(isChecked: Boolean) {
    `$`.id(R.id.bjy_base_setting_forbid_all_switch).check(isChecked)
  }

  private fun showUpLinkType(isTcp: Boolean) {
    `$`.id(R.id.bjy_base_setting_upload_load_switch).check(isTcp)
  }

  override fun dispose() {
    RxUtils.dispose(subscriptionOfForbidAllChat)
    RxUtils.dispose(subscriptionOfForbidRaiseHand)
    RxUtils.dispose(subscriptionOfUpLinkType)
    RxUtils.dispose(subscriptionOfDownLinkType)
    RxUtils.dispose(subscriptionOfForbidAllAudio)
    RxUtils.dispose(disposableOfMirrorModeSwitch)
  }

  private val downLinkType: LPConstants.LPLinkType
    get() = routerViewModel.liveRoom.player.linkType

  private val upLinkType: LPConstants.LPLinkType
    get() = routerViewModel.liveRoom.recorder.linkType

}
