/*
 * Holds the left and right avatar and name views of a LinearLayout root; unlike the PK layout
 * binding, it has no vote text and no PKView. bind checks the four ids in order and throws
 * NullPointerException for the first one that is absent, so a binding it returns has every field
 * set.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

/** View binding of R.layout.bjy_base_layout_pk_result_draw. */
public final class BjyBaseLayoutPkResultDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftAvatarIv;

  @NonNull
  public final TextView leftUsernameTv;

  @NonNull
  public final ImageView rightAvatarIv;

  @NonNull
  public final TextView rightUsernameTv;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private BjyBaseLayoutPkResultDrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftAvatarIv, @NonNull TextView leftUsernameTv, @NonNull ImageView rightAvatarIv, @NonNull TextView rightUsernameTv) {
    this.rootView = rootView;
    this.leftAvatarIv = leftAvatarIv;
    this.leftUsernameTv = leftUsernameTv;
    this.rightAvatarIv = rightAvatarIv;
    this.rightUsernameTv = rightUsernameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLayoutPkResultDrawBinding bind(@NonNull View rootView) {
    // These ids are the same ones that BjyBaseLayoutPkBinding looks up. Because findViewById
    // searches only under the given root, binding this layout never picks up views from that one,
    // as long as each binding gets its own root.
    ImageView leftAvatarIv = rootView.findViewById(R.id.left_avatar_iv);
    if (leftAvatarIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.left_avatar_iv));
    }
    TextView leftUsernameTv = rootView.findViewById(R.id.left_username_tv);
    if (leftUsernameTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.left_username_tv));
    }
    ImageView rightAvatarIv = rootView.findViewById(R.id.right_avatar_iv);
    if (rightAvatarIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.right_avatar_iv));
    }
    TextView rightUsernameTv = rootView.findViewById(R.id.right_username_tv);
    if (rightUsernameTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.right_username_tv));
    }
    // Throws ClassCastException if the root is not a LinearLayout, after all four lookups have
    // passed.
    return new BjyBaseLayoutPkResultDrawBinding((LinearLayout) rootView, leftAvatarIv, leftUsernameTv, rightAvatarIv, rightUsernameTv);
  }
}
