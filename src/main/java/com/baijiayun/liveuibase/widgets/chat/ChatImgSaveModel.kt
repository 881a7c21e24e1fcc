/*
 * Carries one image as either a GIF source string or raw bitmap bytes; isGif marks which one the
 * chosen constructor filled, and the other field keeps its default.
 */
package com.baijiayun.liveuibase.widgets.chat

class ChatImgSaveModel {
    var isGif: Boolean = false
    var gifSrc: String = ""
    var bitmapSrc: ByteArray? = null

    constructor(isGif: Boolean, bitmapSrc: ByteArray?) {
        this.isGif = isGif
        this.bitmapSrc = bitmapSrc
    }
    constructor(isGif: Boolean, gifSrc: String) {
        this.isGif = isGif
        this.gifSrc = gifSrc
    }
}
