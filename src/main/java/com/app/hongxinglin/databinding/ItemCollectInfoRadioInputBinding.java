/*
 * Wraps an inflated item whose root is a LinearLayout and exposes its check group, so callers can
 * use it without looking it up again. bind finds the check group, then a title view, and binds the
 * title through ItemCollectInfoInnerTitleBinding. It returns a holder only when both are present
 * and throws otherwise.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.view.checkgroup.CheckGroup;

public final class ItemCollectInfoRadioInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckGroup checkGroup;

    public ItemCollectInfoRadioInputBinding(@NonNull LinearLayout rootView, @NonNull CheckGroup checkGroup,
                                            @NonNull ItemCollectInfoInnerTitleBinding title) {
        this.rootView = rootView;
        this.checkGroup = checkGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectInfoRadioInputBinding bind(@NonNull View view) {
        int id;
        // id is set just before each lookup, so a break leaves it holding the ID that failed. For
        // example, if the check group is found but the title is missing, id stays at 2131297452.
        missingId:
        {
            id = 2131296848;
            CheckGroup checkGroup = view.findViewById(2131296848);
            if (checkGroup != null) {
                id = 2131297452;
                View title = view.findViewById(2131297452);
                if (title != null) {
                    // The title view is bound only after its lookup has succeeded, so the nested
                    // bind never receives null.
                    ItemCollectInfoInnerTitleBinding binding_title = ItemCollectInfoInnerTitleBinding.bind(title);
                    return new ItemCollectInfoRadioInputBinding((LinearLayout) view, checkGroup, binding_title);
                }
            }
            break missingId;
        }
        // getResourceName turns the failed ID into its resource name for the message. A local
        // variable may share the label's name because Java keeps labels in a separate namespace.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
