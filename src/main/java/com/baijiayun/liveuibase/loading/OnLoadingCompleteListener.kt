/*
 * Receives the room entry's progress steps, its error, or the entered room.
 */
package com.baijiayun.liveuibase.loading

import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.context.LiveRoom

interface OnLoadingCompleteListener {
    fun onLoadingSteps(step: Int, totalSteps: Int)

    fun onLoadingError(error: LPError?)

    fun onLoadingComplete(liveRoom: LiveRoom)
}
