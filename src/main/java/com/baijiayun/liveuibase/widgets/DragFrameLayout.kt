/*
 * With an assigned view, the frame follows the finger's screen movement by translation and stays
 * within that view's size. Without one, touches go to the base class.
 */
package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A frame a finger drags about; with an assigned parent it stays inside that view rather than its
 * own parent.
 */
class DragFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.baijiayun.videoplayer.ui.widget.DragFrameLayout(context, attrs) {
    private var assignedParent: View? = null
    private var lastX = 0f
    private var lastY = 0f

    fun assignParent(parent: View?) {
        assignedParent = parent
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val bounds = assignedParent ?: return super.onTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            val x = translationX + ev.rawX - lastX
            val y = translationY + ev.rawY - lastY
            // For example, with left 20, right 120 and a bounds width of 300, translationX stays
            // in [-20, 180]. coerceAtLeast keeps the range from inverting when the frame is wider
            // than the bounds.
            translationX = x.coerceIn(-left.toFloat(), (bounds.width - right).toFloat().coerceAtLeast(-left.toFloat()))
            translationY = y.coerceIn(-top.toFloat(), (bounds.height - bottom).toFloat().coerceAtLeast(-top.toFloat()))
        }
        // This is updated on every event, including down, so the first move is measured from the
        // touch point.
        lastX = ev.rawX
        lastY = ev.rawY
        return true
    }
}
