/*
 * Renders one row of a category list from a ClassifyDataBean, colouring its type name by whether
 * the bean is checked. Binding records the checked row's position in selectedPosition and installs
 * a click listener. The listener reports the old and new positions to the OnItemClickListener and
 * then moves selectedPosition to the tapped row. resetSelectedPosition returns the record to row
 * 0.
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
public class SortAllItemType1 extends BaseItemType<SortAllItemType1.ViewHolder> {

    /**
     * One value for every row this instance binds, so it holds the position of whichever checked
     * row was bound or tapped last; starts at 0.
     */
    public int selectedPosition = 0;
    public final OnItemClickListener itemClickListener;

    public SortAllItemType1(Context context, OnItemClickListener itemClickListener) {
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
                // Updated only after the callback so the listener still sees the previous value;
                // e.g. row 2 bound as checked, then a tap on row 5 calls onItemClick(null, 2, 5),
                // and 5 is stored.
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
