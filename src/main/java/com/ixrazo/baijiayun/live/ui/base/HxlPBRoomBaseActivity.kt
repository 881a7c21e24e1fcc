package com.ixrazo.baijiayun.live.ui.base

import androidx.appcompat.app.AppCompatActivity
import com.baijiayun.liveuibase.listeners.LPRoomListener

abstract class HxlPBRoomBaseActivity : AppCompatActivity() {
    companion object {
        /**
         * Static, so it outlives the activity; onDestroy clears it to drop the reference.
         */
        var exitListener: LPRoomListener.LPRoomExitListener? = null

        fun setRoomExitListener(listener: LPRoomListener.LPRoomExitListener?) {
            exitListener = listener
        }
    }

    abstract fun getRouterListener(): HxlPBRouterViewModel

    override fun onDestroy() {
        super.onDestroy()
        clearStaticCallback()
    }

    /**
     * Subclasses overriding this should call super so exitListener is still cleared.
     */
    open fun clearStaticCallback() {
        exitListener = null
    }

    fun getExitListener(): LPRoomListener.LPRoomExitListener? = exitListener
}
