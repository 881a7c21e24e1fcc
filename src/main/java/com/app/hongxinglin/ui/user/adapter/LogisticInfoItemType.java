/*
 * Binds one LogisticInfoBean per row, showing its text and time, and colors the text by whether
 * the bean is flagged as first.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * A tracking entry: what happened and when; the first (latest) entry of the timeline stands out.
 */
public class LogisticInfoItemType extends BaseItemType<RecyclerView.ViewHolder> {
    public Context context;

    public LogisticInfoItemType(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_logistic_info_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        LogisticInfoBean bean = (LogisticInfoBean) item;
        // Inside this method, context names the TextView, which shadows the Context field.
        TextView context = holder.itemView.findViewById(R.id.txt_context);
        context.setText(bean.getContext());
        // Both colors are opaque ARGB values. The flag is read from the bean, not from the row's
        // position, so the data decides which entry stands out.
        context.setTextColor(bean.isFirst() ? 0xFF335DFF : 0xFF222222);
        ((TextView) holder.itemView.findViewById(R.id.txt_time)).setText(bean.getTime());
    }
}
