/*
 * Supplies a RecyclerView row type that shows an image with a selection frame and mark.
 * onBindViewHolder reads the bean's check flag to choose the frame background and whether the mark
 * shows, and loads the bean's image URL into the picture through ImageLoader. It also sets click
 * and long-click listeners that pass the row's current adapter position to the listener. This
 * class reads the check flag but never changes it.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.MassageSelectBean;
import com.baijiayun.liveuiee.R;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
import com.app.core.utils.AppUtils;
import kit.base.app.util.ImageLoader;
public class MassageMoreItemType extends BaseItemType<MassageMoreItemType.ViewHolder> {



    public Context context;
    public final OnItemClickListener listener;

    public MassageMoreItemType(Context context, final OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.img_select)
        public ImageView imgSelect;
        @BindView(R.id.frame_back)
        public FrameLayout frameBack;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MassageSelectBean bean = (MassageSelectBean) o;
        // Both branches set the background and the mark's visibility, so a recycled holder never
        // keeps the look of the row it showed before.
        if (bean.isCheck) {
            viewHolder.frameBack.setBackgroundResource(R.drawable.front_white_4dp_conner);
            viewHolder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.frameBack.setBackgroundResource(R.drawable.front_transparent_4dp_conner);
            viewHolder.imgSelect.setVisibility(View.GONE);
        }

        ImageLoader.loadImage(context, bean.imgUrl, viewHolder.img);
        
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeated taps that AppUtils counts as too fast are dropped, so the listener is
                // not called twice for one tap.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // The position is read at click time rather than bind time, so it follows moves
                // since binding, and it is RecyclerView.NO_POSITION if the row has been removed.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(android.view.View v) {

                listener.onLongClick(holder.getAdapterPosition());
                // Returning true consumes the long press, so the click listener does not also fire
                // for the same touch.
                return true;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view;
        view = inflater.inflate(R.layout.item_lin_more, parent, false);
        return new ViewHolder(view);
    }

}
