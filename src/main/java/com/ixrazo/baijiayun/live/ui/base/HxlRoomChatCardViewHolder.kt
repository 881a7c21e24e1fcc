/*
 * Shows a course card sent in a chat message, with its cover, name and prices, and opens the
 * course page when tapped. setMessage must run before any tap, because the click handler reads
 * cardModel and only setMessage sets it.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.HxlRoomChatItemLeftBinding
import com.ixrazo.baijiayun.live.ui.base.entity.HxlRoomChatCardModel

open class HxlRoomChatCardViewHolder(val dataBinding: HxlRoomChatItemLeftBinding, itemView: View) :
    HxlRoomChatBaseViewHolder(itemView) {

    private lateinit var cardModel: HxlRoomChatCardModel
    private val ivCurriculum: ImageView = itemView.findViewById(R.id.iv_curriculum)
    private val tvCurriculum: TextView = itemView.findViewById(R.id.tv_curriculum)
    private val tvSellPrice: TextView = itemView.findViewById(R.id.tv_sell_price)
    private val tvScribingPrice: TextView = itemView.findViewById(R.id.tv_scribing_price)

    init {
        itemView.setOnClickListener {

            ARouter.getInstance().build("/hxl/app/curriculum")
                .withString("id", cardModel.code)
                .withBoolean("isFromLive", true)
                .navigation(it.context)

        }
    }

    @SuppressLint("SetTextI18n")
    fun setMessage(message: IMessageModel) {

        // The message must carry a card model; a null one throws here.
        cardModel = message.getCardModel()!!

        // Glide decodes the cover at 300 by 300 pixels rather than at the source size.
        val options: RequestOptions  = RequestOptions().override(
            300,
            300
        )
        Glide.with(itemView.context)
            .asDrawable()
            .apply(options)
            .load(cardModel.cover).into(ivCurriculum)


        tvCurriculum.text = cardModel.curriculumName

        // A promotion price of "0" falls back to the sell price, so "0" with a sell price of 199
        // shows ￥199. A promotion price of 59 shows ￥59.
        tvSellPrice.text =  "￥${if (cardModel.promotionPrice == "0") cardModel.sellPrice else cardModel.promotionPrice}"
        tvScribingPrice.text = "￥${cardModel.scribingPrice}"

    }
}
