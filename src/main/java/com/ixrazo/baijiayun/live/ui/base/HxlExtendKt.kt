/*
 * Kotlin extensions for View click handling, enabling and visibility, plus a parser that reads a
 * chat message's content as a card model.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.view.View
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.ixrazo.baijiayun.live.ui.base.entity.HxlRoomChatCardModel

fun <T : View> T.clicked(block: T.() -> Unit) {
    setOnClickListener { block() }
}

fun <T : View> T.enable(enable: Boolean) {
    isEnabled = enable
}

fun IMessageModel.getCardModel(): HxlRoomChatCardModel? {
    // Any parse failure returns null, so malformed JSON and non-card messages look the same to
    // callers.
    return try {
        HxlGsonFactory.gson.fromJson(content, HxlRoomChatCardModel::class.java)
    } catch (e: Exception) {
        null
    }
}

fun <T : View> T.gone() {
    visibility = View.GONE
}

fun <T : View> T.visible() {
    visibility = View.VISIBLE
}
