/*
 * Room exit callback in which cancel and exit both end the activity the same way, through
 * finishFromExit.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.listeners.LPRoomListener

class NavigateToMainExitCallback(
    private val liveRoomActivity: LiveRoomActivity
) : LPRoomListener.LPRoomExitCallback {

    override fun cancel() {
        liveRoomActivity.finishFromExit(liveRoomActivity)
    }

    override fun exit() {
        liveRoomActivity.finishFromExit(liveRoomActivity)
    }
}
