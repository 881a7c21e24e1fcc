/*
 * Wraps the chat text row, whose layout root is itself the HxlChatMessageView, so getRoot and
 * chatMessageContent return the same view.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;
import com.ixrazo.baijiayun.live.ui.base.widget.HxlChatMessageView;

public final class HxlRoomChatItemTextBinding implements ViewBinding {
  @NonNull
  private final HxlChatMessageView rootView;

  @NonNull
  public final HxlChatMessageView chatMessageContent;

  private HxlRoomChatItemTextBinding(@NonNull HxlChatMessageView rootView,
      @NonNull HxlChatMessageView chatMessageContent) {
    this.rootView = rootView;
    this.chatMessageContent = chatMessageContent;
  }

  @Override
  @NonNull
  public HxlChatMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HxlRoomChatItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the row gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxlRoomChatItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters still apply, then adds the view
    // only when asked; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.hxl_room_chat_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxlRoomChatItemTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed; a root that is not an HxlChatMessageView fails here with
    // ClassCastException.
    HxlChatMessageView chatMessageContent = (HxlChatMessageView) rootView;

    return new HxlRoomChatItemTextBinding((HxlChatMessageView) rootView, chatMessageContent);
  }
}
