/*
 * Exposes its TextView root through getRoot, which returns the public, non-final rootView field as
 * currently set.
 */
package com.app.hongxinglin.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopStudyFilterItemBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
