/*
 * Binds the announcement dialog layout's views to typed fields, so callers reach them without
 * their own lookups. A caller either uses inflate, which builds the layout and hands its root to
 * bind, or calls bind on a root inflated elsewhere. Both paths end in the private constructor,
 * which only stores the views. bind checks all eight child views before any binding object exists,
 * so a constructed binding never holds a null field.
 */
package com.baijiayun.liveuiee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuiee.R;

public final class BjyEeDialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView announcementExit;

  @NonNull
  public final FrameLayout flAnnouncement;

  @NonNull
  public final RelativeLayout rlAnnouncementContainer;

  @NonNull
  public final TextView tvAnnouncementEditButton;

  @NonNull
  public final TextView tvAnnouncementEditCancel;

  @NonNull
  public final ConstraintLayout tvAnnouncementEditLayout;

  @NonNull
  public final TextView tvAnnouncementEditSend;

  @NonNull
  public final TextView tvAnnouncementTitle;

  private BjyEeDialogAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView announcementExit, @NonNull FrameLayout flAnnouncement,
      @NonNull RelativeLayout rlAnnouncementContainer, @NonNull TextView tvAnnouncementEditButton,
      @NonNull TextView tvAnnouncementEditCancel,
      @NonNull ConstraintLayout tvAnnouncementEditLayout, @NonNull TextView tvAnnouncementEditSend,
      @NonNull TextView tvAnnouncementTitle) {
    this.rootView = rootView;
    this.announcementExit = announcementExit;
    this.flAnnouncement = flAnnouncement;
    this.rlAnnouncementContainer = rlAnnouncementContainer;
    this.tvAnnouncementEditButton = tvAnnouncementEditButton;
    this.tvAnnouncementEditCancel = tvAnnouncementEditCancel;
    this.tvAnnouncementEditLayout = tvAnnouncementEditLayout;
    this.tvAnnouncementEditSend = tvAnnouncementEditSend;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyEeDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container;
    // the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyEeDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind can look up views under it; a non-null parent still lets the inflater
    // build layout params for the root.
    View root = inflater.inflate(R.layout.bjy_ee_dialog_announcement, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, so attachToParent true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyEeDialogAnnouncementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID of the
    // first view in this order that is missing; later views are not looked up.
    missingId: {
      id = R.id.announcement_exit;
      AppCompatImageView announcementExit = rootView.findViewById(id);
      if (announcementExit == null) {
        break missingId;
      }

      id = R.id.fl_announcement;
      FrameLayout flAnnouncement = rootView.findViewById(id);
      if (flAnnouncement == null) {
        break missingId;
      }

      id = R.id.rl_announcement_container;
      RelativeLayout rlAnnouncementContainer = rootView.findViewById(id);
      if (rlAnnouncementContainer == null) {
        break missingId;
      }

      id = R.id.tv_announcement_edit_button;
      TextView tvAnnouncementEditButton = rootView.findViewById(id);
      if (tvAnnouncementEditButton == null) {
        break missingId;
      }

      id = R.id.tv_announcement_edit_cancel;
      TextView tvAnnouncementEditCancel = rootView.findViewById(id);
      if (tvAnnouncementEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_announcement_edit_layout;
      ConstraintLayout tvAnnouncementEditLayout = rootView.findViewById(id);
      if (tvAnnouncementEditLayout == null) {
        break missingId;
      }

      id = R.id.tv_announcement_edit_send;
      TextView tvAnnouncementEditSend = rootView.findViewById(id);
      if (tvAnnouncementEditSend == null) {
        break missingId;
      }

      id = R.id.tv_announcement_title;
      TextView tvAnnouncementTitle = rootView.findViewById(id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new BjyEeDialogAnnouncementBinding((LinearLayout) rootView, announcementExit,
          flAnnouncement, rlAnnouncementContainer, tvAnnouncementEditButton,
          tvAnnouncementEditCancel, tvAnnouncementEditLayout, tvAnnouncementEditSend,
          tvAnnouncementTitle);
    }
    // Turns the numeric ID into its full resource name for the message, in the form
    // package:id/entry, for example one ending in id/tv_announcement_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
