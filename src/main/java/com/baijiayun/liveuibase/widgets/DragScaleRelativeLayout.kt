package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * A titled window's frame: a touch that starts near its bottom right corner scales the window,
 * elsewhere it drags it, unless both are turned off.
 */
class DragScaleRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    private var scaleThreshold = 0
    private var dragThreshold = 0
    private var canScaleOrDrag = true

    /** How near the corner (pixels) a scale starts; how far the top edge (pixels) a drag grips. */
    fun setDragThreshold(scaleThreshold: Int, dragThreshold: Int) {
        this.scaleThreshold = scaleThreshold
        this.dragThreshold = dragThreshold
    }

    fun setCanScaleOrDrag(canScaleOrDrag: Boolean) {
        this.canScaleOrDrag = canScaleOrDrag
    }

    /**
     * A down event scales only inside the bottom right square of scaleThreshold pixels. With 40 on
     * a 300x200 view, that needs x >= 260 and y >= 160. Always false while turned off.
     */
    fun isDownActionInScaleThreshold(event: MotionEvent): Boolean =
        canScaleOrDrag && event.x >= width - scaleThreshold && event.y >= height - scaleThreshold
}
