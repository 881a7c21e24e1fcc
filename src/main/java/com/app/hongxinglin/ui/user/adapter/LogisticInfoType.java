/*
 * Shows an OrderDetailData as a shipping row: the labeled order number, then the express and
 * express number separated by a space.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * The shipping of an order: its number, carrier and express number.
 */
public class LogisticInfoType extends BaseItemType<RecyclerView.ViewHolder> {
    public Context context;

    public LogisticInfoType(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_logistic_info, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Items must be the OrderDetailData itself. The row is display-only and has no click
        // listener.
        OrderDetailData order = (OrderDetailData) item;
        ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText("订单号：" + order.getOrderNo());
        ((TextView) holder.itemView.findViewById(R.id.txt_express)).setText(order.getExpress() + " " + order.getExpressNo());
    }
}
