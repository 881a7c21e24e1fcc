/*
 * Binds an avatar, a name and a vote count under a LinearLayout root. bind fails fast with
 * NullPointerException naming the first missing id; otherwise it returns a binding with all three
 * views set.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

/** View binding of R.layout.bjy_base_layout_pk_result. */
public final class BjyBaseLayoutPkResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView usernameTv;

  @NonNull
  public final TextView voteCountTv;

  /**
   * Reached only from bind, after every view has been found.
   */
  private BjyBaseLayoutPkResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv, @NonNull TextView usernameTv, @NonNull TextView voteCountTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.usernameTv = usernameTv;
    this.voteCountTv = voteCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLayoutPkResultBinding bind(@NonNull View rootView) {
    // The order of lookups decides which id the error names: avatar_iv first, then username_tv,
    // then vote_count_tv.
    ImageView avatarIv = rootView.findViewById(R.id.avatar_iv);
    if (avatarIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar_iv));
    }
    TextView usernameTv = rootView.findViewById(R.id.username_tv);
    if (usernameTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.username_tv));
    }
    TextView voteCountTv = rootView.findViewById(R.id.vote_count_tv);
    if (voteCountTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vote_count_tv));
    }
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new BjyBaseLayoutPkResultBinding((LinearLayout) rootView, avatarIv, usernameTv, voteCountTv);
  }
}
