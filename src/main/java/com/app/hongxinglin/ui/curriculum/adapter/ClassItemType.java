package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.ui.listener.OnItemClickListener;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import kit.base.app.frame.adapter.BaseItemType;
import kit.base.app.util.ImageLoader;

/**
 * A course of a category list: cover, name and price ("免费" when sold free); a tap goes to the
 * listener, when there is one.
 */
public class ClassItemType extends BaseItemType<ClassItemType.ViewHolder> {
    public Context context;
    public OnItemClickListener listener;

    public ClassItemType(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_system_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder h = (ViewHolder) holder;
        CurriculumInfosBean info = (CurriculumInfosBean) item;
        ImageLoader.loadImage(context, info.getCurriculumCover(), h.img);
        h.txtTitle.setText(info.getCurriculumName());
        h.txtIsFree.setText(info.getSellMethod() == 2 || info.getSellPrice() == 0 ? "免费" : "￥" + info.getSellPrice());
        h.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, info, h.getAdapterPosition());
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView img;
        public final TextView txtTitle;
        public final TextView txtIsFree;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtIsFree = view.findViewById(R.id.txtIsFree);
        }
    }
}
