package com.baijiayun.liveuibase.toolbox.browser

/**
 * A browser window's move ("move": width and height carry the new x and y) or scale ("scale": its
 * new size), in pixels.
 */
data class Tuple(val action: String, val docId: String, val width: Int, val height: Int)
