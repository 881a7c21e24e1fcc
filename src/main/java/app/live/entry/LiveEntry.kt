/*
 * Opens live and playback rooms from an EnterParams. Each entry first pushes the content code,
 * curriculum code, description, cover and welcome text into HxlBJYSDK, then registers an SDK exit
 * listener wrapping the caller's OnExitListener, then enters the room. Live rooms enter by
 * signature or by join code depending on isSign; playback enters through PBRoomUI with the review
 * token.
 */
package app.live.entry

import android.content.Context
import app.core.common.util.ToastUtils
import com.baijiayun.liveuibase.listeners.LPRoomListener
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import com.baijiayun.liveuiee.LiveEESDKWithUI
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig
import com.baijiayun.videoplayer.ui.playback.PBRoomUI
import com.ixrazo.baijiayun.live.ui.base.HxlBJYSDK

class LiveEntry {

    /**
     * Callback run once the room reports exit, before the SDK is told to continue exiting.
     */
    interface OnExitListener {

        fun onExit()
    }

    companion object Launcher {

        fun enterLiveRoom(context: Context, param: EnterParams, exitListener: OnExitListener?) {
            // Null or zero ids toast and stop, so the liveId!! below never meets null.
            if (param.liveId == null || param.liveId == 0L) {
                ToastUtils.show(context, "房间ID有误")
                return
            }

            // Codes are pushed only when present; for a null code the setter is not called at all.
            param.contentCode?.let { HxlBJYSDK.setContentCode(it) }
            param.curriculumCode?.let { HxlBJYSDK.setCurriculumCode(it) }

            HxlBJYSDK.setContentDesc(param.contentName)
            HxlBJYSDK.setLiveCover(param.liveCover)
            HxlBJYSDK.setLiveWelcomeInfo(param.liveWelcomeInfo)

            // The exit listener is registered before entering so it is in place for this room.
            LiveEESDKWithUI.setRoomExitListener(LiveExitListener(exitListener))
            // Signed entry passes the user's puid, role and signature as a Student; join-code
            // entry passes only the code, name and avatar.
            if (param.isSign) {
                val sd = LPSignEnterRoomModel(
                    param.liveId!!,
                    param.nickName,
                    param.puid,
                    param.headUrl,
                    param.userRole,
                    LPConstants.LPUserType.Student,
                    param.sign
                )
                sd.customStr = param.customStr
                LiveEESDKWithUI.enterRoom(context, sd)
            } else {
                val joinData = LPJoinCodeEnterRoomModel(
                    param.joinCode,
                    param.nickName,
                    param.headUrl,
                    LPConstants.LPUserType.Student
                )
                joinData.customStr = param.customStr
                LiveEESDKWithUI.enterRoom(context, joinData)
            }
        }

        fun enterPlaybackRoom(context: Context, param: EnterParams, exitListener: OnExitListener?) {
            param.contentCode?.let { HxlBJYSDK.setContentCode(it) }
            param.curriculumCode?.let { HxlBJYSDK.setCurriculumCode(it) }

            HxlBJYSDK.setContentDesc(param.contentName)
            HxlBJYSDK.setLiveCover(param.liveCover)
            HxlBJYSDK.setLiveWelcomeInfo(param.liveWelcomeInfo)

            PBRoomUI.setRoomExitListener(PlaybackExitListener(exitListener))
            // The id is sent as text along with the review token, and the trailing lambda toasts
            // any message the SDK passes back.
            PBRoomUI.enterPBRoom(
                context,
                param.liveId.toString(),
                param.reviewToken,
                "-1",
                -1,
                VideoPlayerConfig(param.nickName, param.puid).apply { customStr = param.customStr }
            ) { showToast(context, it) }
        }

        private class LiveExitListener(private val exitListener: OnExitListener?) :
            LPRoomListener.LPRoomExitListener {
            /**
             * Runs the app's handler first, then the SDK callback to finish the exit; with a null
             * handler it just exits.
             */
            override fun onRoomExit(context: Context?, callback: LPRoomListener.LPRoomExitCallback?) {
                exitListener?.onExit()
                callback?.exit()
            }
        }

        private class PlaybackExitListener(private val exitListener: OnExitListener?) :
            LPRoomListener.LPRoomExitListener {
            /**
             * Same order for playback rooms: app handler first, then SDK exit.
             */
            override fun onRoomExit(context: Context?, callback: LPRoomListener.LPRoomExitCallback?) {
                exitListener?.onExit()
                callback?.exit()
            }
        }

        private fun showToast(context: Context, message: String) {
            ToastUtils.show(context, message)
        }
    }
}
