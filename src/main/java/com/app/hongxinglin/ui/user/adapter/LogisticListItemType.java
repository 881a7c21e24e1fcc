/*
 * Binds each LogisticListBean as the receiver's name and phone above the carrier and express
 * number. It marks the row selected when the bean is the hosting LogisticFindedActivity's
 * selectedLogistic, and it reports taps by position only.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.ui.listener.OnItemClickListener;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.LogisticListBean;
import com.app.hongxinglin.ui.user.activity.LogisticFindedActivity;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * A shipment found for a phone: receiver, carrier and express number, marked while it is the
 * screen's selection; a tap hands its position to the listener.
 */
public class LogisticListItemType extends BaseItemType<RecyclerView.ViewHolder> {
    public Context context;
    public OnItemClickListener listener;

    public LogisticListItemType(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_logistic_list_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        LogisticListBean bean = (LogisticListBean) item;
        ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText(bean.getReceiptName() + " " + bean.getReceiptPhone());
        ((TextView) holder.itemView.findViewById(R.id.txt_express)).setText(bean.getExpressCompany() + " " + bean.getExpressNo());
        // The match is by reference and is set only during binding, so after selectedLogistic
        // changes the row needs a rebind to show it. Under any other context the row stays
        // unselected.
        holder.itemView.setSelected(context instanceof LogisticFindedActivity && ((LogisticFindedActivity) context).selectedLogistic == bean);
        // Only the position at tap time is passed, so the listener has to look the bean up itself.
        // It can be RecyclerView.NO_POSITION while the adapter is mid-update.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition()));
    }
}
