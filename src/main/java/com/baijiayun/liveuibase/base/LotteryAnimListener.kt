/*
 * When the lottery animation is dismissed, shows the stored result model on the activity and then
 * removes the activity's animation fragment.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment

class LotteryAnimListener(
    private val liveRoomActivity: LiveRoomActivity,
    private val model: LPLotteryResultModel
) : LotteryAnimFragment.AnimListener {
    override fun onAnimDismiss() {
        liveRoomActivity.showLotteryInfo(model)
        liveRoomActivity.removeFragment(liveRoomActivity.lotteryAnimFragment)
    }
}
