/*
 * Binds one CurriculumGoodssBean onto the type_system_class_item layout. The image goes into img,
 * the name into txtTitle, and the price, prefixed with a yuan sign, into txtIsFree. The holder
 * keeps no view references, so each bind looks the three views up by id again.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CurriculumGoodssBean;

import kit.base.app.frame.adapter.BaseItemType;
import kit.base.app.util.ImageLoader;

/**
 * One of a course's teaching materials: picture, name and price.
 */
public class ColumnClassItemType extends BaseItemType<RecyclerView.ViewHolder> {
    public Context context;

    public ColumnClassItemType(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_system_class_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        CurriculumGoodssBean goods = (CurriculumGoodssBean) item;
        // The item is cast without a check, so only CurriculumGoodssBean rows may be mapped to
        // this type.
        ImageLoader.loadImage(context, goods.getGoodsImg(), holder.itemView.findViewById(R.id.img));
        ((TextView) holder.itemView.findViewById(R.id.txtTitle)).setText(goods.getGoodsName());
        ((TextView) holder.itemView.findViewById(R.id.txtIsFree)).setText("￥" + goods.getGoodsPrice());
    }
}
