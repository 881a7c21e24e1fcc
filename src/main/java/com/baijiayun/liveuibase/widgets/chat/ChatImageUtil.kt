package com.baijiayun.liveuibase.widgets.chat

/**
 * Sizes of the chat's pictures.
 */
object ChatImageUtil {
    /**
     * Scales size (width, height) in place, keeping its ratio, so that its longer side is at most
     * maxSide and its shorter side at least minSide (the longer side wins where both cannot hold).
     * A size that is not known (0) becomes a square of maxSide.
     */
    @JvmStatic
    fun calculateImageSize(size: IntArray, maxSide: Int, minSide: Int) {
        val width = size[0]
        val height = size[1]
        if (width <= 0 || height <= 0) {
            size[0] = maxSide
            size[1] = maxSide
            return
        }
        var scale = 1f
        val longer = maxOf(width, height)
        val shorter = minOf(width, height)
        // The shorter side is raised first and the max check may shrink it again, so the longer
        // side wins. 1000x100 with max 400, min 150 gives 1.5, then 0.4: 400x40.
        if (shorter < minSide) scale = minSide.toFloat() / shorter
        if (longer * scale > maxSide) scale = maxSide.toFloat() / longer
        // toInt truncates, so a side may come out a pixel short.
        size[0] = (width * scale).toInt()
        size[1] = (height * scale).toInt()
    }
}
