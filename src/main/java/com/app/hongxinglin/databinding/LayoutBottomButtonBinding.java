/*
 * Binds a LinearLayout root and its b1 TextView; only bind is offered, so the layout is inflated
 * elsewhere and passed in.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binding for a bottom bar with one button, b1.
 */
public final class LayoutBottomButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b1;

  public LayoutBottomButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView b1) {
    this.rootView = rootView;
    this.b1 = b1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomButtonBinding bind(@NonNull View rootView) {
    // The single child is looked up directly, without the labelled block; if it is absent, the
    // message carries b1's resource name, and otherwise the root must be a LinearLayout for the
    // cast below.
    TextView b1 = rootView.findViewById(R.id.b1);
    if (b1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.b1)));
    }
    return new LayoutBottomButtonBinding((LinearLayout) rootView, b1);
  }
}
