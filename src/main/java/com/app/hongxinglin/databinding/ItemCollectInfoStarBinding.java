/*
 * Holds a view rooted at the app's AndRatingBar; rootView must be assigned by the owner before
 * getRoot is called, since nothing here sets it.
 */
package com.app.hongxinglin.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.view.ratingbar.AndRatingBar;

public final class ItemCollectInfoStarBinding implements ViewBinding {
    @NonNull
    public AndRatingBar rootView;

    @Override
    @NonNull
    public AndRatingBar getRoot() {
        return rootView;
    }
}
