/*
 * Reacts to screen-share events from ScreenShareHelper. State changes request a PPT/video switch
 * only when the current user is the presenter, and a stop request asks the user to confirm through
 * a dialog. Both paths read the room through the given RouterViewModel and act on the given
 * activity.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

class ScreenShareStateListener(
    private val routerViewModel: RouterViewModel,
    private val liveRoomActivity: LiveRoomActivity
) : ScreenShareHelper.ScreenShareListener {
        override fun onScreenShareState(state: LPConstants.LPScreenShareState) {
            when (state) {
                // Only a presenter asks the room to switch when sharing starts; for other users
                // this event changes nothing.
                LPConstants.LPScreenShareState.START -> {
                    if (routerViewModel.liveRoom.speakQueueVM.isPresenterUser(routerViewModel.liveRoom.currentUser)) {
                        routerViewModel.liveRoom.requestPPTVideoSwitch(true)
                    }
                }
                // STOP and ERROR share one branch, so a failed share undoes the switch just as a
                // normal stop does.
                LPConstants.LPScreenShareState.STOP,
                LPConstants.LPScreenShareState.ERROR -> {
                    if (routerViewModel.liveRoom.speakQueueVM.isPresenterUser(routerViewModel.liveRoom.currentUser)) {
                        routerViewModel.liveRoom.requestPPTVideoSwitch(false)
                    }

                    // 停止到后台的时候关闭共享
                    if (!CommonUtils.isAppForeground(liveRoomActivity)) {
                        // The value carries no data; setting it is the signal itself.
                        liveRoomActivity.routerViewModel.screenShareEndBackstage.value = Unit
                    }
                }
                else -> {

                }
            }
        }

        /**
         * Asks for confirmation before stopping. Only the positive button calls stopScreenCapture,
         * and that call is skipped when the activity has no screenShareHelper.
         */
        override fun onScreenShareStop() {
            ThemeMaterialDialogBuilder(liveRoomActivity)
                .title(R.string.bjy_base_screen_share_stop_title)
                .positiveText(R.string.base_confirm)
                .negativeText(R.string.base_cancel)
                .onPositive { dialog, _ ->
                    liveRoomActivity.screenShareHelper?.stopScreenCapture()
                    dialog.dismiss()
                }.onNegative { dialog, _ -> dialog.dismiss() }
                .build().apply {
                    // A dim amount of 1 fully darkens the content behind the dialog.
                    window?.setDimAmount(1F)
                }.show()
        }
    }
