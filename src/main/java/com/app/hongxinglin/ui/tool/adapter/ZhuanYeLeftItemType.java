/*
 * Binds a GongYiBean to a row that shows its study name, sets the row's selected state from the
 * hosting ZhuanYeBanActivity, and forwards taps with the bean.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.ui.listener.OnItemClickListener;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeBanActivity;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * A class of the professional-class list: its name, marked while it is the screen's selection; a
 * tap hands it to the listener.
 */
public class ZhuanYeLeftItemType extends BaseItemType<RecyclerView.ViewHolder> {
    public Context context;
    public OnItemClickListener listener;

    public ZhuanYeLeftItemType(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_zhuanye_left, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        GongYiBean bean = (GongYiBean) item;
        ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText(bean.getStudyName());
        // The match is by reference and is set only during binding, so after selectedBean changes
        // the row needs a rebind to update. Under any other context the row is never selected.
        holder.itemView.setSelected(context instanceof ZhuanYeBanActivity && ((ZhuanYeBanActivity) context).selectedBean == bean);
        // Passes the bean, its position at tap time and the row view's id.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(bean, holder.getAdapterPosition(), view.getId()));
    }
}
