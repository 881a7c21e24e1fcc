/*
 * Shows an OrderDetailsBean as one row: the goods name, then the unit price with the quantity.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.OrderDetailsBean;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * A line of an order: what was bought, its unit price and how many.
 */
public class OrderDetailHeaderType extends BaseItemType<RecyclerView.ViewHolder> {
    public Context context;

    public OrderDetailHeaderType(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_order_detail_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The price text joins ¥, the unit price as given, and x with the count, so unit price 99
        // and count 2 read ¥99 x2. No total is computed.
        OrderDetailsBean bean = (OrderDetailsBean) item;
        ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText(bean.getGoodsName());
        ((TextView) holder.itemView.findViewById(R.id.txt_price)).setText("¥" + bean.getUnitPrice() + " x" + bean.getBuyNum());
    }
}
