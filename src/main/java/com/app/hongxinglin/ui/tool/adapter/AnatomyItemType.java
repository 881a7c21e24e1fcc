/*
 * Shows one AnatomyMuscleBean per row as its muscle name and opens AnatomyDetailActivity for it
 * when the row is tapped. onCreateViewHolder inflates the row and ButterKnife fills txtName
 * through the matching AnatomyItemType$ViewHolder_ViewBinding. onBindViewHolder then writes the
 * name and installs the click handler, which passes the whole bean to the detail screen under the
 * "detail" extra.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.AnatomyMuscleBean;
import com.app.hongxinglin.ui.tool.activity.AnatomyDetailActivity;

import kit.base.app.frame.adapter.BaseItemType;
public class AnatomyItemType extends BaseItemType<AnatomyItemType.ViewHolder> {
    public Context context;

    public AnatomyItemType(Context context) {
        this.context = context;
    }

    /**
     * Starts the detail screen from the stored context. putExtra accepts the bean only because
     * AnatomyMuscleBean is Serializable or Parcelable.
     */
    private void openDetail(AnatomyMuscleBean bean, View view) {
        Intent intent = new Intent(context, AnatomyDetailActivity.class);
        intent.putExtra("detail", bean);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AnatomyMuscleBean bean = (AnatomyMuscleBean) item;
        viewHolder.txtName.setText(bean.getMuscleName());
        // A fresh listener is set on every bind so that a recycled row opens the bean it now
        // shows, not the one it showed before.
        viewHolder.itemView.setOnClickListener(view -> {
            openDetail(bean, view);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493499, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131298730)
        public TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
