/*
 * A RecyclerView adapter base whose item count is always the current size of its shared mutable
 * items list.
 */
package com.app.hongxinglin.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<V : BaseRecyclerHolder> : RecyclerView.Adapter<V>() {
    val items: MutableList<Any> = ArrayList()

    override fun getItemCount(): Int {
        return this.items.size
    }
}
