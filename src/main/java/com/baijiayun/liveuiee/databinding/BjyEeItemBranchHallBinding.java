/*
 * Gives typed access to the three required views of the R.layout.bjy_ee_item_branch_hall layout,
 * reached through either inflate overload or directly through bind on an existing view. bind looks
 * up bg_iv, main_branch_tv and title_tv in that order and throws a NullPointerException naming the
 * first missing one, so a returned binding never holds a null field.
 */
package com.baijiayun.liveuiee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuiee.R;

public final class BjyEeItemBranchHallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bgIv;

    @NonNull
    public final TextView mainBranchTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so instances exist only through bind, with all three views found.
     */
    private BjyEeItemBranchHallBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView bgIv,
                                       @NonNull TextView mainBranchTv,
                                       @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.mainBranchTv = mainBranchTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyEeItemBranchHallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true; inflating with attachToRoot false
     * keeps the returned view the item root that bind expects.
     */
    @NonNull
    public static BjyEeItemBranchHallBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bjy_ee_item_branch_hall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any missing id breaks out of the labeled block with id still set to it; for example, a
     * layout lacking main_branch_tv reports that id even though bg_iv was found. The final cast
     * requires the root to be a ConstraintLayout.
     */
    @NonNull
    public static BjyEeItemBranchHallBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be reported by name
        int id;
        missingId:
        {
            id = R.id.bg_iv;
            AppCompatImageView bgIv = rootView.findViewById(id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.main_branch_tv;
            TextView mainBranchTv = rootView.findViewById(id);
            if (mainBranchTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            return new BjyEeItemBranchHallBinding((ConstraintLayout) rootView, bgIv, mainBranchTv,
                    titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
