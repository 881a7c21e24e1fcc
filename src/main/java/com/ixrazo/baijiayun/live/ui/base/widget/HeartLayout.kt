package com.ixrazo.baijiayun.live.ui.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

/**
 * The likes over the chat: each favour floats a heart up from the bottom and fades it out.
 */
class HeartLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * 24 dp in pixels; at density 3 that is 72 px.
     */
    private val heartSize = (24 * resources.displayMetrics.density).toInt()

    /** Floats totalCount hearts, one every 100 ms. */
    fun addFavor(totalCount: Int = 1) {
        // A count of 0 or less adds no heart.
        for (i in 0 until totalCount) {
            val heart = View(context)
            heart.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.rgb(0xD4, 0x42, 0x29))
            }
            addView(heart, LayoutParams(heartSize, heartSize, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
            // Height is read at call time; before layout it is 0, so a heart only fades. With five
            // hearts, starts fall at 0 to 400 ms and the last ends at 1900 ms.
            heart.animate().translationY(-height.toFloat()).alpha(0f).setStartDelay(i * 100L).setDuration(1500)
                .withEndAction { removeView(heart) }.start()
        }
    }

    /** Stops and removes the hearts still floating or waiting. */
    fun clean() {
        for (i in childCount - 1 downTo 0) {
            // Cancelled first so that hearts still waiting on their start delay do not animate
            // after removal.
            getChildAt(i).animate().cancel()
        }
        removeAllViews()
    }
}
