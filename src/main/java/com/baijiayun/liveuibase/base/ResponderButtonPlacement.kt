/*
 * When run, adds the responder button to the toolbox layer at a random position within the given
 * bounds.
 */
package com.baijiayun.liveuibase.base

import android.widget.FrameLayout

import java.util.Random

/**
 * Responder layout logic as runnable
 */
class ResponderButtonPlacement(
    private val layoutParams: FrameLayout.LayoutParams,
    private val leftBound: Int,
    private val random: Random,
    private val topBound: Int,
    private val liveRoomActivity: LiveRoomActivity
) : Runnable {
    override fun run() {
        // nextInt needs a positive bound, so a bound of zero or less pins the margin to 0, while a
        // bound of 5 gives a value from 0 to 4.
        layoutParams.leftMargin =
            if (leftBound <= 0) 0 else random.nextInt(leftBound)
        layoutParams.topMargin =
            if (topBound <= 0) 0 else random.nextInt(topBound)
        liveRoomActivity.toolboxLayer?.addView(liveRoomActivity.responderRobButton, layoutParams)
    }
}
