/*
 * Fixed row: inflates the comment-title layout and binds nothing, so the item passed in is ignored
 * and every row of this type looks the same. Its holder has no bound views and does not call
 * ButterKnife.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kit.base.app.frame.adapter.BaseItemType;

public class ColumnDiscussCommentTitleType extends BaseItemType<ColumnDiscussCommentTitleType.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemLayout = inflater.inflate(2131493522, parent, false);
        // Return a new holder instance
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object t) {
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
