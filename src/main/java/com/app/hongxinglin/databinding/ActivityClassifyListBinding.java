/*
 * Holds typed references to the root of activity_classify_list and its six child views. inflate
 * always inflates unattached and adds the root to the parent only when attachToParent is true.
 * bind then casts the root and looks up each view by id, handing them to the constructor in a
 * fixed order.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binding for the header of the category course list: the sort, category and course-type filters
 * (tv1, tv2, tv3) with the names of their choices.
 */
public final class ActivityClassifyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout tv1;

  @NonNull
  public final LinearLayout tv2;

  @NonNull
  public final LinearLayout tv3;

  @NonNull
  public final TextView tvSortName;

  @NonNull
  public final TextView tvClassifyName;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Public, so a caller holding these views already can build the binding without inflating.
   */
  public ActivityClassifyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tv1,
      @NonNull LinearLayout tv2, @NonNull LinearLayout tv3, @NonNull TextView tvSortName,
      @NonNull TextView tvClassifyName, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvSortName = tvSortName;
    this.tvClassifyName = tvClassifyName;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root itself, sized by the parent's
    // LayoutParams. addView below attaches it only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_classify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyListBinding bind(@NonNull View rootView) {
    // Ids go to constructor parameters by position: tv_1, tv_2 and tv_3 to tv1, tv2 and tv3, then
    // tv_sort_name, tv_classify_name and tv_type_name to the three name fields. Reordering either
    // list pairs a field with the wrong view.
    return new ActivityClassifyListBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_1),
        rootView.findViewById(R.id.tv_2), rootView.findViewById(R.id.tv_3),
        rootView.findViewById(R.id.tv_sort_name), rootView.findViewById(R.id.tv_classify_name),
        rootView.findViewById(R.id.tv_type_name));
  }
}
