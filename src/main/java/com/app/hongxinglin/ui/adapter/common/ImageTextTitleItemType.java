/*
 * Draws a row from a CurriculumContentsBean. The cover is loaded into the img view through
 * ImageLoader, using the activity given at construction, and the content name is set as the
 * txtTitle text.
 */
package com.app.hongxinglin.ui.adapter.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;

import kit.base.app.frame.adapter.BaseItemType;
import kit.base.app.util.ImageLoader;

/**
 * The head of an image-text lesson: its cover and name.
 */
public class ImageTextTitleItemType extends BaseItemType<RecyclerView.ViewHolder> {
    /**
     * Passed to ImageLoader as the context of each image load.
     */
    public Activity activity;

    public ImageTextTitleItemType(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The anonymous ViewHolder caches nothing, so each bind finds img and txtTitle again.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_system_class_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Every item routed here must be a CurriculumContentsBean, otherwise the cast throws.
        CurriculumContentsBean content = (CurriculumContentsBean) item;
        ImageLoader.loadImage(activity, content.getCover(), holder.itemView.findViewById(R.id.img));
        ((TextView) holder.itemView.findViewById(R.id.txtTitle)).setText(content.getContentName());
    }
}
