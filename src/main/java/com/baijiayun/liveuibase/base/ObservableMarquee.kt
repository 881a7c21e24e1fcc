package com.baijiayun.liveuibase.base

import androidx.databinding.ObservableArrayMap

/**
 * The texts the room's marquee bands show, by band, for the views bound to them.
 */
object ObservableMarquee {
    /**
     * Shared by the whole app; a text stays until its band is set again.
     */
    val marquees = ObservableArrayMap<Int, String>()

    fun setMarquee(index: Int, text: String) {
        marquees[index] = text
    }
}
