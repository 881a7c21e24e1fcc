/*
 * ImageView that paints a filled full circle behind its image. onDraw places a circle with a
 * diameter equal to the view height at the horizontal center and top edge. It sweeps 360 degrees
 * because ratio is fixed at 1, then lets super draw the image on top. The circle color comes from
 * a resource at init and can be replaced through setCircleBackgroundColor. onDraw reads getWidth
 * and getHeight directly rather than the width and height fields that onLayout records.
 */
package com.ixrazo.baijiayun.live.ui.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.baijiayun.liveuibase.R

/**
 * 带环形进度条的ImageView
 */
class HxlRoundImageView : AppCompatImageView {

    private lateinit var mPaint: Paint

    //布局后的测量宽度
    private var width = 0f
    //布局后记录的值（同样取测量宽度）
    private var height = 0f

    //外弧的矩形区域
    private lateinit var oval: RectF
    /**
     * 进度条比例
     */
    private val ratio = 1f

    constructor(context: Context) : this(context, null){
        init(context,null)
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0){
        init(context,attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context,attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, attrs: AttributeSet?) {
        mPaint = Paint()
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 4f
        mPaint.color = ContextCompat.getColor(getContext(), R.color.hxl_7b7b7b)
        oval = RectF()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val viewWidth = getWidth().toFloat()
        val radius = getHeight().toFloat() / 2
        val centerX = viewWidth / 2
        // For a 200x100 view, radius is 50 and centerX is 100, so oval is (50, 0, 150, 100).
        oval.set(centerX - radius, radius - radius, centerX + radius, radius + radius)
        //画中心圆
        canvas.drawArc(
            oval, -90f, ratio*360, false, mPaint)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        width = measuredWidth.toFloat()
        height = measuredWidth.toFloat()
    }

    fun setCircleBackgroundColor(@ColorInt color: Int) {
        // No invalidate is made, so the new color shows on the next draw.
        mPaint.color = color
    }
}
