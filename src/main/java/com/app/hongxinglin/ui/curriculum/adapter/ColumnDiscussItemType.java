/*
 * Shows one attached image of a discussion and reports taps by position. Each bind loads the
 * FileInfoBean path into the row's image with ImageLoader and sets a row click listener. A tap
 * must pass a fast-click check before the OnItemClickListener gets the adapter position.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.FileInfoBean;
import com.baijiayun.liveuiee.R;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import com.app.core.utils.AppUtils;
import kit.base.app.util.ImageLoader;

public class ColumnDiscussItemType extends BaseItemType<ColumnDiscussItemType.ViewHolder> {
    public Context context;
    /**
     * It is called without a null check in onImageClick, so it must be non-null before any row is
     * tapped.
     */
    public final OnItemClickListener listener;

    public ColumnDiscussItemType(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemLayout = inflater.inflate(2131493524, parent, false);
        // Return a new holder instance
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object t) {
        ViewHolder h = (ViewHolder) holder;
        FileInfoBean fileInfoBean = (FileInfoBean) t;
        ImageLoader.loadImage(context, fileInfoBean.getFilePath(), h.img);
        // Only the holder is captured, and the position is read when clicked, so moves of the row
        // after binding are reflected.
        h.itemView.setOnClickListener(view -> onImageClick(holder, view));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            //绑定值属性
            ButterKnife.bind(this, itemView);
        }
    }

    private void onImageClick(RecyclerView.ViewHolder h, View v) {
        // A tap is dropped whenever AppUtils.isFastClick returns true.
        if (AppUtils.isFastClick()) {
            return;
        }
        // Only the position is passed, not the FileInfoBean, so the receiver has to look up the
        // file from its own list.
        listener.onItemClick(h.getAdapterPosition());
    }
}
