/*
 * Renders a FindMeridian as a section header row in a RecyclerView. The type explanation is split
 * into its first character and the rest, shown in two text views, and the type name fills a third.
 * Tapping the "more" area starts JingLuoDetailActivity with the explanation and type code as
 * extras, using the context stored at construction.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;
import com.app.hongxinglin.ui.model.entity.FindMeridian;
import com.app.hongxinglin.ui.tool.activity.JingLuoDetailActivity;

import java.util.HashMap;

import kit.base.app.frame.adapter.BaseItemType;
public class JingLuoType extends BaseItemType<JingLuoType.ViewHolder> {

    /**
     * Used only to build and start the detail activity intent.
     */
    public Context context;

    public JingLuoType(Context context) {
        // 初始化
        new HashMap<>();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493553, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final FindMeridian data = (FindMeridian) item;
        // The split is safe only because the string is known to be non-empty. Example: "ABC" shows
        // "A" and "BC"; a one-character string shows that character and an empty rest.
        if (!TextUtils.isEmpty(data.getTypeExplain())) {
            viewHolder.txtType.setText(data.getTypeExplain().substring(0, 1));
            viewHolder.txtTypeExplain.setText(data.getTypeExplain().substring(1));
            viewHolder.llType.setVisibility(View.VISIBLE);
        } else {
            // The empty case clears both texts and hides the container, so a recycled row does not
            // show the previous item's letter.
            viewHolder.txtTypeExplain.setText("");
            viewHolder.txtType.setText("");
            viewHolder.llType.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and captures this item's data, replacing the one
        // left by the row's previous item.
        viewHolder.layMore.setOnClickListener(view -> {
            openDetail(data, view);
        });
        // The type name is set in both cases, whether or not an explanation exists.
        viewHolder.txtTypeName.setText(data.getTypeName());
    }

    /**
     * Passes the full, unsplit explanation as "title", which may be null or empty, along with the
     * type code.
     */
    private void openDetail(FindMeridian data, View view) {
        Intent intent = new Intent(context, JingLuoDetailActivity.class);
        intent.putExtra("title", data.getTypeExplain());
        intent.putExtra("typeCode", data.getTypeCode());
        context.startActivity(intent);
    }

    /**
     * Holds the row's five views; ButterKnife.bind fills them in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_type)
        public TextView txtType;
        @BindView(R.id.ll_type)
        public LinearLayout llType;
        @BindView(R.id.lay_more)
        public LinearLayout layMore;
        @BindView(R.id.txt_type_explain)
        public TextView txtTypeExplain;
        @BindView(R.id.txt_type_name)
        public TextView txtTypeName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
