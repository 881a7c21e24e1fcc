/*
 * Holds typed references to the thirteen views of the chat list fragment layout, whose root is a
 * RelativeLayout. inflate creates the layout and bind walks the tree with findViewById, requiring
 * every view; the first absent id aborts with a NullPointerException naming it. The binding only
 * stores references and runs no logic of its own, so any view wiring is left to the caller.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;
import com.ixrazo.baijiayun.live.ui.base.widget.HeartLayout;

public final class HxlRoomChatListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChatPad;

  @NonNull
  public final LinearLayout chatInputLl;

  @NonNull
  public final TextView chatNoMessageTv;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final HeartLayout heartLayout;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RecyclerView link3RecyclerView;

  @NonNull
  public final LinearLayout llChatPad;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendMessageBtn;

  @NonNull
  public final TextView tvChatPad;

  @NonNull
  public final ImageView tvHxlCart;

  @NonNull
  public final TextView tvNewMessage;

  /**
   * Private, so instances come only from bind, which has already checked that none of the child
   * views is null.
   */
  private HxlRoomChatListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbChatPad, @NonNull LinearLayout chatInputLl,
      @NonNull TextView chatNoMessageTv, @NonNull RecyclerView chatRecyclerView,
      @NonNull HeartLayout heartLayout, @NonNull ImageView ivLike,
      @NonNull RecyclerView link3RecyclerView, @NonNull LinearLayout llChatPad,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView sendMessageBtn,
      @NonNull TextView tvChatPad, @NonNull ImageView tvHxlCart, @NonNull TextView tvNewMessage) {
    this.rootView = rootView;
    this.cbChatPad = cbChatPad;
    this.chatInputLl = chatInputLl;
    this.chatNoMessageTv = chatNoMessageTv;
    this.chatRecyclerView = chatRecyclerView;
    this.heartLayout = heartLayout;
    this.ivLike = ivLike;
    this.link3RecyclerView = link3RecyclerView;
    this.llChatPad = llChatPad;
    this.refreshLayout = refreshLayout;
    this.sendMessageBtn = sendMessageBtn;
    this.tvChatPad = tvChatPad;
    this.tvHxlCart = tvHxlCart;
    this.tvNewMessage = tvNewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxlRoomChatListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxlRoomChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout parameters; attaching happens
    // below, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.hxl_room_chat_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxlRoomChatListFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break, the code below knows which view was
    // absent.
    int id;
    // Each lookup sets id before searching; the first null result breaks out of this block,
    // skipping the constructor call. Lookups run in the order listed, so with two views absent
    // only the earlier one is reported.
    missingId: {
      id = R.id.cb_chat_pad;
      // findViewById searches the root and its descendants, so these views may sit at any depth
      // below the root.
      CheckBox cbChatPad = rootView.findViewById(id);
      if (cbChatPad == null) {
        break missingId;
      }

      id = R.id.chat_input_ll;
      LinearLayout chatInputLl = rootView.findViewById(id);
      if (chatInputLl == null) {
        break missingId;
      }

      id = R.id.chat_no_message_tv;
      TextView chatNoMessageTv = rootView.findViewById(id);
      if (chatNoMessageTv == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = rootView.findViewById(id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      HeartLayout heartLayout = rootView.findViewById(id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.link3_recycler_view;
      RecyclerView link3RecyclerView = rootView.findViewById(id);
      if (link3RecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_chat_pad;
      LinearLayout llChatPad = rootView.findViewById(id);
      if (llChatPad == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      TextView sendMessageBtn = rootView.findViewById(id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.tv_chat_pad;
      TextView tvChatPad = rootView.findViewById(id);
      if (tvChatPad == null) {
        break missingId;
      }

      id = R.id.tv_hxl_cart;
      ImageView tvHxlCart = rootView.findViewById(id);
      if (tvHxlCart == null) {
        break missingId;
      }

      id = R.id.tv_new_message;
      TextView tvNewMessage = rootView.findViewById(id);
      if (tvNewMessage == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException.
      return new HxlRoomChatListFragmentBinding((RelativeLayout) rootView, cbChatPad, chatInputLl,
          chatNoMessageTv, chatRecyclerView, heartLayout, ivLike, link3RecyclerView, llChatPad,
          refreshLayout, sendMessageBtn, tvChatPad, tvHxlCart, tvNewMessage);
    }
    // Example: if chat_input_ll is absent, id still equals R.id.chat_input_ll, and getResourceName
    // turns it into its full package:id/chat_input_ll name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
