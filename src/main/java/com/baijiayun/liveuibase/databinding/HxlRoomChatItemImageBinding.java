/*
 * Wraps the hxl_room_chat_item_image layout, whose root is itself the single AppCompatImageView,
 * so no child lookup is needed. bind casts the root and stores it as both rootView and
 * itemChatImage, which therefore refer to the same view.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

public final class HxlRoomChatItemImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView itemChatImage;

  private HxlRoomChatItemImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView itemChatImage) {
    this.rootView = rootView;
    this.itemChatImage = itemChatImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HxlRoomChatItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxlRoomChatItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches, so attachToParent true with a null parent throws from addView
    // below.
    View root = inflater.inflate(R.layout.hxl_room_chat_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxlRoomChatItemImageBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and yield a binding holding null,
    // since no findViewById call runs on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView itemChatImage = (AppCompatImageView) rootView;

    return new HxlRoomChatItemImageBinding((AppCompatImageView) rootView, itemChatImage);
  }
}
