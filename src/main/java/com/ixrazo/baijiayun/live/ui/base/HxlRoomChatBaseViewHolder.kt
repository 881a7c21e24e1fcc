/*
 * Common base type shared by the chat row view holders.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class HxlRoomChatBaseViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
