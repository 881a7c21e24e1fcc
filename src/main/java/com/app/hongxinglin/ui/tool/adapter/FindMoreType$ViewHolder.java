/*
 * The constructor only passes the row to RecyclerView.ViewHolder; txtMore stays null until a
 * FindMoreType$ViewHolder_ViewBinding is built with this holder.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holder with only the "more" text field.
 */
public class FindMoreType$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131298723)
    public TextView txtMore;

    protected FindMoreType$ViewHolder(View itemView) {
        super(itemView);
    }
}
