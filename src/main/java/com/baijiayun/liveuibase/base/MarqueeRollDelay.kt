/*
 * Waits for the horse lamp's displayRollDuration, taken as seconds, and then shows the marquee
 * roll; only the pair's second element is read.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.livecore.models.launch.LPEnterRoomNative

import kotlinx.coroutines.delay

suspend fun showMarqueeRollDelayed(
    liveRoomActivity: LiveRoomActivity,
    horseLampToShow: Pair<Boolean, LPEnterRoomNative.LPHorseLamp>
) {
    delay(horseLampToShow.second.displayRollDuration * 1000L)
    liveRoomActivity.showMarqueeRoll(horseLampToShow.second)
}
