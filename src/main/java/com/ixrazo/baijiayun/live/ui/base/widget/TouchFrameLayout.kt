/*
 * FrameLayout that keeps the default touch handling but logs, under the tag "TouchFrameLayout",
 * the result of each touch dispatch stage. This shows where events are intercepted or consumed.
 * Each override calls super first and logs through also, so the logged value is exactly the one
 * returned.
 */
package com.ixrazo.baijiayun.live.ui.base.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.RequiresApi

class TouchFrameLayout : FrameLayout {

    private val logTag="TouchFrameLayout"

    /**
     * Only usable on API 21 and above, where the matching FrameLayout constructor exists.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev).also {
            Log.d(logTag,"dispatchTouchEvent===>$it")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev).also {
            Log.d(logTag,"onInterceptTouchEvent===>$it")
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event).also {
            Log.d(logTag,"onTouchEvent===>$it")
        }
    }

    /**
     * Only forwards to super.
     */
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        super.setOnTouchListener(l)
    }
}
