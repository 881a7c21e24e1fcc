/*
 * Binds activity_zhuanti_detail: a LinearLayout root, an included player layout wrapped as
 * LayoutSuperPlayerBinding, a content LinearLayout, a RecyclerView and a TextView. bind looks up
 * the four views in order and throws a NullPointerException naming the first one it cannot find.
 * It builds the binding only when all four are found. inflate always hands bind the inflated root,
 * never the parent.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binding for the topic detail: the player on top, then the content (the video tiles and the notes).
 */
public final class ActivityZhuantiDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The included player, reached through its own binding, so its children come from
   * LayoutSuperPlayerBinding.bind.
   */
  @NonNull
  public final LayoutSuperPlayerBinding layoutPlayer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCarefulMatter;

  public ActivityZhuantiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSuperPlayerBinding layoutPlayer, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCarefulMatter) {
    this.rootView = rootView;
    this.layoutPlayer = layoutPlayer;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.tvCarefulMatter = tvCarefulMatter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuantiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent to attach to and none whose LayoutParams could size the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuantiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent, while bind needs
    // the inflated root. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zhuanti_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuantiDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently looked up, so the throw still names the view that was not found. For
    // example, a layout without tv_careful_matter passes three checks and fails the fourth with
    // that name.
    int id;
    // Each break missingId skips the rest of the block, the return included, and continues at the
    // resource lookup below.
    missingId: {
      id = R.id.layout_player;
      // Looked up as a plain View because it is passed on to LayoutSuperPlayerBinding.bind rather
      // than stored directly.
      View layoutPlayer = rootView.findViewById(id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_careful_matter;
      TextView tvCarefulMatter = rootView.findViewById(id);
      if (tvCarefulMatter == null) {
        break missingId;
      }

      // Reached only after all four checks passed.
      return new ActivityZhuantiDetailBinding((LinearLayout) rootView,
          LayoutSuperPlayerBinding.bind(layoutPlayer), layoutContent, recyclerView, tvCarefulMatter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
