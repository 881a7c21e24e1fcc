/*
 * Binds activity_zhuanyeban: a LinearLayout root with a RecyclerView and a TagFlowLayout. bind
 * checks both views by id in order and throws a NullPointerException naming the first one absent.
 * inflate either leaves the root detached or adds it to the given parent before binding.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for the professional class: the list of classes on the left, the tags of the chosen one
 * on the right.
 */
public final class ActivityZhuanyebanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as TagFlowLayout, so a layout that places another view type under flow_layout fails the
   * cast in bind.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  public ActivityZhuanyebanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TagFlowLayout flowLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuanyebanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and its layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuanyebanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate keeps the returned view the root rather than the parent. addView
    // attaches it only when attachToParent is true, and then a non-null parent is required.
    View root = inflater.inflate(R.layout.activity_zhuanyeban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuanyebanBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it tells the throw which view was absent.
    int id;
    // A break leaves this block for the throw below; reaching the return needs both views present.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      return new ActivityZhuanyebanBinding((LinearLayout) rootView, recyclerView, flowLayout);
    }
    // Turns the numeric id into its resource name, for example one ending in id/flow_layout when
    // only the flow layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
