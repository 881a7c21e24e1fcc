/*
 * Base activity for playback rooms that routes finish() through an exit listener held statically
 * in the companion. Subclasses must supply the router view model. onDestroy clears the static
 * listener so it does not keep a reference past the activity's lifetime.
 */
package com.ixrazo.baijiayun.live.ui.base

import com.baijiayun.liveuibase.listeners.LPRoomListener
import com.baijiayun.videoplayer.ui.activity.BaseActivity

abstract class HxlPBRoomBaseActivity : BaseActivity() {
    companion object {
        /**
         * Shared by every instance, so destroying any instance with the default
         * clearStaticCallback also clears it for the others.
         */
        var exitListener: LPRoomListener.LPRoomExitListener? = null

        fun setRoomExitListener(listener: LPRoomListener.LPRoomExitListener?) {
            exitListener = listener
        }
    }

    abstract val routerListener: HxlPBRouterViewModel

    override fun onDestroy() {
        super.onDestroy()
        clearStaticCallback()
    }

    open fun clearStaticCallback() {
        exitListener = null
    }

    fun getExitListener(): LPRoomListener.LPRoomExitListener? = exitListener

    /**
     * Leaving the room asks the app's exit listener first; the room closes when it calls exit().
     */
    override fun finish() {
        // With no listener registered, the activity finishes at once.
        val listener = getExitListener() ?: return super.finish()
        listener.onRoomExit(this, object : LPRoomListener.LPRoomExitCallback {
            override fun exit() = super@HxlPBRoomBaseActivity.finish()

            // Cancelling does nothing, so the activity stays open.
            override fun cancel() {}
        })
    }
}
