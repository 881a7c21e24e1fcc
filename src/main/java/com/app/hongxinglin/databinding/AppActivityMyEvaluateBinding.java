/*
 * Gives typed access to a LinearLayout root holding a curriculum image view and a curriculum text
 * view. inflate builds the tree and passes it to bind, and bind finds the two children and returns
 * a binding or throws naming the missing id.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuiee.R;

public final class AppActivityMyEvaluateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurriculum;

  @NonNull
  public final TextView tvCurriculum;

  public AppActivityMyEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurriculum, @NonNull TextView tvCurriculum) {
    this.rootView = rootView;
    this.ivCurriculum = ivCurriculum;
    this.tvCurriculum = tvCurriculum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can produce layout params. Attaching happens
    // separately and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131493023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMyEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_curriculum;
      ImageView ivCurriculum = rootView.findViewById(id);
      if (ivCurriculum == null) {
        break missingId;
      }

      // This lookup runs only after iv_curriculum was found, so when both views are absent the
      // exception names iv_curriculum.
      id = R.id.tv_curriculum;
      TextView tvCurriculum = rootView.findViewById(id);
      if (tvCurriculum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type throws ClassCastException at this
      // cast.
      return new AppActivityMyEvaluateBinding((LinearLayout) rootView, ivCurriculum, tvCurriculum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
