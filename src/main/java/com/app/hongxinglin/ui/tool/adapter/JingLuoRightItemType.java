/*
 * Renders a LetterBean as a one-character row in a RecyclerView, picking the text colour from its
 * isCheck flag. A click paints the row in the checked colour and reports both the last clicked
 * adapter position and the current one to the listener. selectedPosition is shared by every row
 * this item type binds, so it tracks the most recent click across the whole list.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;
import com.app.hongxinglin.ui.model.entity.LetterBean;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import com.app.core.utils.AppUtils;
import core.base.common.util.UiUtils;
public class JingLuoRightItemType extends BaseItemType<JingLuoRightItemType.ViewHolder> {

    public OnItemClickListener listener;

    /**
     * Starts at 0, so the first click reports 0 as the previous position even if row 0 was never
     * clicked. Example: tap row 3, then row 5, and the listener receives (0, 3) and then (3, 5).
     */
    public int selectedPosition = 0;

    /**
     * The context argument is not stored; only the listener is kept.
     */
    public JingLuoRightItemType(Context context, OnItemClickListener listener) {
        // 初始化
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493555, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final LetterBean bean = (LetterBean) item;
        // Both branches set a colour because holders are recycled and would otherwise keep the
        // colour of the row they showed before.
        if (bean.isCheck) {
            viewHolder.txtName.setTextColor(UiUtils.getColor(2131099676));
        } else {
            viewHolder.txtName.setTextColor(UiUtils.getColor(2131099648));
        }
        viewHolder.txtName.setText(bean.firstChar);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that AppUtils.isFastClick reports as too quick are dropped before any
                // colour change or callback.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // Only this row is repainted here; bean.isCheck is not changed, and other rows
                // keep their colour until they are bound again.
                viewHolder.txtName.setTextColor(UiUtils.getColor(2131099676));
                // passes the previously selected position, then remembers the new one
                listener.onItemClick(bean, selectedPosition, viewHolder.getAdapterPosition(), true);
                selectedPosition = viewHolder.getAdapterPosition();
            }
        });
    }

    /**
     * Holds the row's name view; ButterKnife.bind in the constructor fills txtName, so it is
     * usable as soon as the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        public TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
