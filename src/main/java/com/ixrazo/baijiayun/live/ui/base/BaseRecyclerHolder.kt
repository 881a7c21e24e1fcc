/*
 * Base holder whose subclasses bind one item of any caller-chosen type.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
    abstract fun <D> bindHolderData(data: D)
}
