/*
 * Renders a footer row with back and next buttons that carries no data of its own. Each tap is
 * forwarded to the listener's onBack or onNext, so navigation logic lives entirely with the
 * listener.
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

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
public class Massage2BottomType extends BaseItemType<Massage2BottomType.ViewHolder> {

    /**
     * Final and set once in the constructor; a null listener fails only when a button is tapped.
     */
    public final OnItemClickListener listener;

    public Massage2BottomType(Context context, OnItemClickListener listener) {
        // 初始化
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493567, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Both handlers are set on every bind and depend on no item state, so every recycled
        // holder behaves the same.
        viewHolder.txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No fast-click filter applies, so repeated taps each call onBack.
                listener.onBack();
            }
        });
        viewHolder.txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNext();
            }
        });
    }

    /**
     * Holds the two button views, filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_back)
        public TextView txtBack;
        @BindView(R.id.txt_next)
        public TextView txtNext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
