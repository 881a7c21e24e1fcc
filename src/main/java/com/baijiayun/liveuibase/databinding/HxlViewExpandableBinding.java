/*
 * Attaches the expandable text layout to a caller-given parent and binds its two TextViews,
 * tv_content and tv_expansion, found by id under that parent.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

public final class HxlViewExpandableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpansion;

  private HxlViewExpandableBinding(@NonNull View rootView, @NonNull TextView tvContent,
      @NonNull TextView tvExpansion) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvExpansion = tvExpansion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HxlViewExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added directly into it; getRoot later
    // returns this parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hxl_view_expandable, parent);
    // Binds on the parent, not on the inflated view, so lookups search everything under the parent
    // and the parent becomes the root.
    return bind(parent);
  }

  @NonNull
  public static HxlViewExpandableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expansion;
      TextView tvExpansion = rootView.findViewById(id);
      if (tvExpansion == null) {
        break missingId;
      }

      return new HxlViewExpandableBinding(rootView, tvContent, tvExpansion);
    }
    // Reached only after a break; id is the first of the two ids not found, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
