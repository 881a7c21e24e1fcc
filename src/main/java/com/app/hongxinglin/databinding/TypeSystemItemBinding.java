/*
 * Wraps an ImageView as the whole root; the public rootView field is never set here and starts as
 * null.
 */
package com.app.hongxinglin.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TypeSystemItemBinding implements ViewBinding {
    @NonNull
    public ImageView rootView;

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }
}
