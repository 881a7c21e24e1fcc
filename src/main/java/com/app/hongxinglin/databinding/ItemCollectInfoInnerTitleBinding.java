/*
 * Wraps a layout whose root is itself a single TextView, so bind needs no child lookup and only
 * casts the root.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCollectInfoInnerTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemCollectInfoInnerTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectInfoInnerTitleBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming the argument; a root that is not
    // a TextView fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemCollectInfoInnerTitleBinding((TextView) rootView);
  }
}
