/*
 * Binds the message send dialog layout, which has an emoji icon, a send button, an emoji frame, a
 * MsgEditText input and a picture icon under a LinearLayout root. Both inflate overloads hand the
 * new view to bind. bind looks up the five children in the same order as the fields. It then
 * either returns a binding holding them or throws a NullPointerException naming the first one not
 * found. Callers reach the views through the public final fields, and getRoot returns the inflated
 * LinearLayout.
 */
package com.baijiayun.liveuiee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.widgets.chat.MsgEditText;
import com.baijiayun.liveuiee.R;

/**
 * All fields are assigned once by the private constructor, so a binding keeps the views that were
 * present when bind ran.
 */
public final class HxlLiveEeMessageSendDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dialogMessageEmoji;

  @NonNull
  public final AppCompatButton dialogMessageSendBtn;

  @NonNull
  public final FrameLayout dialogMessageSendEmoji;

  @NonNull
  public final MsgEditText dialogMessageSendEt;

  @NonNull
  public final AppCompatImageView dialogMessageSendPic;

  private HxlLiveEeMessageSendDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dialogMessageEmoji, @NonNull AppCompatButton dialogMessageSendBtn,
      @NonNull FrameLayout dialogMessageSendEmoji, @NonNull MsgEditText dialogMessageSendEt,
      @NonNull AppCompatImageView dialogMessageSendPic) {
    this.rootView = rootView;
    this.dialogMessageEmoji = dialogMessageEmoji;
    this.dialogMessageSendBtn = dialogMessageSendBtn;
    this.dialogMessageSendEmoji = dialogMessageSendEmoji;
    this.dialogMessageSendEt = dialogMessageSendEt;
    this.dialogMessageSendPic = dialogMessageSendPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxlLiveEeMessageSendDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are derived for the root, so a caller that
    // attaches it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxlLiveEeMessageSendDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and the root is added below in a single addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hxl_live_ee_message_send_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxlLiveEeMessageSendDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and falls to the throw. The label and the
    // later String share a name, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.dialog_message_emoji;
      AppCompatImageView dialogMessageEmoji = rootView.findViewById(id);
      if (dialogMessageEmoji == null) {
        break missingId;
      }

      id = R.id.dialog_message_send_btn;
      AppCompatButton dialogMessageSendBtn = rootView.findViewById(id);
      if (dialogMessageSendBtn == null) {
        break missingId;
      }

      id = R.id.dialog_message_send_emoji;
      FrameLayout dialogMessageSendEmoji = rootView.findViewById(id);
      if (dialogMessageSendEmoji == null) {
        break missingId;
      }

      id = R.id.dialog_message_send_et;
      // findViewById is generic, so a view with this id but of another class shows up as a
      // ClassCastException on this assignment, not as null.
      MsgEditText dialogMessageSendEt = rootView.findViewById(id);
      if (dialogMessageSendEt == null) {
        break missingId;
      }

      id = R.id.dialog_message_send_pic;
      AppCompatImageView dialogMessageSendPic = rootView.findViewById(id);
      if (dialogMessageSendPic == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; otherwise it throws
      // ClassCastException instead of the missing-view error.
      return new HxlLiveEeMessageSendDialogFragmentBinding((LinearLayout) rootView,
          dialogMessageEmoji, dialogMessageSendBtn, dialogMessageSendEmoji, dialogMessageSendEt,
          dialogMessageSendPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
