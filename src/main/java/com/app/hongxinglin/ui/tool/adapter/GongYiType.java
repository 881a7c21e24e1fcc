/*
 * Shows a GongYiBean as its study name above a tag cloud with one tag per GongYiTypesBean in its
 * detail types. Each bind sets a fresh TagAdapter that inflates one TextView per tag. Selecting a
 * tag sends that GongYiTypesBean to the listener, with 0 and 0 as the two position arguments. The
 * context from the constructor is used only to inflate the tag views.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.GongYiTypesBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.common.ui.listener.OnItemClickListener;
public class GongYiType extends BaseItemType<GongYiType.ViewHolder> {

    public Context context;

    public OnItemClickListener listener;

    public GongYiType(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GongYiBean gongYiBean = (GongYiBean) item;
        viewHolder.txtName.setText(gongYiBean.getStudyName());

        // With a null or empty list, no adapter is set and any tags left from a previous item are
        // removed.
        if (gongYiBean.getDetailTypes() != null && gongYiBean.getDetailTypes().size() > 0) {
            // The anonymous adapter captures this bean and this holder, so a new one is needed on
            // each bind for the tags and clicks to match the current item.
            viewHolder.idFlowlayout.setAdapter(new TagAdapter<GongYiTypesBean>(gongYiBean.getDetailTypes()) {
                @Override
                public View getView(FlowLayout parent, int position, GongYiTypesBean gongYiTypesBean) {
                    // Inflated with the flow layout as parent for layout params but not attached,
                    // leaving the flow layout to add the view itself. The layout's root must be a
                    // TextView, or the cast throws.
                    TextView txtName = (TextView) LayoutInflater.from(context).inflate(2131493547, viewHolder.idFlowlayout, false);
                    txtName.setText(gongYiTypesBean.getTypeName());
                    return txtName;
                }

                @Override
                public void onSelected(int position, View view) {
                    // Calling super keeps TagAdapter's default selection handling. The tapped type
                    // is then looked up by position; for example, position 1 sends the second
                    // detail type.
                    super.onSelected(position, view);
                    listener.onItemClick(gongYiBean.getDetailTypes().get(position), 0, 0);
                }
            });
        } else {
            viewHolder.idFlowlayout.removeAllViews();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493546, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131297254)
        public TagFlowLayout idFlowlayout;
        @BindView(2131298730)
        public TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
