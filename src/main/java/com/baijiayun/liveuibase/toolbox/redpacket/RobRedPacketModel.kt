package com.baijiayun.liveuibase.toolbox.redpacket

import com.baijiayun.livecore.models.LPDataModel

/** The room's answer to a robbed packet: status 0 and the score it held, or a failure. */
class RobRedPacketModel : LPDataModel() {
    @JvmField var status = 0
    /**
     * Holds the score only when status is 0.
     */
    @JvmField var score_amount = 0
}
