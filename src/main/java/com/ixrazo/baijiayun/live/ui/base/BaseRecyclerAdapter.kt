/*
 * Holds a list of untyped items for a RecyclerView, letting callers append or replace them and
 * read items back cast to a type the caller chooses.
 */
package com.ixrazo.baijiayun.live.ui.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<V:BaseRecyclerHolder>: RecyclerView.Adapter<V>() {

    private val mData: MutableList<Any> = ArrayList()

    /**
     * Returns null past the end; the cast is unchecked, so a wrong D fails only where the result
     * is used.
     */
    fun <D> getItem(position:Int):D?{
        return if (mData.isNotEmpty() && position < mData.size)
            mData[position] as D
        else null
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun onAddData(data: Collection<Any>) {
        if (data.isEmpty()) return
        // The old size is taken before adding, so 3 items plus 2 new ones notifies range (3, 2).
        var itemCount = itemCount
        mData.addAll(data)
        if (itemCount <= 0) itemCount = 0
        notifyItemRangeInserted(itemCount, data.size)
    }

    fun onBindData(data: List<Any>) {
        // An empty list returns early and keeps the current items.
        if (data.isEmpty()) return
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun release(){
        mData.clear()
    }
}
