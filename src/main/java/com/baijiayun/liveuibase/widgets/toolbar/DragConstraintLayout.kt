/*
 * Makes a ConstraintLayout draggable by touch and keeps it inside the display, or inside its
 * parent's measured size when the BJYUserParentContainer attribute is set. Display size is read at
 * construction and again on each configuration change. The intercept handler records the raw touch
 * point on down. On move it shifts the view by the raw delta, clamps it to the bounds, and once
 * the shift passes the threshold it calls layout() and writes matching margins. On up it takes the
 * gesture only if a drag happened, so a plain tap still reaches the children.
 */
package com.baijiayun.liveuibase.widgets.toolbar

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.baijiayun.liveuibase.R

class DragConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ConstraintLayout(context, attrs, defStyle) {
    private var lastX: Int = 0
    private var lastY: Int = 0
    private var dx: Int = 0
    private var dy: Int = 0
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private var hasMove = false
    /**
     * The value is in pixels and is compared against the larger of the two axis shifts.
     */
    private val threshold = 50 // 当x或y大于50 时候才响应滑动效果.
    private var statusBarHeight = 0
    private var useParentContainer = false

    init {
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.BJYDragLayout)
            useParentContainer = typeArray.getBoolean(R.styleable.BJYDragLayout_BJYUserParentContainer, false)
            typeArray.recycle()
        }

        initScreenParam(context)
    }


    /**
     * True when the larger shift exceeds threshold, or after any accepted move in this gesture;
     * e.g. 30 px sideways and 60 px down passes.
     */
    private fun checkNeedLayout(left: Int, right: Int, top: Int, bottom: Int) = (Math.max(
        Math.abs(left - right),
        Math.abs(top - bottom)
    ) > threshold || hasMove)

    private fun initScreenParam(context: Context) {
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            // In portrait the status bar height is taken off, so the bottom clamp stops that many
            // pixels higher.
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                screenHeight -= statusBarHeight
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initScreenParam(context)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                hasMove = false
                lastX = event.rawX.toInt()
                lastY = event.rawY.toInt()
                val parent = parent
                // The parent's last measured size replaces the display size and is read again on
                // every down.
                if (useParentContainer && parent is ViewGroup) {
                    screenWidth = parent.measuredWidth
                    screenHeight = parent.measuredHeight
                }
            }
            MotionEvent.ACTION_MOVE -> {
                dx = event.rawX.toInt() - lastX
                dy = event.rawY.toInt() - lastY
                var l = left + dx
                var t = top + dy
                var r = right + dx
                var b = bottom + dy
                if (l < 0) { //当滑出左侧屏幕
                    l = 0
                    r = l + width
                }
                // The left check runs before the right one, so a view wider than the bounds ends
                // with l = screenWidth - width, which is below zero; top and bottom behave the
                // same way.
                if (r > screenWidth) { //当滑出右侧屏幕
                    l = screenWidth - width
                    r = screenWidth
                }
                if (t < 0) { //当滑出上侧屏幕
                    t = 0
                    b = t + height
                }
                if (b > screenHeight) { //当滑出下侧屏幕
                    t = screenHeight - height
                    b = screenHeight
                }
                // lastX/lastY change only when a layout happens, so small moves add up against the
                // down point until together they pass the threshold.
                if (checkNeedLayout(left, l, top, t)) {
                    layout(l, t, r, b)
                    val layoutParams = layoutParams
                    // Margins are set to the new frame, so the position is held in the layout
                    // params and not only in layout(); e.g. with screenWidth 1080 and r 900,
                    // rightMargin is 180.
                    if (layoutParams is MarginLayoutParams) {
                        layoutParams.leftMargin = l
                        layoutParams.topMargin = t
                        layoutParams.rightMargin = screenWidth - r
                        layoutParams.bottomMargin = screenHeight - b
                    }
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                    hasMove = true
                }
            }
            MotionEvent.ACTION_UP -> {
                // Returning true after a drag takes the up from the children, which then get a
                // cancel in place of a click.
                return hasMove
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
