/*
 * Resolves the five child views of a LinearLayout item root in one pass and stores them in final
 * fields. bind is the only way to build an instance, and it either returns a binding with every
 * field set or throws. getRoot returns the root that was passed to bind.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;

import com.baijiayun.liveuibase.R;

/**
 * Binding for a post of the image-text live list: the host's avatar and name, the time, the text and the pictures.
 */
public final class BjyBaseItemLinearGraphicContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView itemPublishContent;

  @NonNull
  public final TextView itemPublishTime;

  @NonNull
  public final ImageView itemPublisherAvatar;

  @NonNull
  public final TextView itemPublisherName;

  /**
   * Private, so each instance comes from bind, which has already rejected null views.
   */
  private BjyBaseItemLinearGraphicContentBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexboxLayout, @NonNull TextView itemPublishContent, @NonNull TextView itemPublishTime, @NonNull ImageView itemPublisherAvatar, @NonNull TextView itemPublisherName) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.itemPublishContent = itemPublishContent;
    this.itemPublishTime = itemPublishTime;
    this.itemPublisherAvatar = itemPublisherAvatar;
    this.itemPublisherName = itemPublisherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseItemLinearGraphicContentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure path after the block knows which id was being
    // searched.
    int id;
    // A break from any null check skips the return and lands on the error path. The label and the
    // String local of the same name live in separate namespaces.
    missingId: {
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.item_publish_content;
      TextView itemPublishContent = rootView.findViewById(id);
      if (itemPublishContent == null) {
        break missingId;
      }

      id = R.id.item_publish_time;
      TextView itemPublishTime = rootView.findViewById(id);
      if (itemPublishTime == null) {
        break missingId;
      }

      id = R.id.item_publisher_avatar;
      ImageView itemPublisherAvatar = rootView.findViewById(id);
      if (itemPublisherAvatar == null) {
        break missingId;
      }

      id = R.id.item_publisher_name;
      TextView itemPublisherName = rootView.findViewById(id);
      if (itemPublisherName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BjyBaseItemLinearGraphicContentBinding((LinearLayout) rootView, flexboxLayout, itemPublishContent, itemPublishTime, itemPublisherAvatar, itemPublisherName);
    }
    // Only the first missing view in lookup order is reported. For example, a missing
    // flexbox_layout hides any later gaps, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
