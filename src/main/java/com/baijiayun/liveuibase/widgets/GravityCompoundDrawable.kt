/*
 * Wraps another drawable and draws it shifted vertically within whatever canvas it is given,
 * reporting sizeLength as both intrinsic width and height. sizeLength and context must be set
 * before use: the size getters assert sizeLength non-null, and draw converts a fixed dp offset
 * through context.
 */
package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import com.baijiayun.livecore.utils.DisplayUtils

class GravityCompoundDrawable(val drawable: Drawable) : Drawable() {
    var sizeLength: Int? = null
    var context: Context? = null
    // ---------- Drawable抽象方法 ---------- START
    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int =
            PixelFormat.TRANSLUCENT
    // ---------- Drawable抽象方法 ---------- END

    override fun getIntrinsicWidth(): Int {
        return sizeLength!!
    }

    override fun getIntrinsicHeight(): Int {
        return sizeLength!!
    }

    override fun draw(canvas: Canvas) {
        val centerHeight = canvas.height / 2f
        val halfIntrinsicHeight = intrinsicHeight / 2f
        canvas.save()
        // Example: canvas height 100 and sizeLength 30 give a shift of -50 + (15 - 5) = -40 px,
        // plus 6 dp converted to pixels.
        canvas.translate(0f, -centerHeight + (halfIntrinsicHeight - halfIntrinsicHeight / 3f) + DisplayUtils.dip2px(context, 6f))
        drawable.draw(canvas)
        canvas.restore()
    }
}
