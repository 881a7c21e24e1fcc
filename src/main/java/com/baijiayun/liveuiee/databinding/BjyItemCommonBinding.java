/*
 * Gives typed access to the three required views of the R.layout.bjy_item_common layout, through
 * either inflate overload or through bind on a view that was already inflated. bind looks up
 * item_common_corner, item_common_icon and item_common_title in that order and fails with a
 * NullPointerException naming the first one absent, so every returned binding has all fields
 * non-null.
 */
package com.baijiayun.liveuiee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuiee.R;

public final class BjyItemCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemCommonCorner;

    @NonNull
    public final AppCompatImageView itemCommonIcon;

    @NonNull
    public final AppCompatTextView itemCommonTitle;

    private BjyItemCommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemCommonCorner,
                                 @NonNull AppCompatImageView itemCommonIcon,
                                 @NonNull AppCompatTextView itemCommonTitle) {
        this.rootView = rootView;
        this.itemCommonCorner = itemCommonCorner;
        this.itemCommonIcon = itemCommonIcon;
        this.itemCommonTitle = itemCommonTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly; with a null parent, the root's layout_ attributes yield no layout params.
     */
    @NonNull
    public static BjyItemCommonBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bjy_item_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null lookup breaks out of the labeled block with id left on the failing id; for example,
     * if item_common_icon were missing, the corner lookup succeeds and the exception names
     * item_common_icon. A view of a class other than the local's type fails with
     * ClassCastException on assignment.
     */
    @NonNull
    public static BjyItemCommonBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name
        int id;
        missingId:
        {
            id = R.id.item_common_corner;
            TextView itemCommonCorner = rootView.findViewById(id);
            if (itemCommonCorner == null) {
                break missingId;
            }

            id = R.id.item_common_icon;
            AppCompatImageView itemCommonIcon = rootView.findViewById(id);
            if (itemCommonIcon == null) {
                break missingId;
            }

            id = R.id.item_common_title;
            AppCompatTextView itemCommonTitle = rootView.findViewById(id);
            if (itemCommonTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast requires a ConstraintLayout
            // root.
            return new BjyItemCommonBinding((ConstraintLayout) rootView, itemCommonCorner, itemCommonIcon,
                    itemCommonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
