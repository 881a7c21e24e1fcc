/*
 * Renders a JingLuoSelectBean as a toggle chip whose background and text colour show its isSelect
 * flag. A click paints the opposite state at once and tells the listener the new state through the
 * last boolean argument. The bean's flag is not changed here, so unless the listener or a data
 * refresh flips isSelect, each click takes the same branch again.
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
import com.app.hongxinglin.ui.model.entity.JingLuoSelectBean;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import core.base.common.util.UiUtils;
public class JingLuoSelectItemType extends BaseItemType<JingLuoSelectItemType.ViewHolder> {

    public OnItemClickListener listener;

    /**
     * Only the listener is kept; the context argument is not stored.
     */
    public JingLuoSelectItemType(Context context, OnItemClickListener listener) {
        // 初始化
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493557, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final JingLuoSelectBean bean = (JingLuoSelectBean) item;
        viewHolder.txtName.setText(bean.name);
        // Background and text colour are set together in both branches, so a recycled holder never
        // mixes one state's background with the other's colour.
        if (bean.isSelect) {
            viewHolder.txtName.setBackgroundResource(2131230896);
            viewHolder.txtName.setTextColor(UiUtils.getColor(2131099709));
        } else {
            viewHolder.txtName.setBackgroundResource(2131230944);
            viewHolder.txtName.setTextColor(UiUtils.getColor(2131099656));
        }
        // No fast-click filter is applied here, so every tap reaches the listener.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch follows the bean's flag at click time, not the chip's current
                // colours.
                if (!bean.isSelect) {
                    viewHolder.txtName.setBackgroundResource(2131230896);
                    viewHolder.txtName.setTextColor(UiUtils.getColor(2131099709));
                    // The second argument is always 0 from this item type; true means the chip has
                    // just become selected.
                    listener.onItemClick(bean, 0, viewHolder.getAdapterPosition(), true);
                } else {
                    viewHolder.txtName.setBackgroundResource(2131230944);
                    viewHolder.txtName.setTextColor(UiUtils.getColor(2131099656));
                    // false means the chip has just been deselected; the colours were already
                    // reset to the unselected pair above.
                    listener.onItemClick(bean, 0, viewHolder.getAdapterPosition(), false);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        public TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
