/*
 * Wraps a LinearLayout row made of a title and a text view named context. bind first finds the
 * title and binds it through ItemCollectInfoInnerTitleBinding, then finds the text view. It
 * returns the holder only when both exist; otherwise it throws with the name of the missing
 * resource.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCollectInfoSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView context;

    public ItemCollectInfoSelectBinding(@NonNull LinearLayout rootView,
                                        @NonNull ItemCollectInfoInnerTitleBinding title, @NonNull TextView context) {
        this.rootView = rootView;
        this.context = context;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectInfoSelectBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The title is looked up and bound before the text view, so a missing title is
            // reported first even if the text view is also absent.
            id = 2131297452;
            View title = view.findViewById(2131297452);
            if (title != null) {
                ItemCollectInfoInnerTitleBinding binding_title = ItemCollectInfoInnerTitleBinding.bind(title);
                // id moves on only after the title binding has succeeded. A missing text view
                // therefore leaves id at 2131298796 for the error message.
                id = 2131298796;
                TextView context = view.findViewById(2131298796);
                if (context != null) {
                    return new ItemCollectInfoSelectBinding((LinearLayout) view, binding_title, context);
                }
            }
            break missingId;
        }
        // Reached only by the break, so id is the lookup that returned null. The resource name
        // makes the NullPointerException message readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
