/*
 * Shows a row holding a WebView and loads one fixed page into it the first time a row is bound.
 * The loaded flag lives on the item type, not on the holder, so it is shared by every row this
 * instance binds.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.liveuiee.R;

import kit.base.app.frame.adapter.BaseItemType;
public class SingleClassWebType extends BaseItemType<SingleClassWebType.ViewHolder> {
    /**
     * Starts false and becomes true after the first loadUrl; no code in this class sets it back.
     */
    public boolean loaded;

    public SingleClassWebType(Context context) {
        loaded = false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.web_view)
        public WebView webView;
        @BindView(R.id.txt_content)
        public TextView txtContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.curriculum_item_web_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Object item) {
        // The item is cast to Boolean, so any other item type throws ClassCastException here
        // before the load check runs.
        Boolean data = (Boolean) item;
        // The page is loaded only on the first bind.
        if (!loaded) {
            viewHolder.webView.loadUrl("https://baijiahao.baidu.com/s?id=1674053138321922099&wfr=spider&for=pc");
            loaded = true;
        }
    }
}
