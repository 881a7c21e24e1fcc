/*
 * Binds a header layout with a FrameLayout root by finding six child views by id, in the same
 * order as the sibling header binding. The first id with no matching view stops bind and is
 * reported by resource name in a NullPointerException. The resulting object exposes the root, the
 * image view found under the back id and the name text view. The back_layout, text_view, title and
 * tv_subTitle views must still be present for bind to succeed, even though they are not kept.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuiee.R;

public final class LayoutHeaderTransBindingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTv;

  /**
   * Of the seven views passed in, only rootView, imageView and nameTv are stored.
   */
  public LayoutHeaderTransBindingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull ImageView imageView, @NonNull TextView nameTv,
      @NonNull TextView textView, @NonNull TextView title, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTransBindingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it holds the id that
    // was not found.
    missingId: {
      id = R.id.back_layout;
      FrameLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back;
      // The view found under R.id.back is exposed as imageView, so code using this class reads the
      // back image through that field.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a non-FrameLayout root fails with
      // ClassCastException only when no id is missing.
      return new LayoutHeaderTransBindingBinding((FrameLayout) rootView, backLayout, imageView,
          nameTv, textView, title, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
