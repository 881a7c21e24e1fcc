/*
 * Binds a header whose root is a FrameLayout and exposes its left text view. bind checks six
 * children under the root in a fixed order: a FrameLayout, an ImageView, then four TextViews. It
 * builds the holder only when all are present. The first missing child stops the chain and its
 * resource name goes into a NullPointerException.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView left;

    public LayoutHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rightview,
                               @NonNull FrameLayout root, @NonNull ImageView backIMG, @NonNull TextView left,
                               @NonNull TextView right, @NonNull TextView title, @NonNull TextView titleLeft) {
        // Of the constructor's arguments, only the root and the left text view are kept in fields.
        this.rootView = rootView;
        this.left = left;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The FrameLayout is checked first. If it is missing, id 2131296773 is reported and no
            // later child is searched.
            id = 2131296773;
            FrameLayout rightview = view.findViewById(2131296773);
            if (rightview != null) {
                // root is the view itself cast to FrameLayout, not a looked-up child. A root of
                // another type throws ClassCastException here, before the image lookup.
                FrameLayout root = (FrameLayout) view;

                // Each nested check advances id before its lookup. For example, if the image view
                // and left text view exist but the right one does not, id is 2131298805 at the
                // break.
                id = 2131297271;
                ImageView backIMG = view.findViewById(2131297271);
                if (backIMG != null) {
                    id = 2131298747;
                    TextView left = view.findViewById(2131298747);
                    if (left != null) {
                        id = 2131298805;
                        TextView right = view.findViewById(2131298805);
                        if (right != null) {
                            id = 2131298830;
                            TextView title = view.findViewById(2131298830);
                            if (title != null) {
                                id = 2131298847;
                                TextView titleLeft = view.findViewById(2131298847);
                                if (titleLeft != null) {
                                    // Reached only when all six lookups return non-null. view is
                                    // cast to FrameLayout again for the rootView argument.
                                    return new LayoutHeaderBinding((FrameLayout) view, rightview, root, backIMG, left, right,
                                            title, titleLeft);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The label is exited only by the break, so this line always reports the single lookup
        // that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
