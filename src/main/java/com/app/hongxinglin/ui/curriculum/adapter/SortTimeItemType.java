/*
 * Renders each sort option, given as a plain String, in a single TextView. Taps are reported by
 * adapter position to the OnItemClickListener passed to the constructor. A tap is dropped before
 * the listener is called whenever AppUtils.isFastClick flags it.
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

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import com.app.core.utils.AppUtils;
public class SortTimeItemType extends BaseItemType<SortTimeItemType.ViewHolder> {

    public final OnItemClickListener itemClickListener;

    public SortTimeItemType(Context context, OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        String sortName = (String) data;
        viewHolder.txtName.setText(sortName);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AppUtils.isFastClick returns true the tap ends here and the listener is not
                // called.
                if (AppUtils.isFastClick())
                    return;
                // The position is read when the tap happens, not at bind time, so it follows the
                // row if items moved; RecyclerView gives NO_POSITION (-1) for a holder not tied to
                // a position.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }


    @Override
    public SortTimeItemType.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493621, parent, false);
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
