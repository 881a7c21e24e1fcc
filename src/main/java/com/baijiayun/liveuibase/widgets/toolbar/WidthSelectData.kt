package com.baijiayun.liveuibase.widgets.toolbar

/** A line width (pixels) picked in a drawing menu. */
data class WidthSelectData(val width: Float)
