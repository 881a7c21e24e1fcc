/*
 * Binds the three views of a FrameLayout root, two images and a container, checking each one by id
 * before storing it.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

/** View binding of R.layout.bjy_base_layout_pip. */
public final class BjyBaseLayoutPipBinding implements ViewBinding {
  /**
   * Private; reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private BjyBaseLayoutPipBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv, @NonNull ImageView backIv, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.backIv = backIv;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLayoutPipBinding bind(@NonNull View rootView) {
    // Checked one at a time. If close_iv is missing, back_iv and video_container are never looked
    // up, and the message names close_iv.
    ImageView closeIv = rootView.findViewById(R.id.close_iv);
    if (closeIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_iv));
    }
    ImageView backIv = rootView.findViewById(R.id.back_iv);
    if (backIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_iv));
    }
    FrameLayout videoContainer = rootView.findViewById(R.id.video_container);
    if (videoContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.video_container));
    }
    // The root itself must be a FrameLayout; otherwise this cast throws ClassCastException after
    // the lookups have passed.
    return new BjyBaseLayoutPipBinding((FrameLayout) rootView, closeIv, backIv, videoContainer);
  }
}
