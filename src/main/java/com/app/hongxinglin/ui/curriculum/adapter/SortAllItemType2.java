/*
 * Renders one row of a category list from a ClassifyDataBean and shows its type name in the
 * checked or unchecked colour. Binding a checked bean stores that row's position in
 * selectedPosition. Each row's click listener passes the stored position and the tapped position
 * to the OnItemClickListener, then stores the tapped one. resetSelectedPosition sets the stored
 * position back to 0.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import core.base.common.util.UiUtils;
public class SortAllItemType2 extends BaseItemType<SortAllItemType2.ViewHolder> {

    /**
     * Shared across all rows bound by this instance, so binding a checked bean or tapping any row
     * overwrites it; after resetSelectedPosition the next tap reports 0 as the previous position.
     */
    public int selectedPosition = 0;
    public final OnItemClickListener itemClickListener;

    public SortAllItemType2(Context context, OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ClassifyDataBean studyTypesBean = (ClassifyDataBean) data;
        viewHolder.txtName.setText(studyTypesBean.getTypeName());
        if (studyTypesBean.isChecked()) {
            selectedPosition = holder.getAdapterPosition();
            viewHolder.txtName.setTextColor(UiUtils.getColor(2131099676));
        } else {
            viewHolder.txtName.setTextColor(UiUtils.getColor(2131099663));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.txtName.setTextColor(UiUtils.getColor(2131099676));
                // 传入上次选中位置与当前点击位置
                itemClickListener.onItemClick(null, selectedPosition, holder.getAdapterPosition());
                // Set after the callback so the listener receives the old value; e.g. stored 3,
                // tap on row 7 gives onItemClick(null, 3, 7), then 7 is kept.
                selectedPosition = holder.getAdapterPosition();
            }
        });
    }

    public void resetSelectedPosition() {
        selectedPosition = 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493496, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtName)
        public TextView txtName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
