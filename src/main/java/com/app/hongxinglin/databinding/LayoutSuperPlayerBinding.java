/*
 * Binds a player layout with a FrameLayout root to its video player view and two image views. bind
 * casts the root first, then looks up three ids in order: main_back_image, main_play_image and
 * super_vod_player. The first id with no matching view ends the search and is reported by resource
 * name in a NullPointerException. Only the root and the HxlSuperPlayerView are kept as fields.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuiee.R;
import com.app.hongxinglin.view.player.HxlSuperPlayerView;

public final class LayoutSuperPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HxlSuperPlayerView superVodPlayer;

  /**
   * main is the same view as rootView in bind, and neither it nor the two image views are stored.
   */
  public LayoutSuperPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull ImageView mainBackImage, @NonNull ImageView mainPlayImage,
      @NonNull HxlSuperPlayerView superVodPlayer) {
    this.rootView = rootView;
    this.superVodPlayer = superVodPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing id can be reported.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.main_back_image;
      ImageView mainBackImage = rootView.findViewById(id);
      if (mainBackImage == null) {
        break missingId;
      }

      id = R.id.main_play_image;
      ImageView mainPlayImage = rootView.findViewById(id);
      if (mainPlayImage == null) {
        break missingId;
      }

      id = R.id.super_vod_player;
      // findViewById infers HxlSuperPlayerView here, so a view under this id of another class
      // would fail with ClassCastException at this assignment.
      HxlSuperPlayerView superVodPlayer = rootView.findViewById(id);
      if (superVodPlayer == null) {
        break missingId;
      }

      return new LayoutSuperPlayerBinding((FrameLayout) rootView, main, mainBackImage,
          mainPlayImage, superVodPlayer);
    }
    // Reached only through a break, so id is the last id assigned, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
