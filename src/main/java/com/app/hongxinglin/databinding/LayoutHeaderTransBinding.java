/*
 * Binds a header layout whose root is a FrameLayout by finding its child views by id in an already
 * inflated view tree. bind looks up six ids in a fixed order and stops at the first one it cannot
 * find. It reports that id by its resource name in a NullPointerException. On success it passes
 * every view to the constructor, which keeps only the root and the view found under text_view.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuiee.R;

public final class LayoutHeaderTransBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Receives all eight views, but only rootView and textView are stored in fields; the other
   * arguments end here.
   */
  public LayoutHeaderTransBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull FrameLayout rootLayout, @NonNull ImageView back, @NonNull TextView nameTv,
      @NonNull TextView textView, @NonNull TextView title, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTransBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the view that
    // was not found, and the code after the block uses that value.
    missingId: {
      id = R.id.back_layout;
      FrameLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails here
      // with ClassCastException after back_layout has been found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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

      // The root layout is passed both as the root and as its own view.
      return new LayoutHeaderTransBinding(rootLayout, backLayout, rootLayout, back, nameTv,
          textView, title, tvSubTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
