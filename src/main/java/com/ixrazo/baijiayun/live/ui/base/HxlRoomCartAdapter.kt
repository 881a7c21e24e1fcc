/*
 * Shows the live room's cart as a list of rows, each with a course's cover, name, price and
 * enrollment state. Tapping a row opens the course page through ARouter, passing the row's course
 * code and goods id together with the adapter's curriculumCode.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.HxlRoomCartItemBinding
import com.ixrazo.baijiayun.live.ui.base.entity.HxlRoomCartItemModel

class HxlRoomCartAdapter : BaseRecyclerAdapter<HxlRoomCartAdapter.BuyCurriculumHolder>() {


    var onClickListener: View.OnClickListener? = null
    /**
     * Read when a row is clicked, not when it is bound, so a value set later still reaches rows
     * that are already on screen.
     */
    var curriculumCode: String? = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyCurriculumHolder {
        val mItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.hxl_room_cart_item, parent, false)
        return BuyCurriculumHolder(mItemView)
    }


    override fun onBindViewHolder(holder: BuyCurriculumHolder, position: Int) {
        val item = getItem(position) as HxlRoomCartItemModel?
        if(item != null){
            holder.bindHolderData(item)
        }
    }


    inner class BuyCurriculumHolder(itemView: View) : BaseRecyclerHolder(itemView) {

        private var binding = HxlRoomCartItemBinding.bind(itemView)


        override fun <D> bindHolderData(data101: D) {

            // The cast throws if the adapter is given items of any other type.
            val data101 = data101 as HxlRoomCartItemModel


            with(binding) {

                HxlGlideUtil.loadImage(ivCurriculum, data101.curriculumCover)

                tvCurriculumName.text = data101.curriculumName

                // Any price above zero is shown with the currency sign, so 99 becomes ￥99; zero or
                // below shows the fixed free text instead.
                tvPrice.text = if (data101.sellPrice > 0) "￥${data101.sellPrice}" else "免费"

                // Text, background and text colour all switch on the same isBuy == 1 test. A
                // recycled row therefore never shows a mix of both states.
                tvBuy.text = if (data101.isBuy == 1) "已报名" else "去抢购"
                tvBuy.setBackgroundResource(if (data101.isBuy == 1) R.drawable.hxl_shp_solf5f5f5_c16 else R.drawable.hxl_shp_sold44229_c16)
                tvBuy.setTextColor(ContextCompat.getColor(tvBuy.context,if (data101.isBuy == 1)R.color.hxl_313131 else R.color.hxl_ffffff))
                // Each bind replaces the previous listener, so a click always uses this row's
                // data101.
                itemView.setOnClickListener {

                    ARouter.getInstance().build("/hxl/app/curriculum")
                        .withString("id", data101.curriculumCode)
                        .withBoolean("isFromLive", true)
                        .withInt("liveBroadcastGoodsId", data101.liveBroadcastGoodsId)
                        .withString("liveCurriculumCode", curriculumCode)
                        .navigation(it.context)


                    // The host activity's orientation is only read here; the value is not used
                    val context = itemView.context
                    if (context is Activity) {
                        context.requestedOrientation
                    }
                }
            }
        }
    }
}
