/*
 * Supplies a new, default LPMotionEvent every time it is invoked.
 */
package com.baijiayun.liveuibase.ppt

import com.baijiayun.livecore.models.LPMotionEvent

internal object MotionEventFactory : () -> LPMotionEvent {
    override fun invoke(): LPMotionEvent {
        return LPMotionEvent()
    }
}
