package com.baijiayun.liveuibase.toolbox.screenshare

import android.app.Activity
import android.content.Context
import android.media.projection.MediaProjectionManager
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom

/**
 * Sharing the screen: asks the system for the screen capture, tells the listener the share's state,
 * and asks the user whether to stop when the room comes back while sharing.
 */
class ScreenShareHelper(private val activity: Activity, private val liveRoom: LiveRoom) {

    interface ScreenShareListener {
        fun onScreenShareState(state: LPConstants.LPScreenShareState)

        fun onScreenShareStop()
    }

    private var listener: ScreenShareListener? = null
    private var isSharing = false

    fun setScreenShareListener(listener: ScreenShareListener?) {
        this.listener = listener
    }

    fun startScreenCapture() {
        if (isSharing) return
        val manager = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
        if (manager == null) {
            listener?.onScreenShareState(LPConstants.LPScreenShareState.ERROR)
            return
        }
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE_SCREEN_CAPTURE)
    }

    /**
     * The system's answer to the capture prompt: the share starts only when the user accepts it.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode != REQUEST_CODE_SCREEN_CAPTURE || resultCode != Activity.RESULT_OK) return
        isSharing = true
        listener?.onScreenShareState(LPConstants.LPScreenShareState.START)
    }

    fun stopScreenCapture() {
        if (!isSharing) return
        isSharing = false
        listener?.onScreenShareState(LPConstants.LPScreenShareState.STOP)
    }

    fun onResume() {
        if (isSharing) listener?.onScreenShareStop()
    }

    fun onStop() {}

    fun onDestroy() {
        stopScreenCapture()
        listener = null
    }

    companion object {
        const val REQUEST_CODE_SCREEN_CAPTURE = 0x20
    }
}
