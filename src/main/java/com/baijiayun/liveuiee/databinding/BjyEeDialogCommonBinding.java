/*
 * Binds the common dialog layout's RecyclerView, title text and exit image to typed fields.
 * inflate builds the layout and passes its root to bind, which looks up the three views in order
 * and hands them to the private constructor. bind can also be called directly on a root inflated
 * elsewhere.
 */
package com.baijiayun.liveuiee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuiee.R;

public final class BjyEeDialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecycler;

  @NonNull
  public final TextView tvWindowTitle;

  @NonNull
  public final AppCompatImageView windowExit;

  private BjyEeDialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecycler, @NonNull TextView tvWindowTitle,
      @NonNull AppCompatImageView windowExit) {
    this.rootView = rootView;
    this.commonRecycler = commonRecycler;
    this.tvWindowTitle = tvWindowTitle;
    this.windowExit = windowExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyEeDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyEeDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root below instead, so the returned binding
    // wraps the layout root itself and never the parent.
    View root = inflater.inflate(R.layout.bjy_ee_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyEeDialogCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run recycler, title, exit; id keeps the last ID tried, so when the title is missing
    // the block is left with id equal to R.id.tv_window_title and the exit view is never searched.
    missingId: {
      id = R.id.common_recycler;
      RecyclerView commonRecycler = rootView.findViewById(id);
      if (commonRecycler == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      id = R.id.window_exit;
      AppCompatImageView windowExit = rootView.findViewById(id);
      if (windowExit == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; a different type throws ClassCastException here
      // even when all three child views were found.
      return new BjyEeDialogCommonBinding((LinearLayout) rootView, commonRecycler, tvWindowTitle,
          windowExit);
    }
    // A missing view surfaces as a NullPointerException whose message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
