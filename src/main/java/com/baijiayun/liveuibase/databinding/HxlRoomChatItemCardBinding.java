/*
 * Holds typed references to the image and three text views in the hxl_room_chat_item_card layout,
 * rooted at a RelativeLayout. inflate loads the layout, attaches it to parent only on request, and
 * delegates to bind. bind resolves iv_curriculum, tv_curriculum, tv_scribing_price and
 * tv_sell_price in turn and fails on the first one absent. The image is typed as
 * AppCompatImageView, so the view under that id must be of that type or a subclass.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

public final class HxlRoomChatItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCurriculum;

  @NonNull
  public final TextView tvCurriculum;

  @NonNull
  public final TextView tvScribingPrice;

  @NonNull
  public final TextView tvSellPrice;

  private HxlRoomChatItemCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCurriculum, @NonNull TextView tvCurriculum,
      @NonNull TextView tvScribingPrice, @NonNull TextView tvSellPrice) {
    this.rootView = rootView;
    this.ivCurriculum = ivCurriculum;
    this.tvCurriculum = tvCurriculum;
    this.tvScribingPrice = tvScribingPrice;
    this.tvSellPrice = tvSellPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxlRoomChatItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxlRoomChatItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root matching layout params; adding to it happens
    // separately below.
    View root = inflater.inflate(R.layout.hxl_room_chat_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxlRoomChatItemCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order, and id is updated before each so a break carries the id of the
    // view that was not found.
    missingId: {
      id = R.id.iv_curriculum;
      // findViewById takes its type from this assignment, so a different view type under this id
      // fails with ClassCastException instead of the missing-view error.
      AppCompatImageView ivCurriculum = rootView.findViewById(id);
      if (ivCurriculum == null) {
        break missingId;
      }

      id = R.id.tv_curriculum;
      TextView tvCurriculum = rootView.findViewById(id);
      if (tvCurriculum == null) {
        break missingId;
      }

      id = R.id.tv_scribing_price;
      TextView tvScribingPrice = rootView.findViewById(id);
      if (tvScribingPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      return new HxlRoomChatItemCardBinding((RelativeLayout) rootView, ivCurriculum, tvCurriculum,
          tvScribingPrice, tvSellPrice);
    }
    // Reached only through a break; resolves the stored id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
