package com.baijiayun.liveuibase.widgets.toolbar

import androidx.annotation.ColorInt

/** A colour picked in a drawing menu. */
data class ColorSelectData(@ColorInt val color: Int)
