/*
 * Wraps a layout whose root is itself the picture view, so the root and the single view field
 * refer to one ImageFilterView.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

/**
 * Binding for a picture of the image-text live grid.
 */
public final class BjyBaseItemGridGraphicContentBinding implements ViewBinding {
  @NonNull
  private final ImageFilterView rootView;

  @NonNull
  public final ImageFilterView itemGraphicIv;

  private BjyBaseItemGridGraphicContentBinding(@NonNull ImageFilterView rootView, @NonNull ImageFilterView itemGraphicIv) {
    this.rootView = rootView;
    this.itemGraphicIv = itemGraphicIv;
  }

  @Override
  @NonNull
  public ImageFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseItemGridGraphicContentBinding bind(@NonNull View rootView) {
    // No child lookup happens, so nothing can be reported missing. The only possible failure is a
    // ClassCastException when the view is not an ImageFilterView, and both arguments are the same
    // object.
    return new BjyBaseItemGridGraphicContentBinding((ImageFilterView) rootView, (ImageFilterView) rootView);
  }
}
