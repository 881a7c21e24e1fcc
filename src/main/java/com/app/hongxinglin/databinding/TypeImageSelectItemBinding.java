/*
 * Wraps a SquareFrameLayout from the app's view package as a view binding root, and getRoot
 * returns the public rootView field unchanged.
 */
package com.app.hongxinglin.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.view.SquareFrameLayout;

public final class TypeImageSelectItemBinding implements ViewBinding {
  @NonNull
  public SquareFrameLayout rootView;

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

}
