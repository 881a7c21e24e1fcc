/*
 * A FrameLayout that hosts BaseWindow views, taking each view from any former parent and raising
 * those that ask for a shadow by 4dp of elevation.
 */
package com.baijiayun.liveuibase.base

import android.content.Context
import android.widget.FrameLayout
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.removeViewFromParent

/**
 * The room's layer of floating windows, above the room's content.
 */
class BaseLayer(context: Context) : FrameLayout(context) {

    fun addWindow(window: BaseWindow?, layoutParams: LayoutParams) {
        val view = window?.view ?: return
        // A view can have only one parent; addView would otherwise throw IllegalStateException.
        removeViewFromParent(view)
        if (window.needShowShadow) {
            view.elevation = DisplayUtils.dip2px(context, 4f).toFloat()
        }
        addView(view, layoutParams)
    }

    fun removeWindow(window: BaseWindow?) {
        window?.view?.let { removeView(it) }
    }
}
