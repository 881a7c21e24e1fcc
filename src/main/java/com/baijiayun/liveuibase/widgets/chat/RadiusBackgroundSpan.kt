/*
 * A text span that draws its characters over a rounded rectangle in a given color. The span is
 * padded on each side by the corner radius, and it can optionally use its own text color.
 */
package com.baijiayun.liveuibase.widgets.chat

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RadiusBackgroundSpan : ReplacementSpan {
    private var mSize = 0
    private var mRadius = 0
    private var mColor = 0
    /**
     * Zero means "keep the paint's current color", so a text color value of 0 cannot be chosen
     * explicitly.
     */
    private var mTextColor = 0

    constructor(color: Int, radius: Int) {
        mColor = color
        mRadius = radius
    }

    constructor(color: Int, textColor: Int, radius: Int) {
        mColor = color
        mTextColor = textColor
        mRadius = radius
    }

    /**
     * Uses mSize from getSize for the rectangle width, so it depends on the layout measuring the
     * span first.
     */
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val color = paint.color
        paint.color = mColor
        paint.isAntiAlias = true

        // 绘制第一行文字的背景
        val rect1 = RectF(
                x,
                y + paint.ascent() - 6,
                x + mSize,
                y + 6 + paint.descent())
        canvas.drawRoundRect(rect1, mRadius.toFloat(), mRadius.toFloat(), paint)


        if (mTextColor == 0) {
            paint.color = color
        } else {
            paint.color = mTextColor
        }
        // Text starts one radius in from x. With a text width of 40 and a radius of 8, the box is
        // 56 wide and the text sits from 8 to 48.
        canvas.drawText(text, start, end, x + mRadius, y.toFloat(), paint)

    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Width is the text width plus the radius on both sides; it is stored so draw can size the
        // background.
        mSize = paint.measureText(text, start, end).toInt() + mRadius * 2
        return mSize
    }
}
