/*
 * Draws a ring under the text, in the text's current colour, swept clockwise from the top by the
 * progress fraction. Setting progress clamps it to 0..1 and redraws.
 */
package com.baijiayun.liveuibase.widgets.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text (a count down, a connection state) inside a ring that fills with its progress (0 to 1).
 */
class ProgressCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val bounds = RectF()

    var progress = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        // Insetting by half the stroke keeps the whole stroke inside the view. The arc starts at
        // -90 degrees, the top, so progress 0.25 sweeps 90 degrees to the right.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, -90f, 360f * progress, false, paint)
        super.onDraw(canvas)
    }
}
