/*
 * Shows one AnatomyBean per row: its position name above a three-column grid of its muscle
 * records, each drawn by AnatomyItemType. typeMap, built once in the constructor, maps the
 * AnatomyMuscleBean class to that item type and is handed to AppUtils.createAdapter for every
 * nested list. The grid spacing decoration is added only on the first bind of a holder, while
 * createAdapter is called with a new GridLayoutManager on every bind.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.AnatomyBean;
import com.app.hongxinglin.ui.model.entity.AnatomyMuscleBean;
import com.app.hongxinglin.view.GridSpaceItemDecoration;
import com.baijiayun.liveuiee.R;

import java.util.HashMap;
import java.util.Map;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.core.utils.AppUtils;
import core.base.common.util.UiUtils;

public class AnatomyType extends BaseItemType<AnatomyType.ViewHolder> {
    public Context context;
    /**
     * Raw map from item class to the BaseItemType that draws it; one AnatomyItemType instance is
     * shared by all nested grids.
     */
    public Map typeMap = new HashMap();

    public AnatomyType(Context context) {
        this.context = context;
        typeMap.put(AnatomyMuscleBean.class, new AnatomyItemType(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AnatomyBean bean = (AnatomyBean) item;
        viewHolder.txtPosition.setText(bean.getPositionName());

        // Item decorations stack, so adding one on each bind of a recycled holder would keep
        // widening the gaps; the count check keeps it to one. The two dp2px(8) values are the
        // spacings for a grid of 3 spans.
        if(viewHolder.recyclerView.getItemDecorationCount() == 0)
            viewHolder.recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, UiUtils.dp2px(8), UiUtils.dp2px(8)));

        AppUtils.createAdapter(viewHolder.recyclerView,bean.getMuscleRecordList(),typeMap,new GridLayoutManager(context,3));

    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131493497, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131298769)
        public TextView txtPosition;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
