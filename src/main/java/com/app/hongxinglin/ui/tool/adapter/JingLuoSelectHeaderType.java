/*
 * Shows a plain String as a removable chip in a RecyclerView. Tapping the close icon reports the
 * chip's current adapter position to the listener through onItemDeleteClick. The row body itself
 * has no click handler, and removing the item from the data is left to the listener.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import com.app.core.utils.AppUtils;
public class JingLuoSelectHeaderType extends BaseItemType<JingLuoSelectHeaderType.ViewHolder> {

    public OnItemClickListener listener;

    public JingLuoSelectHeaderType(Context context, OnItemClickListener listener) {
        // 初始化
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493556, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The item must be a String; any other type fails here with a ClassCastException.
        final String bean = (String) item;
        viewHolder.txtName.setText(bean);
        // The handler is attached to the close icon only, so taps elsewhere on the row do nothing.
        viewHolder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are ignored, which keeps one removal from being requested
                // twice for the same row.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // getAdapterPosition is read at tap time, so it reflects earlier removals. It can
                // be RecyclerView.NO_POSITION (-1) if the holder is no longer attached to data.
                listener.onItemDeleteClick(viewHolder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.img_close)
        public ImageView imgClose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
