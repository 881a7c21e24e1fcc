/*
 * Holds a view rooted at a TextView; with no constructor or bind, rootView must be assigned before
 * getRoot returns anything useful.
 */
package com.app.hongxinglin.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCollectInfoTitleBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
