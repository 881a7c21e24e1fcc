/*
 * Wraps a single TextView as the whole view binding root, and getRoot hands back the public
 * rootView field unchanged.
 */
package com.app.hongxinglin.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TypeJingluoRightItemBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
