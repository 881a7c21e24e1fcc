package com.app.hongxinglin.ui.tool.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baijiayun.liveuiee.R;

/**
 * Holder whose constructor passes a null item view to RecyclerView.ViewHolder.
 */
public class Massage2TextItemType$ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.lin_back)
        public LinearLayout linBack;

        protected Massage2TextItemType$ViewHolder() {
            // RecyclerView.ViewHolder rejects a null item view, so calling this constructor
            // throws.
            super(null);
        }
    }
