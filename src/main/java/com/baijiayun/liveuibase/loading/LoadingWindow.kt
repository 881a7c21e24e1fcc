package com.baijiayun.liveuibase.loading

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.LPLaunchListener
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow

/**
 * The room's loading screen: it enters the room and shows the entry's progress until the room is
 * ready or fails.
 */
class LoadingWindow(context: Context) : BaseWindow(context) {

    interface EnterRoomListener {
        fun onEnterRoom()
    }

    override fun onCreateView(context: Context): View = View.inflate(context, R.layout.uibase_window_loading, null)

    /** Whether the device may enter; then the room is entered. */
    fun checkDevice(listener: EnterRoomListener) {
        `$`.id(R.id.loading_window_tip).text(R.string.base_live_loading)
        listener.onEnterRoom()
    }

    fun enterRoom(model: LPSignEnterRoomModel?, listener: OnLoadingCompleteListener): LiveRoom? =
        LiveSDK.enterRoom(context, model, launchListener(listener))

    fun enterRoom(model: LPJoinCodeEnterRoomModel?, listener: OnLoadingCompleteListener): LiveRoom? =
        LiveSDK.enterRoom(context, model, launchListener(listener))

    /** A room already entered is ready at once. */
    fun reconnect(liveRoom: LiveRoom, listener: OnLoadingCompleteListener) {
        showProgress(1, 1)
        listener.onLoadingSteps(1, 1)
        listener.onLoadingComplete(liveRoom)
    }

    private fun showProgress(step: Int, totalSteps: Int) {
        view.findViewById<ProgressBar>(R.id.loading_window_progress).apply {
            max = totalSteps
            progress = step
        }
    }

    private fun launchListener(listener: OnLoadingCompleteListener) = object : LPLaunchListener {
        override fun onLaunchSteps(step: Int, totalStep: Int) {
            showProgress(step, totalStep)
            listener.onLoadingSteps(step, totalStep)
        }

        override fun onLaunchError(error: LPError?) {
            view.findViewById<TextView>(R.id.loading_window_tip).text = error?.message
            listener.onLoadingError(error)
        }

        override fun onLaunchSuccess(liveRoom: LiveRoom) {
            listener.onLoadingComplete(liveRoom)
        }
    }
}
