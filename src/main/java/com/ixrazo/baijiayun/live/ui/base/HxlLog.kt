package com.ixrazo.baijiayun.live.ui.base

/**
 * All calls, including those on fragment removal, produce no output.
 */
class HxlLog {
    companion object {
        const val tag = "HxlLog"

        // Logging is currently a no-op.
        fun log(log: String) {
        }
    }
}
