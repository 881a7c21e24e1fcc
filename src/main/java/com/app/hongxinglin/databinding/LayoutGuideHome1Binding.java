/*
 * Holds a RelativeLayout-rooted view; with no constructor or bind, rootView must be assigned
 * before getRoot is used.
 */
package com.app.hongxinglin.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGuideHome1Binding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
