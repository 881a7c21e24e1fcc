/*
 * Lists the chat messages that the view model exposes through getMessage3 and getMessage3Count.
 * Each row shows the sender's avatar and either an image or a line of text. The adapter holds no
 * messages itself and reads the view model on every bind. Tapping any row asks the router view
 * model to show the chat pad.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.liveuibase.R
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil

open class HxlRoomChat3Adapter(private val dataModel: HxlRoomChatViewModelInter) :
    RecyclerView.Adapter<HxlRoomChat3Adapter.LatestViewHolder>() {


    override fun onBindViewHolder(holder: LatestViewHolder, position: Int) {
        val model = dataModel.getMessage3(position)
        HxlBindingAdapter.loadAvatar(holder.ivAvatar, model.from.avatar)

        // Both branches set the visibility of both views because holders are reused. Otherwise an
        // image row could keep the text view left over from an earlier text row.
        if (LPConstants.MessageType.Image == model.messageType) {
            // Requests a copy of the image scaled to fit 300 by 300 instead of the full file.
            Glide.with(holder.ivContent.context)
                .load(AliCloudImageUtil.getScaledUrl(model.url, "m_mfit", 300, 300))
                .into(holder.ivContent)
            holder.ivContent.visibility = View.VISIBLE
            holder.tvMsg.visibility = View.GONE
        } else {
            holder.tvMsg.visibility = View.VISIBLE
            holder.ivContent.visibility = View.GONE

            // A message carrying a card model shows a fixed label. Any other message has its
            // content mixed with the expressions map.
            holder.tvMsg.text = if (model.getCardModel() != null) {
                "课程卡片"
            } else {
                HxlBindingAdapter.getMixText(model.content, holder.tvMsg, dataModel.expressions)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataModel.getMessage3Count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LatestViewHolder {
        val mItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.hxl_room_chat_item_3, parent, false)
        return LatestViewHolder(mItemView)
    }

    inner class LatestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvMsg: TextView = itemView.findViewById(R.id.tv_content)
        val ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        val ivContent: ImageView = itemView.findViewById(R.id.iv_content)
        val llContent: ViewGroup = itemView.findViewById(R.id.ll_content)

        init {
            itemView.setOnClickListener {
                // Setting the LiveData value notifies its observers, even when the value is the
                // same empty string as before.
                dataModel.routerViewModel().actionShowChatPadFragment().value = ""
            }
        }
    }
}
