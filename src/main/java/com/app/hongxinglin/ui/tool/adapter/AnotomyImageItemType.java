/*
 * Shows each item as an image loaded from item.toString(), so an item's string form must be
 * something ImageLoader can load. Taps pass only the row's adapter position to the
 * OnItemClickListener given at construction, not the item itself.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import kit.base.app.util.ImageLoader;
/**
 * @description: 解剖列表item
 */
public class AnotomyImageItemType extends BaseItemType<AnotomyImageItemType.ViewHolder> {
    public final OnItemClickListener listener;
    public Context context;

    public AnotomyImageItemType(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Called on every bind so that a recycled ImageView receives the current item's image.
        ImageLoader.loadImage(context, item.toString(), viewHolder.img);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than capturing it at bind, so the index
                // stays correct after items move; it is RecyclerView.NO_POSITION (-1) while the
                // row is being removed.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493498, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
