/*
 * Binds an empty-state LinearLayout holding an image view and a text view. bind requires both
 * children, then builds a holder whose empty field is the root itself. A missing child raises a
 * NullPointerException naming its resource.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout empty;

    @NonNull
    public final TextView textView;

    public LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
                              @NonNull LinearLayout root, @NonNull TextView textView) {
        this.rootView = rootView;
        // empty receives the root argument, and bind passes the same view for rootView and root,
        // so both fields point at one layout.
        this.empty = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The image view is looked up first and must exist, or bind throws with id 2131297281
            // before the text view is searched.
            id = 2131297281;
            ImageView imageView = view.findViewById(2131297281);
            if (imageView != null) {
                id = 2131298614;
                TextView textView = view.findViewById(2131298614);
                if (textView != null) {
                    return new LayoutEmptyBinding((LinearLayout) view, imageView, (LinearLayout) view, textView);
                }
            }
            break missingId;
        }
        // getResourceName converts the ID of the failed lookup into a resource name for the
        // exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
