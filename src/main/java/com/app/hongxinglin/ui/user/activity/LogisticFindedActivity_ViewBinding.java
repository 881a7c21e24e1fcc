/*
 * Binds LogisticFindedActivity's four view fields to views found by id in the source view and
 * routes clicks on the refresh frame to its onClick. The constructor fills the fields, and unbind
 * reverses that work.
 */
package com.app.hongxinglin.ui.user.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class LogisticFindedActivity_ViewBinding implements Unbinder {
    public LogisticFindedActivity target;
    /**
     * Kept so unbind can remove the click listener set on this view.
     */
    public View frameRefreshView;

    @UiThread
    public LogisticFindedActivity_ViewBinding(final LogisticFindedActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.frame_refresh, "field 'frameRefresh' and method 'onClick'");
        target.frameRefresh = Utils.castView(view, R.id.frame_refresh, "field 'frameRefresh'", FrameLayout.class);
        this.frameRefreshView = view;
        // DebouncingOnClickListener drops further clicks until the current one is handled, so a
        // quick double tap does not start two refreshes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recyclerViewLogistic = Utils.findRequiredViewAsType(source, R.id.recyclerView_logistic, "field 'recyclerViewLogistic'", RecyclerView.class);
        target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticFindedActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a second unbind finds it null and throws
            // IllegalStateException instead of touching the views again.
            this.target = null;
            target.recyclerView = null;
            target.frameRefresh = null;
            target.recyclerViewLogistic = null;
            target.imgRefresh = null;
            this.frameRefreshView.setOnClickListener(null);
            this.frameRefreshView = null;
        }
    }
}
