/*
 * Binds LogisticsActivity's recyclerView field to the view with that id in the source view, and
 * unbind clears it again. unbind works only once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.app.hongxinglin.ui.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
    public LogisticsActivity target;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the layout lacks this id or the view is of another
        // type, so the layout must provide a RecyclerView here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
        }
    }
}
