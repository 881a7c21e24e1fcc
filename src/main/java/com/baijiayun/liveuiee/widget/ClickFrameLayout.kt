/*
 * A FrameLayout that passes each touch event reaching its intercept step to an optional listener
 * before taking FrameLayout's own intercept decision. Children therefore keep receiving touches as
 * usual.
 */
package com.baijiayun.liveuiee.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.annotation.RequiresApi

class ClickFrameLayout : FrameLayout {
    interface ClickListener {
        fun onClick(event: MotionEvent?)
    }

    var clickListener: ClickListener? = null

    constructor(context: Context) : super(context) {}

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercept runs for the down event and for later events headed to a child, so onClick can
        // fire several times per gesture, not once per tap.
        if (clickListener != null) clickListener!!.onClick(ev)
        return super.onInterceptTouchEvent(ev)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
    @RequiresApi(api = 21)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
    }
}
