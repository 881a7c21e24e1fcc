/*
 * Binds activity_collect_info_new: a LinearLayout root holding a content layout and two included
 * layouts, each wrapped in its own binding. bind checks the three required views in turn and stops
 * at the first one not found, reporting its resource name in a NullPointerException. Only when all
 * three are found does it build the binding.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binding for the information-collection form: the items' rows, the empty state and the save bar.
 */
public final class ActivityCollectInfoNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutEmptyVbBinding emptyLayout;

  @NonNull
  public final LayoutBottomButtonBinding bottomLayout;

  public ActivityCollectInfoNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LayoutEmptyVbBinding emptyLayout,
      @NonNull LayoutBottomButtonBinding bottomLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the root and not the parent; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.activity_collect_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectInfoNewBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A labeled block: break missingId jumps past the return to the throw below, so the first
    // absent view ends the lookups.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Looked up as a plain View; LayoutEmptyVbBinding.bind then finds that layout's own
      // children.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivityCollectInfoNewBinding((LinearLayout) rootView, contentLayout,
          LayoutEmptyVbBinding.bind(emptyLayout), LayoutBottomButtonBinding.bind(bottomLayout));
    }
    // getResourceName gives the package:id/name form of the absent view, for example ending in
    // id/bottom_layout when only the save bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
