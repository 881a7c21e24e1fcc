/*
 * Binds the type_banner_item layout, a FrameLayout root holding one Banner found by the
 * banner_alias id. inflate creates the tree detached from its parent and adds it only when
 * attachToParent is true. bind then does the lookup and throws with the id's resource name when
 * the banner is absent.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.youth.banner.Banner;

/**
 * Binding of type_banner_item, the home banner: the carousel in its frame.
 */
public final class TypeBannerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner bannerAlias;

  public TypeBannerItemBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerAlias) {
    this.rootView = rootView;
    this.bannerAlias = bannerAlias;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding afterwards means the returned binding's root is the inflated
    // layout, never the parent, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.type_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_alias;
      Banner bannerAlias = rootView.findViewById(id);
      if (bannerAlias == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; any other root throws
      // ClassCastException.
      return new TypeBannerItemBinding((FrameLayout) rootView, bannerAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
