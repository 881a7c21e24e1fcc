/*
 * Draws a list's placeholder row from an EmptyDataBean, setting its image resource and its text
 * into the layout_empty view.
 */
package com.app.hongxinglin.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.EmptyDataBean;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * The empty state of a list: the EmptyDataBean's image and text.
 */
public class EmptyDataItemType extends BaseItemType<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row; it caches no child views, so each bind looks them up again.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_empty, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The item must be an EmptyDataBean; any other type throws ClassCastException.
        EmptyDataBean bean = (EmptyDataBean) item;
        ((ImageView) holder.itemView.findViewById(R.id.image_view)).setImageResource(bean.imgResource);
        ((TextView) holder.itemView.findViewById(R.id.text_view)).setText(bean.content);
    }
}
