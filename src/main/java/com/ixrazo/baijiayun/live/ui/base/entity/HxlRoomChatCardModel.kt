/*
 * Immutable value holder for a chat course card, with every field, including the prices, kept as a
 * string.
 */
package com.ixrazo.baijiayun.live.ui.base.entity

data class HxlRoomChatCardModel(
        val code: String,
        val cover: String,
        val curriculumName: String,
        val promotionPrice: String,
        val scribingPrice: String,
        val sellPrice: String,
        val type: String
)
