/*
 * Wraps a LinearLayout root that has no child views looked up by id, so getRoot is the only thing
 * the binding provides.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHealthReportEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutHealthReportEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No child ids are checked; the root is tested for null and cast, so a view that is not a
   * LinearLayout fails with ClassCastException.
   */
  @NonNull
  public static LayoutHealthReportEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHealthReportEmptyBinding((LinearLayout) rootView);
  }
}
