/*
 * Holds a view rooted at the app's CheckBox; rootView is never assigned here, so the holder's
 * owner must set it before calling getRoot.
 */
package com.app.hongxinglin.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.view.checkgroup.CheckBox;

public final class ItemCollectInfoRadioItemBinding implements ViewBinding {
    @NonNull
    public CheckBox rootView;

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }
}
