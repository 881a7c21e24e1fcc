package com.app.hongxinglin.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * The end of a list: a NoMoreBean shows that nothing more follows.
 */
public class NoMoreItemType extends BaseItemType<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the type_no_more row; the
        // item is never read.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_no_more, parent, false)) {
        };
    }

    /** The row's text is the same for every list. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    }
}
