/*
 * Lists VideoBean items by acupoint name and marks one row as selected, tracked by adapter
 * position in selectedPosition. That field starts at 0, so the first row is highlighted before any
 * tap. Binding picks the selected or normal play-icon background and text color by comparing the
 * row's position with selectedPosition. A tap stores the new position, styles the tapped row as
 * selected at once and reports the bean and its position to the listener.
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

import com.app.hongxinglin.ui.model.entity.VideoBean;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import core.base.common.util.UiUtils;

public class DianXueListItemType extends BaseItemType<DianXueListItemType.ViewHolder> {
    public OnItemClickListener listener;

    /**
     * Shared by every row this item type binds; a row compares against a new value only when it is
     * bound again.
     */
    public int selectedPosition = 0;

    public DianXueListItemType(Context context, OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        VideoBean bean = (VideoBean) item;
        viewHolder.txtName.setText(bean.getAcupoint());
        // Example: with selectedPosition 2, the row at position 2 gets the selected background and
        // color, and rows 0, 1 and 3 get the normal ones.
        if (selectedPosition == holder.getAdapterPosition()) {
            viewHolder.imgPlay.setBackgroundResource(2131624060);
            viewHolder.txtName.setTextColor(UiUtils.getColor(2131099676));
        } else {
            viewHolder.imgPlay.setBackgroundResource(2131624061);
            viewHolder.txtName.setTextColor(UiUtils.getColor(2131099648));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = holder.getAdapterPosition();
                viewHolder.imgPlay.setBackgroundResource(2131624060);
                viewHolder.txtName.setTextColor(UiUtils.getColor(2131099676));
                // The listener gets the bean, then selectedPosition, then the adapter position;
                // both numbers were just read from the same holder.
                listener.onItemClick(bean, selectedPosition, holder.getAdapterPosition());

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493532, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131297290)
        public ImageView imgPlay;
        @BindView(2131298730)
        public TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
