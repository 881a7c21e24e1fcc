/*
 * Wraps the inflated hxl_bottom_dialog layout, whose root is a single FrameLayout, so callers get
 * typed access to it. Both inflate overloads load the layout and hand the root to bind, which
 * casts it and stores it twice, as rootView and as fragContainer, so the two fields refer to the
 * same view.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

public final class HxlBottomDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  private HxlBottomDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragContainer) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxlBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxlBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added on the next
    // line, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hxl_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxlBottomDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root itself is the container, so no id lookup is needed; a root of any other type
    // fails here with ClassCastException.
    FrameLayout fragContainer = (FrameLayout) rootView;

    return new HxlBottomDialogBinding((FrameLayout) rootView, fragContainer);
  }
}
