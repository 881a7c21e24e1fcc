/*
 * Lists FindMeridianAcupoint entries by acupoint name and opens XueWeiDetailActivity for the
 * tapped one. Binding sets the name and a click listener that captures that acupoint. The click
 * passes its name as "title" and its id as a string under "pulseId".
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

import com.app.hongxinglin.ui.model.entity.FindMeridianAcupoint;
import com.app.hongxinglin.ui.tool.activity.XueWeiDetailActivity;

import kit.base.app.frame.adapter.BaseItemType;
public class JingLuoItemType extends BaseItemType<JingLuoItemType.ViewHolder> {

    public Context context;

    public JingLuoItemType(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;

        FindMeridianAcupoint acupoint = (FindMeridianAcupoint) item;
        viewHolder.txtName.setText(acupoint.getAcupointName());

        // Set on each bind so that a recycled row opens the acupoint it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, XueWeiDetailActivity.class);
                intent.putExtra("title", acupoint.getAcupointName());
                // Concatenating with "" turns the id into a String whatever type getId returns, so
                // the extra must be read back as a string; for example, an id of 42 is sent as
                // "42".
                intent.putExtra("pulseId", acupoint.getId() + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493554, parent, false);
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
