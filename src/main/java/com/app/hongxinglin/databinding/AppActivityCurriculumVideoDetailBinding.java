/*
 * Gives typed access to a view tree whose LinearLayout root contains a coordinator, a cover image,
 * a player, three text views and two included sub-layouts, each sub-layout held as its own
 * binding. inflate builds the tree and hands it to bind, while a caller that already has a tree
 * can call bind directly. bind resolves the child ids in a fixed order and either returns a
 * populated instance or throws a NullPointerException naming the first id it did not find. The
 * constructor sets the final fields once, so a binding keeps the same views for its whole
 * lifetime.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.view.player.HxlSuperPlayerView;
import com.baijiayun.liveuiee.R;

public final class AppActivityCurriculumVideoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LayoutContentBottomBarBinding lin;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LayoutHeaderDetailBindingBinding llHeader;

  @NonNull
  public final HxlSuperPlayerView player;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  public AppActivityCurriculumVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout fragContainer,
      @NonNull ImageView ivCover, @NonNull LayoutContentBottomBarBinding lin,
      @NonNull LinearLayout llContent, @NonNull LayoutHeaderDetailBindingBinding llHeader,
      @NonNull HxlSuperPlayerView player, @NonNull TextView tvContent, @NonNull TextView tvPrice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.ivCover = ivCover;
    this.lin = lin;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.player = player;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCurriculumVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCurriculumVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without attaching the root. Attaching is left to the addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(2131493022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCurriculumVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      // frag_container is required: if the tree lacks it, bind throws naming that id before the
      // remaining views are searched.
      id = R.id.frag_container;
      FrameLayout fragContainer = rootView.findViewById(id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lin;
      View lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }
      // The root view of the included layout is wrapped in its own binding type, and that binding
      // is what the lin field exposes.
      LayoutContentBottomBarBinding binding_lin = LayoutContentBottomBarBinding.bind(lin);

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_header;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      LayoutHeaderDetailBindingBinding binding_llHeader = LayoutHeaderDetailBindingBinding.bind(llHeader);

      id = R.id.player;
      HxlSuperPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = 2131298426;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a precondition of bind, and any other root type throws
      // ClassCastException here after every child lookup has succeeded.
      return new AppActivityCurriculumVideoDetailBinding((LinearLayout) rootView, coordinator,
          fragContainer, ivCover, binding_lin, llContent, binding_llHeader, player, tvContent,
          tvPrice, tvTime);
    }
    // This line runs only after a lookup breaks out of the block, and id still holds that lookup's
    // id. For example, if iv_cover is absent the message names iv_cover, and views later in the
    // order are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
