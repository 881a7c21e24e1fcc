/*
 * Holds a view whose root is the app's CheckBox; since the class has no constructor or bind
 * method, rootView must be assigned before getRoot is used.
 */
package com.app.hongxinglin.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.view.checkgroup.CheckBox;

public final class ItemCollectInfoRadioInputItemBinding implements ViewBinding {
    @NonNull
    public CheckBox rootView;

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }
}
