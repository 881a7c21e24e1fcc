/*
 * Holds six view fields for a course row: image, title, time, person count, free marker and
 * address. Its constructor is protected and does no lookups. Any field read before a binding
 * object is built for the holder sees null.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baijiayun.liveuiee.R;

/**
 * Declares the bound fields only; the views are filled by its ViewBinding class.
 */
public class ColumnCourseItemType$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_time)
    public TextView txtTime;
    @BindView(R.id.txt_person_count)
    public TextView txtPersonCount;
    @BindView(R.id.txt_is_free)
    public TextView txtIsFree;
    @BindView(R.id.txt_address)
    public TextView txtAddress;

    protected ColumnCourseItemType$ViewHolder(View itemView) {
        super(itemView);
    }
}
