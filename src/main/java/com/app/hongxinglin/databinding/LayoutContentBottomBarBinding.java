/*
 * Binds a LinearLayout bar holding two text views, count and home. bind looks them up in that
 * order and returns a holder only if both exist. On the first missing view it throws a
 * NullPointerException naming that view's resource.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutContentBottomBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView home;

    public LayoutContentBottomBarBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
                                         @NonNull TextView home) {
        this.rootView = rootView;
        this.count = count;
        this.home = home;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContentBottomBarBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // count is checked first. If it is absent, the break leaves id at 2131298386 and home
            // is never looked up.
            id = 2131298386;
            TextView count = view.findViewById(2131298386);
            if (count != null) {
                id = 2131298415;
                TextView home = view.findViewById(2131298415);
                if (home != null) {
                    // The root must be a LinearLayout; otherwise this cast throws
                    // ClassCastException after both lookups have succeeded.
                    return new LayoutContentBottomBarBinding((LinearLayout) view, count, home);
                }
            }
            break missingId;
        }
        // id is the last ID assigned before the break, which is always the lookup that returned
        // null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
