package com.baijiayun.liveuibase.toolbox.redpacket.widget

/**
 * One red packet of the rain: whether it was tapped (robbed), whether it is open, what it held,
 * and when it opened (-1: opened too fast).
 */
class MoveModel {
    /**
     * A new packet starts untapped, closed and empty.
     */
    @JvmField var isRob = false
    @JvmField var isOpen = false
    @JvmField var scoreAmount = 0
    @JvmField var openTime = 0L
}
