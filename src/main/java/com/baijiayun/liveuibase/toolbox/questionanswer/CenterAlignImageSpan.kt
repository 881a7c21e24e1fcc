/*
 * Draws an image span with its drawable centred vertically on the font's ascent-to-descent band
 * instead of resting on the baseline.
 */
package com.baijiayun.liveuibase.toolbox.questionanswer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

class CenterAlignImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val fm = paint.fontMetricsInt
        // The text middle is (y+descent + y+ascent)/2. For example, baseline 100, ascent -30 and
        // descent 8 give 89, and a drawable with bounds bottom 20 is then drawn from 79.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - d.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
