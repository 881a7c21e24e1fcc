/*
 * Binds a ClassDescBean row into a row holding a WebView, loading its webUrl only after isStart is
 * true. The loaded flag belongs to this item type instance, not to a row, so with loadOnce the
 * first successful load stops every later bind of this type from loading again.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.ClassDescBean;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * A row with a WebView showing a description page (ClassDescBean.webUrl, once isStart is set); with
 * loadOnce the page is loaded on the first bind only.
 */
public class SystemClassWebType extends BaseItemType<RecyclerView.ViewHolder> {
    public Context context;
    public boolean loadOnce;
    /**
     * Set on the first load and never cleared; it only matters when loadOnce is true.
     */
    private boolean loaded;

    public SystemClassWebType(Context context, boolean loadOnce) {
        this.context = context;
        this.loadOnce = loadOnce;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.curriculum_item_web_view, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ClassDescBean desc = (ClassDescBean) item;
        // Example: with loadOnce true, a first bind with isStart false does nothing and leaves
        // loaded false, the next bind with isStart true loads the page, and later rebinds skip the
        // load. With loadOnce false, every bind with isStart true reloads.
        if (!desc.isStart || (loadOnce && loaded)) return;
        ((WebView) holder.itemView.findViewById(R.id.web_view)).loadUrl(desc.webUrl);
        // Set only after a real load, so binds skipped because of isStart do not count.
        loaded = true;
    }
}
