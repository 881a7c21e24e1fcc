/*
 * Binds a title, a close icon and a content container under a LinearLayout root. bind looks them
 * up in that order and throws NullPointerException for the first missing id; otherwise it returns
 * a binding with all three views set.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

/** View binding of R.layout.bjy_base_window_pk. */
public final class BjyBaseWindowPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView windowTitleTv;

  @NonNull
  public final ImageView windowCloseIv;

  @NonNull
  public final FrameLayout windowContainer;

  /**
   * Private; every argument has already passed bind's null check.
   */
  private BjyBaseWindowPkBinding(@NonNull LinearLayout rootView, @NonNull TextView windowTitleTv, @NonNull ImageView windowCloseIv, @NonNull FrameLayout windowContainer) {
    this.rootView = rootView;
    this.windowTitleTv = windowTitleTv;
    this.windowCloseIv = windowCloseIv;
    this.windowContainer = windowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseWindowPkBinding bind(@NonNull View rootView) {
    // The message uses getResourceName, so it carries the resource name rather than the bare
    // integer id.
    TextView windowTitleTv = rootView.findViewById(R.id.window_title_tv);
    if (windowTitleTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.window_title_tv));
    }
    ImageView windowCloseIv = rootView.findViewById(R.id.window_close_iv);
    if (windowCloseIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.window_close_iv));
    }
    FrameLayout windowContainer = rootView.findViewById(R.id.window_container);
    if (windowContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.window_container));
    }
    // Throws ClassCastException when the root is not a LinearLayout, even though all three
    // children were found.
    return new BjyBaseWindowPkBinding((LinearLayout) rootView, windowTitleTv, windowCloseIv, windowContainer);
  }
}
