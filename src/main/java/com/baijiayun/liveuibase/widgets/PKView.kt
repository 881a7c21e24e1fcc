/*
 * Draws a vote bar split into a left and a right segment, each filled with its own gradient, with
 * the left vote label near the start edge and the right one near the end edge. setPKData turns the
 * two counts into the split point, rebuilds the gradients and clip rectangles, and invalidates;
 * onSizeChanged sets the heights and reruns setPKData with the stored counts so the split follows
 * the width. onDraw only reads the state prepared by those two methods.
 */
package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.dp

class PKView : View {

    private lateinit var paint: Paint
    private var mWidth = 0
    private var mHeight = 0
    private var leftVoteCount = -1
    private var rightVoteCount = -1
    private var leftRect = RectF()
    private var rightRect = RectF()
    private var leftClipRectF = RectF()
    private var rightClipRectF = RectF()
    /**
     * Width reserved at each end for a vote label; a label may use textWidth - textMargin of it
     * before it is ellipsized.
     */
    private val textWidth = 45f.dp.toInt()
    private val textMargin = 8f.dp.toInt()
    private val radiusCorner = 4f.dp
    private var leftCountText = ""
    private var rightCountText = ""
    private lateinit var textPaint: TextPaint
    private var leftShader: LinearGradient? = null
    private var rightShader: LinearGradient? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        paint = Paint()
        paint.isAntiAlias = true
        textPaint = TextPaint()
        textPaint.color = Color.WHITE
        textPaint.textSize = 14f.dp
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both sizes are 0 before the first layout pass, so nothing is drawn until onSizeChanged
        // has set real bounds.
        if (mHeight <= 0 || mWidth <= 0) {
            return
        }

        leftShader?.let {
            paint.shader = it
            canvas.save()
            canvas.clipRect(leftClipRectF)
            canvas.drawRoundRect(leftRect, radiusCorner, radiusCorner, paint)
            canvas.restore()
        }

        rightShader?.let {
            paint.shader = it
            canvas.save()
            canvas.clipRect(rightClipRectF)
            canvas.drawRoundRect(rightRect, radiusCorner, radiusCorner, paint)
            canvas.restore()
        }

        // Centres the text box on the bar: fontMetrics.top is negative, so subtracting it moves
        // from the box top down to the baseline. Example: centre 20, top -13, bottom 4 give 20 -
        // 8.5 + 13 = 24.5.
        val baseY = leftRect.centerY() - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2 - textPaint.fontMetrics.top
        val leftTextWidth = textPaint.measureText(leftCountText)
        if (leftTextWidth > textWidth - textMargin) {
            val textEllipsize = TextUtils.ellipsize(leftCountText, textPaint, (textWidth - textMargin).toFloat(), TextUtils.TruncateAt.END)
            canvas.drawText(textEllipsize.toString(), textMargin.toFloat(), baseY, textPaint)
        } else {
            canvas.drawText(leftCountText, textMargin.toFloat(), baseY, textPaint)
        }
        val rightTextWidth = textPaint.measureText(rightCountText)
        if (rightTextWidth > textWidth - textMargin) {
            val textEllipsize = TextUtils.ellipsize(rightCountText, textPaint, (textWidth - textMargin).toFloat(), TextUtils.TruncateAt.END)
            // The right label is right-aligned, so its x is measured back from the end using the
            // ellipsized text's own width.
            canvas.drawText(textEllipsize.toString(), mWidth - textMargin - textPaint.measureText(textEllipsize.toString()), baseY, textPaint)
        } else {
            canvas.drawText(rightCountText, mWidth - textMargin - rightTextWidth, baseY, textPaint)
        }
    }

    /**
     * Only the vertical bounds and mWidth are set here; the horizontal split depends on mWidth, so
     * it is left to setPKData, which must run after mWidth is updated.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        leftRect.left = 0f
        leftRect.top = 0f
        leftRect.bottom = h.toFloat()
        val bottom = leftRect.bottom
        rightRect.top = 0f
        rightRect.bottom = bottom
        // The split is recomputed for the new width. Before any data is set, zero counts are
        // shown.
        if (leftVoteCount == -1 && rightVoteCount == -1) {
            setPKData(0, 0)
        } else {
            setPKData(leftVoteCount, rightVoteCount)
        }
    }

    fun setPKData(leftVoteCount: Int, rightVoteCount: Int) {
        leftCountText = context.getString(R.string.bjy_base_pk_vote_count, leftVoteCount)
        rightCountText = context.getString(R.string.bjy_base_pk_vote_count, rightVoteCount)
        this.leftVoteCount = leftVoteCount
        this.rightVoteCount = rightVoteCount
        // With no positive count the split lands at mWidth / 2, since textWidth is added back
        // below.
        val rightLeft = if (leftVoteCount <= 0 && rightVoteCount <= 0) {
            mWidth / 2 - textWidth
        } else {
            // 1f forces float division, as integer division would give 0 whenever the left count
            // is below the total. Example with textWidth 90 px and mWidth 500: counts 3 and 1 give
            // 0.75 * 320 = 240, so the split is at 330; counts 0 and 5 give 0, raised to 90, so
            // the split is at 180.
            var len = (leftVoteCount / 1f / (leftVoteCount + rightVoteCount) * (mWidth - textWidth * 2)).toInt()
            if (len < textWidth) {
                len = textWidth
            }
            len
        }
        leftRect.right = (rightLeft + textWidth).toFloat()
        rightRect.left = leftRect.right
        rightRect.right = mWidth.toFloat()
        // Each gradient spans its own segment, so both are rebuilt whenever the split moves.
        leftShader = LinearGradient(leftRect.left, leftRect.top, leftRect.right, leftRect.bottom, Color.parseColor("#FFAE38F6"), Color.parseColor("#FF1795FF"), Shader.TileMode.CLAMP)
        rightShader = LinearGradient(rightRect.left, rightRect.top, rightRect.right, rightRect.bottom, Color.parseColor("#FFF7CA63"), Color.parseColor("#FFEA4874"), Shader.TileMode.CLAMP)
        leftClipRectF.set(leftRect.left, leftRect.top, leftRect.right, leftRect.bottom)
        rightClipRectF.set(rightRect.left, rightRect.top, rightRect.right, rightRect.bottom)
        // The clip rects were captured first, so each rounded rect is widened by one corner radius
        // past the split and clipped back, leaving square inner corners at the split and rounded
        // outer ones.
        leftRect.right = leftRect.right + radiusCorner
        rightRect.left = rightRect.left - radiusCorner
        invalidate()
    }
}
