/*
 * Inflates one tile for each acupoint configuration, sets its name from getAcupoint, and forwards
 * taps with the item itself along with its position.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.ui.listener.OnItemClickListener;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * A video tile of the topic detail: its name; a tap hands the tile to the listener.
 */
public class WuXingListItemType extends BaseItemType<RecyclerView.ViewHolder> {
    public Context context;
    public OnItemClickListener listener;

    public WuXingListItemType(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_wuxing_list_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Items routed to this type must be AcupointConfigListBean, or the cast throws
        // ClassCastException.
        WuXingDetailBean.AcupointConfigListBean bean = (WuXingDetailBean.AcupointConfigListBean) item;
        ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText(bean.getAcupoint());
        // The position is read at tap time, not at bind time, so it follows later moves; the last
        // argument is the tile view's id.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(bean, holder.getAdapterPosition(), view.getId()));
    }
}
