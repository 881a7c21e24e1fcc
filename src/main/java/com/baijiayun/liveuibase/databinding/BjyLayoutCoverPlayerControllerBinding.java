/*
 * Binds the cover player controller layout. bind finds the play-state and zoom image views, the
 * seek bar, and the current-time and total-time labels under a given root. It then passes them,
 * with the root cast to ConstraintLayout, to the private constructor. Callers reach each child
 * through the public final fields and the root through getRoot. If any child is missing, bind
 * throws a NullPointerException that names the resource, so a binding only exists with all five
 * children found.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

/** View binding of R.layout.bjy_layout_cover_player_controller. */
public final class BjyLayoutCoverPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayState;

  @NonNull
  public final ImageView coverPlayerControllerImageViewPlayZoom;

  @NonNull
  public final SeekBar coverPlayerControllerSeekBar;

  @NonNull
  public final TextView coverPlayerControllerTextViewCurrTime;

  @NonNull
  public final TextView coverPlayerControllerTextViewTotalTime;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private BjyLayoutCoverPlayerControllerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverPlayerControllerImageViewPlayState, @NonNull ImageView coverPlayerControllerImageViewPlayZoom, @NonNull SeekBar coverPlayerControllerSeekBar, @NonNull TextView coverPlayerControllerTextViewCurrTime, @NonNull TextView coverPlayerControllerTextViewTotalTime) {
    this.rootView = rootView;
    this.coverPlayerControllerImageViewPlayState = coverPlayerControllerImageViewPlayState;
    this.coverPlayerControllerImageViewPlayZoom = coverPlayerControllerImageViewPlayZoom;
    this.coverPlayerControllerSeekBar = coverPlayerControllerSeekBar;
    this.coverPlayerControllerTextViewCurrTime = coverPlayerControllerTextViewCurrTime;
    this.coverPlayerControllerTextViewTotalTime = coverPlayerControllerTextViewTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that bind received and cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static BjyLayoutCoverPlayerControllerBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants, so the child may be nested anywhere
    // below the root.
    ImageView coverPlayerControllerImageViewPlayState = rootView.findViewById(R.id.cover_player_controller_image_view_play_state);
    if (coverPlayerControllerImageViewPlayState == null) {
      // getResourceName turns the numeric id into its package:type/name form, so the message says
      // which view is missing.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cover_player_controller_image_view_play_state));
    }
    ImageView coverPlayerControllerImageViewPlayZoom = rootView.findViewById(R.id.cover_player_controller_image_view_play_zoom);
    if (coverPlayerControllerImageViewPlayZoom == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cover_player_controller_image_view_play_zoom));
    }
    SeekBar coverPlayerControllerSeekBar = rootView.findViewById(R.id.cover_player_controller_seek_bar);
    if (coverPlayerControllerSeekBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cover_player_controller_seek_bar));
    }
    TextView coverPlayerControllerTextViewCurrTime = rootView.findViewById(R.id.cover_player_controller_text_view_curr_time);
    if (coverPlayerControllerTextViewCurrTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cover_player_controller_text_view_curr_time));
    }
    TextView coverPlayerControllerTextViewTotalTime = rootView.findViewById(R.id.cover_player_controller_text_view_total_time);
    if (coverPlayerControllerTextViewTotalTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cover_player_controller_text_view_total_time));
    }
    // The root itself must be a ConstraintLayout, or this cast throws ClassCastException; the cast
    // runs only after all five lookups have succeeded.
    return new BjyLayoutCoverPlayerControllerBinding((ConstraintLayout) rootView, coverPlayerControllerImageViewPlayState, coverPlayerControllerImageViewPlayZoom, coverPlayerControllerSeekBar, coverPlayerControllerTextViewCurrTime, coverPlayerControllerTextViewTotalTime);
  }
}
