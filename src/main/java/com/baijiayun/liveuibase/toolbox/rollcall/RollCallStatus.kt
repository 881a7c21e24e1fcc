package com.baijiayun.liveuibase.toolbox.rollcall

/**
 * The admin's roll call: none yet, ready to start, counting down, ended with its result, and the
 * cool-down before the next one.
 */
enum class RollCallStatus {
    /**
     * The order follows one roll call from None to CoolDown.
     */
    None, Start, Going, End, CoolDown
}
