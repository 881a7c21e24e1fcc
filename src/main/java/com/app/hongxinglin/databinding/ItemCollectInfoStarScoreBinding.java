/*
 * Wraps a LinearLayout row with a juge container and a title view. bind looks up juge first, then
 * the title, binds the title through ItemCollectInfoInnerTitleBinding and builds the holder.
 * Either lookup returning null ends in a NullPointerException naming the missing ID.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCollectInfoStarScoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout juge;

    public ItemCollectInfoStarScoreBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout juge, @NonNull ItemCollectInfoInnerTitleBinding title,
                                           @NonNull LinearLayout view) {
        this.rootView = rootView;
        this.juge = juge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectInfoStarScoreBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // juge is required. If it is absent, id is still 2131297447 at the break, so the error
            // names that resource and the title is never searched.
            id = 2131297447;
            LinearLayout juge = view.findViewById(2131297447);
            if (juge != null) {
                id = 2131297452;
                View title = view.findViewById(2131297452);
                if (title != null) {
                    ItemCollectInfoInnerTitleBinding binding_title = ItemCollectInfoInnerTitleBinding.bind(title);
                    // The root view is cast to LinearLayout and passed twice, as rootView and as
                    // the last argument. A root of any other type throws ClassCastException here.
                    return new ItemCollectInfoStarScoreBinding((LinearLayout) view, juge, binding_title, (LinearLayout) view);
                }
            }
            break missingId;
        }
        // The label break skips the return and lands here with id set to whichever lookup failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
