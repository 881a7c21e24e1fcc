/*
 * Binds a header rooted at a FrameLayout and exposes its left, right and title text views. bind
 * looks up a FrameLayout, an ImageView and four TextViews in a fixed order. It constructs the
 * holder only when every one is found. The first null result ends the search and is reported by
 * resource name in a NullPointerException.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHeaderBindingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView left;

    @NonNull
    public final TextView right;

    @NonNull
    public final TextView title;

    public LayoutHeaderBindingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
                                      @NonNull ImageView backIMG, @NonNull TextView left, @NonNull TextView right,
                                      @NonNull TextView title, @NonNull TextView titleLeft) {
        // The constructor keeps the root and three text views in fields; the other arguments are
        // used only to build the holder.
        this.rootView = rootView;
        this.left = left;
        this.right = right;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderBindingBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The layout child is looked up first; if it is absent, the error names 2131296773 and
            // no other lookup runs.
            id = 2131296773;
            FrameLayout layout = view.findViewById(2131296773);
            if (layout != null) {
                id = 2131297271;
                ImageView backIMG = view.findViewById(2131297271);
                if (backIMG != null) {
                    // Each step assigns id before its lookup, so a failure at any depth leaves id
                    // pointing at that child. For example, a missing title leaves id at
                    // 2131298830.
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
                                    // The nesting guarantees that every argument here is non-null.
                                    // The cast of view throws ClassCastException if the root is
                                    // not a FrameLayout.
                                    return new LayoutHeaderBindingBinding((FrameLayout) view, layout, backIMG, left, right,
                                            title, titleLeft);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName resolves the failed ID into a readable name; the exception then aborts
        // binding, and no partial holder is returned.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
