/*
 * Supplies a RecyclerView row type that shows a numbered text item and highlights one selected
 * row. onCreateViewHolder inflates the row layout, and the holder binds its views.
 * onBindViewHolder writes the row's 1-based number and the item's string form, then picks
 * highlighted or plain backgrounds by comparing the row's adapter position with selectedPosition.
 * A tap stores that position and reports it to the listener, and setSelectedPosition can also set
 * the shared selectedPosition from outside.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
public class Massage2LiveItemType extends BaseItemType<Massage2LiveItemType.ViewHolder> {

    public OnItemClickListener listener;

    /**
     * -1 matches no adapter position, so no row is highlighted until a tap or setSelectedPosition
     * sets a real one.
     */
    public int selectedPosition = -1;

    public Massage2LiveItemType(Context context, final OnItemClickListener listener) {

        this.listener = listener;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_index)
        public TextView txtIndex;
        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.lin_back)
        public LinearLayout linBack;
        @BindView(R.id.img_status)
        public ImageView imgStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String msdContent = o.toString();

        // The shown number is the adapter position plus one, so position 0 shows as 1 and position
        // 4 as 5.
        viewHolder.txtIndex.setText(String.valueOf(holder.getAdapterPosition() + 1));
        viewHolder.txtName.setText(msdContent);

        if (holder.getAdapterPosition() == selectedPosition) {
            viewHolder.linBack.setBackgroundResource(R.drawable.back_eff6ff_r8);
            viewHolder.txtIndex.setBackgroundResource(R.drawable.back_335dff_50);
            viewHolder.imgStatus.setBackgroundResource(R.mipmap.eg_ic_manghao);
        } else {
            viewHolder.linBack.setBackgroundResource(R.drawable.front_828_r8);
            viewHolder.txtIndex.setBackgroundResource(R.drawable.back_ccc_status_50);
            viewHolder.imgStatus.setBackgroundResource(R.mipmap.ic_status_close);
        }

        viewHolder.itemView.setOnClickListener(view -> handleItemClick(holder, view));
    }


    private void handleItemClick(RecyclerView.ViewHolder holder, View view) {
        // This method does not redraw any row, so the highlight moves only when onBindViewHolder
        // runs again for the affected rows.
        selectedPosition = holder.getAdapterPosition();
        listener.onItemClick(holder.getAdapterPosition());
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view;
        view = inflater.inflate(R.layout.item_massage2_live_select, parent, false);
        return new ViewHolder(view);
    }



    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
