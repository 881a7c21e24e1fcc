/*
 * Renders a LogisticListBean as a header row: the labeled order number, then the carrier and
 * express number joined by a space.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.LogisticListBean;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * The shipment above its tracking entries: order number, carrier and express number.
 */
public class LogisticHeaderItemType extends BaseItemType<RecyclerView.ViewHolder> {
    public Context context;

    public LogisticHeaderItemType(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_logistic_header, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Items must be LogisticListBean. The row is display-only and has no click listener; for
        // example, carrier X with number 123 shows as X 123.
        LogisticListBean bean = (LogisticListBean) item;
        ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText("订单号：" + bean.getOrderNo());
        ((TextView) holder.itemView.findViewById(R.id.txt_express)).setText(bean.getExpressCompany() + " " + bean.getExpressNo());
    }
}
