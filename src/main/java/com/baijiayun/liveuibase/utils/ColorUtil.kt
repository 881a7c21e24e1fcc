package com.baijiayun.liveuibase.utils

/**
 * Colours that tell users apart.
 */
object ColorUtil {
    /**
     * A colour (hue, saturation, value) for a user number: the same number always gets the same
     * hue, spread round the colour wheel; saturation and value keep white text readable on it.
     */
    @JvmStatic
    fun getColor(userNumber: String?): FloatArray {
        // floorMod keeps the hue in 0..359 even for a negative hash code. A null number is treated
        // as an empty one.
        val hue = Math.floorMod((userNumber ?: "").hashCode(), 360).toFloat()
        return floatArrayOf(hue, 0.55f, 0.85f)
    }
}
