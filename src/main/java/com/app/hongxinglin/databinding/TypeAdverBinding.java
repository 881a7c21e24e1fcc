/*
 * Inflates or binds a layout with a LinearLayout root that holds one ShapeableImageView. inflate
 * creates the view tree and optionally adds it to a parent, then hands the root to bind. bind
 * finds the image by id, or throws a NullPointerException naming the missing id.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuiee.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class TypeAdverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  public TypeAdverBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeAdverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view.
    // Attaching is then done only when requested, and parent must be non-null in that case.
    View root = inflater.inflate(com.baijiayun.liveuiee.R.layout.type_adver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing img id fails here
    // too.
    return bind(root);
  }

  @NonNull
  public static TypeAdverBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so after a break id is always R.id.img.
    missingId: {
      id = R.id.img;
      ShapeableImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root is cast only after img is found, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TypeAdverBinding((LinearLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
