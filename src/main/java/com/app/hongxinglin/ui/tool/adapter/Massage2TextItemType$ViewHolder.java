package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baijiayun.liveuiee.R;

/**
 * Holder fields for the text row; the views are filled by its ViewBinding class.
 */
public class Massage2TextItemType$ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.lin_back)
        public LinearLayout linBack;

        protected Massage2TextItemType$ViewHolder(View itemView) {
            super(itemView);
        }
    }
