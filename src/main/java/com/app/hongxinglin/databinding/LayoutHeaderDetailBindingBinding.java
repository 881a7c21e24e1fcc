/*
 * Binds a LinearLayout header that exposes a left image view plus right and title text views. bind
 * looks up four children in order and returns a holder only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHeaderDetailBindingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView left;

    @NonNull
    public final TextView right;

    @NonNull
    public final TextView title;

    public LayoutHeaderDetailBindingBinding(@NonNull LinearLayout rootView, @NonNull ImageView left,
                                            @NonNull TextView right, @NonNull TextView title,
                                            @NonNull TextView titleRight) {
        this.rootView = rootView;
        this.left = left;
        this.right = right;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderDetailBindingBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The image view comes first; if it is missing, id stays 2131296773 for the error and
            // the three text views are not searched.
            id = 2131296773;
            ImageView left = view.findViewById(2131296773);
            if (left != null) {
                id = 2131298707;
                TextView right = view.findViewById(2131298707);
                if (right != null) {
                    // id moves to 2131298805 only after right is found. A missing title is
                    // therefore reported under that ID.
                    id = 2131298805;
                    TextView title = view.findViewById(2131298805);
                    if (title != null) {
                        id = 2131298847;
                        TextView titleRight = view.findViewById(2131298847);
                        if (titleRight != null) {
                            // Built only after all four lookups succeed. The root must be a
                            // LinearLayout, or this cast throws ClassCastException.
                            return new LayoutHeaderDetailBindingBinding((LinearLayout) view, left, right, title,
                                    titleRight);
                        }
                    }
                }
            }
            break missingId;
        }
        // The break always arrives with id set to the lookup that returned null, and that ID's
        // resource name becomes the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
