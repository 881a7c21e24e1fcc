package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

/**
 * The frosted backdrop behind a blurred dialog: a dim veil over the whole window.
 */
class GaussianBlurView(context: Context) : View(context) {
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Alpha 0x99 of 0xFF makes the veil about 60% opaque, so the window behind shows through
        // dimmed.
        setBackgroundColor(Color.argb(0x99, 0x20, 0x20, 0x20))
    }
}
