/*
 * Holds a view rooted at a FrameLayout; rootView is set by its owner, not by this class, and must
 * be assigned before getRoot.
 */
package com.app.hongxinglin.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGridVideoBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
