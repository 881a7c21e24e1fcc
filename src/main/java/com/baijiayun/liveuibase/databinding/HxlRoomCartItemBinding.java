/*
 * Exposes the image and three text views of one hxl_room_cart_item layout under a RelativeLayout
 * root. Either inflate overload leads to bind, which resolves iv_curriculum, tv_buy,
 * tv_curriculum_name and tv_price by id in that order. The binding is built only when all four are
 * found; otherwise bind throws NullPointerException naming the first missing id.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

public final class HxlRoomCartItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCurriculum;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCurriculumName;

  @NonNull
  public final TextView tvPrice;

  private HxlRoomCartItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCurriculum,
      @NonNull TextView tvBuy, @NonNull TextView tvCurriculumName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCurriculum = ivCurriculum;
    this.tvBuy = tvBuy;
    this.tvCurriculumName = tvCurriculumName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxlRoomCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxlRoomCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to create the root's layout params; the root joins the parent on
    // the next line, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.hxl_room_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxlRoomCartItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id already set to the id just tried, so the code after
    // the block knows which view was absent.
    missingId: {
      id = R.id.iv_curriculum;
      ImageView ivCurriculum = rootView.findViewById(id);
      if (ivCurriculum == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_name;
      TextView tvCurriculumName = rootView.findViewById(id);
      if (tvCurriculumName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's root type and is reached only when every
      // lookup above returned a view.
      return new HxlRoomCartItemBinding((RelativeLayout) rootView, ivCurriculum, tvBuy, tvCurriculumName,
          tvPrice);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
