/*
 * Gathers two sides of avatar, name and vote text, plus a PKView between them, from a LinearLayout
 * root into final fields. bind checks all seven views in a fixed order: the left side, then the
 * PKView, then the right side. It throws NullPointerException naming the first absent id, so a
 * binding it returns has every field set. getRoot returns the root that was given to bind.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.baijiayun.liveuibase.widgets.PKView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

/** View binding of R.layout.bjy_base_layout_pk. */
public final class BjyBaseLayoutPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftAvatarIv;

  @NonNull
  public final TextView leftUsernameTv;

  @NonNull
  public final TextView leftVoteTv;

  /**
   * Typed as the library's own PKView, so the layout must declare that class at pk_view. Any other
   * view type there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PKView pkView;

  @NonNull
  public final ImageView rightAvatarIv;

  @NonNull
  public final TextView rightUsernameTv;

  @NonNull
  public final TextView rightVoteTv;

  /**
   * Private; the fields are final and are set only here.
   */
  private BjyBaseLayoutPkBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftAvatarIv, @NonNull TextView leftUsernameTv, @NonNull TextView leftVoteTv, @NonNull PKView pkView, @NonNull ImageView rightAvatarIv, @NonNull TextView rightUsernameTv, @NonNull TextView rightVoteTv) {
    this.rootView = rootView;
    this.leftAvatarIv = leftAvatarIv;
    this.leftUsernameTv = leftUsernameTv;
    this.leftVoteTv = leftVoteTv;
    this.pkView = pkView;
    this.rightAvatarIv = rightAvatarIv;
    this.rightUsernameTv = rightUsernameTv;
    this.rightVoteTv = rightVoteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLayoutPkBinding bind(@NonNull View rootView) {
    // Lookups are scoped to rootView, so ids shared with other PK layouts resolve to this layout's
    // own views.
    ImageView leftAvatarIv = rootView.findViewById(R.id.left_avatar_iv);
    if (leftAvatarIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.left_avatar_iv));
    }
    TextView leftUsernameTv = rootView.findViewById(R.id.left_username_tv);
    if (leftUsernameTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.left_username_tv));
    }
    TextView leftVoteTv = rootView.findViewById(R.id.left_vote_tv);
    if (leftVoteTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.left_vote_tv));
    }
    PKView pkView = rootView.findViewById(R.id.pk_view);
    if (pkView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pk_view));
    }
    ImageView rightAvatarIv = rootView.findViewById(R.id.right_avatar_iv);
    if (rightAvatarIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.right_avatar_iv));
    }
    TextView rightUsernameTv = rootView.findViewById(R.id.right_username_tv);
    if (rightUsernameTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.right_username_tv));
    }
    TextView rightVoteTv = rootView.findViewById(R.id.right_vote_tv);
    if (rightVoteTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.right_vote_tv));
    }
    // Throws ClassCastException if the root is not a LinearLayout, after all seven children have
    // been found.
    return new BjyBaseLayoutPkBinding((LinearLayout) rootView, leftAvatarIv, leftUsernameTv, leftVoteTv, pkView, rightAvatarIv, rightUsernameTv, rightVoteTv);
  }
}
