/*
 * Renders one shop category section: a title, a nested vertical list of its courses and a more
 * link to the full category. The outer type keeps a map from item class to item type and hands it,
 * with the section's course list, to AppUtils.createAdapter on every bind. The more link starts
 * ClassifyActivity with the shop and section ids.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.curriculum.activity.ClassifyActivity;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;
import com.baijiayun.liveuiee.R;

import java.util.HashMap;
import java.util.Map;

import kit.base.app.frame.adapter.BaseItemType;
import com.app.core.utils.AppUtils;
public class ShopClassType extends BaseItemType<ShopClassType.ViewHolder> {
    public Context context;
    /**
     * Raw-typed map keyed by item class; the constructor adds one entry pairing
     * CurriculumInfosBean with a ShopClassItemType, and that single instance is passed to the
     * nested list of every section this type binds.
     */
    public Map itemTypes = new HashMap<Class, BaseItemType>();

    public ShopClassType(Context context) {
        this.context = context;
        itemTypes.put(CurriculumInfosBean.class, new ShopClassItemType(context));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.curriculum_item_type, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;
        @BindView(R.id.txt_more)
        public TextView txtMore;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Object item) {
        final ShopClassBean bean = (ShopClassBean) item;
        viewHolder.txtTitle.setText(bean.getTypeName());
        // Runs on every bind, so a recycled section is given the current bean's courses and a
        // fresh LinearLayoutManager each time.
        AppUtils.createAdapter(viewHolder.recyclerView, bean.getCurriculumInfos(),itemTypes,new LinearLayoutManager(context));
        // The final bean is captured by the listener, and each bind replaces it, so a tap always
        // uses the section now shown.
        viewHolder.txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry the shop id, fixed source values 2 and 3, and this section's
                // own id as sourceId.
                Intent intent = new Intent(context, ClassifyActivity.class);
                intent.putExtra("shopId",bean.getShopId());
                intent.putExtra("source",2);
                intent.putExtra("classSource",3);
                intent.putExtra("sourceId",bean.getId());
                context.startActivity(intent);
            }
        });
    }

}
