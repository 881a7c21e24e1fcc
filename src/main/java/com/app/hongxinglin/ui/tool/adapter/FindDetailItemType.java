/*
 * Shows a FindDetailBean as a name line and a content block whose text is parsed as HTML, so tags
 * in the description render as styled text instead of appearing literally. The constructor takes a
 * context but stores nothing, and the type keeps no state.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.FindDetailBean;

import kit.base.app.frame.adapter.BaseItemType;
public class FindDetailItemType extends BaseItemType<FindDetailItemType.ViewHolder> {

    public FindDetailItemType(Context context) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FindDetailBean detailBean = (FindDetailBean) item;
        viewHolder.txtName.setText(detailBean.getName());
        // The same holder is reused for other beans, so both fields are set on every bind to
        // overwrite the previous item's text.
        viewHolder.txtContent.setText(Html.fromHtml(detailBean.getNameDesc()));
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493543, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131298730)
        public TextView txtName;
        @BindView(2131298614)
        public TextView txtContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
