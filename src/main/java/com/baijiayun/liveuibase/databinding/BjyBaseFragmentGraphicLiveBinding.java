/*
 * Finds each named child of a LinearLayout root once and keeps it in a final field, so callers
 * reach these views without repeating lookups. Instances come only from bind, which checks that
 * all eight views are present before it calls the private constructor. getRoot hands back the same
 * root object that bind received.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.baijiayun.liveuibase.R;

/**
 * Binding for the image-text live panel: order and layout toggles, the post list in its refresh layout, the empty state.
 */
public final class BjyBaseFragmentGraphicLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower LinearLayout type; it is the exact
   * view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView graphicContentRecycler;

  @NonNull
  public final ImageView graphicNoContentIv;

  @NonNull
  public final TextView graphicNoContentTv;

  @NonNull
  public final ImageView placeIv;

  @NonNull
  public final TextView placeTv;

  @NonNull
  public final ImageView sequenceIv;

  @NonNull
  public final TextView sequenceTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so bind is the only way to build a binding, and bind has already rejected every null
   * view before it gets here.
   */
  private BjyBaseFragmentGraphicLiveBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView graphicContentRecycler, @NonNull ImageView graphicNoContentIv, @NonNull TextView graphicNoContentTv, @NonNull ImageView placeIv, @NonNull TextView placeTv, @NonNull ImageView sequenceIv, @NonNull TextView sequenceTv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.graphicContentRecycler = graphicContentRecycler;
    this.graphicNoContentIv = graphicNoContentIv;
    this.graphicNoContentTv = graphicNoContentTv;
    this.placeIv = placeIv;
    this.placeTv = placeTv;
    this.sequenceIv = sequenceIv;
    this.sequenceTv = sequenceTv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseFragmentGraphicLiveBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails it still holds the resource id of the view
    // that was not found.
    int id;
    // A failed null check breaks out of this labeled block, so only the path that finds all eight
    // views reaches the return inside it. The String local named missingId further down does not
    // clash with this label, because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.graphic_content_recycler;
      RecyclerView graphicContentRecycler = rootView.findViewById(id);
      if (graphicContentRecycler == null) {
        break missingId;
      }

      id = R.id.graphic_no_content_iv;
      ImageView graphicNoContentIv = rootView.findViewById(id);
      if (graphicNoContentIv == null) {
        break missingId;
      }

      id = R.id.graphic_no_content_tv;
      TextView graphicNoContentTv = rootView.findViewById(id);
      if (graphicNoContentTv == null) {
        break missingId;
      }

      id = R.id.place_iv;
      ImageView placeIv = rootView.findViewById(id);
      if (placeIv == null) {
        break missingId;
      }

      id = R.id.place_tv;
      TextView placeTv = rootView.findViewById(id);
      if (placeTv == null) {
        break missingId;
      }

      id = R.id.sequence_iv;
      ImageView sequenceIv = rootView.findViewById(id);
      if (sequenceIv == null) {
        break missingId;
      }

      id = R.id.sequence_tv;
      TextView sequenceTv = rootView.findViewById(id);
      if (sequenceTv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a LinearLayout, even
      // after every child has been found.
      return new BjyBaseFragmentGraphicLiveBinding((LinearLayout) rootView, graphicContentRecycler, graphicNoContentIv, graphicNoContentTv, placeIv, placeTv, sequenceIv, sequenceTv, smartRefreshLayout);
    }
    // Reached only by a break. For example, if place_iv and sequence_tv are both absent, the
    // search stops at place_iv, and the message names only that id because it is the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
