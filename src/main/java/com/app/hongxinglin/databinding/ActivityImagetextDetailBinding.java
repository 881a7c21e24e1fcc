/*
 * Groups the views of activity_imagetext_detail into a LinearLayout root, a recycler view and two
 * holders. TitleBar holds the right-hand text and the share image, and BottomBar holds two
 * LinearLayout sections. The static inflate is the only way to create one: it inflates with no
 * parent, and the private constructor looks up every view at once.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binding for the image-text lesson: the title bar (right text, share), the lesson's rows and the
 * bottom bar (discussion, catalogue).
 */
public final class ActivityImagetextDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Each view is looked up during construction and must have the type its field expects under
   * root, or the cast throws ClassCastException.
   */
  private ActivityImagetextDetailBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    // tv_right goes to tvRight and share to ivShare; discuss and column below go to llDiscuss and
    // llColumn.
    this.titleBar = new TitleBar(root.findViewById(R.id.tv_right), root.findViewById(R.id.share));
    this.recyclerView = root.findViewById(R.id.recyclerView);
    this.bottomBar = new BottomBar(root.findViewById(R.id.discuss), root.findViewById(R.id.column));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagetextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is never attached here and its layout_ attributes get no
    // LayoutParams.
    return new ActivityImagetextDetailBinding(inflater.inflate(R.layout.activity_imagetext_detail, null, false));
  }

  /**
   * Its constructor is package-private, so only code in this package builds one; here that is the
   * enclosing binding.
   */
  public static final class TitleBar {
    @NonNull
    public final TextView tvRight;

    @NonNull
    public final ImageView ivShare;

    TitleBar(@NonNull TextView tvRight, @NonNull ImageView ivShare) {
      this.tvRight = tvRight;
      this.ivShare = ivShare;
    }
  }

  /**
   * Same pattern for the two sections of the bottom bar.
   */
  public static final class BottomBar {
    @NonNull
    public final LinearLayout llDiscuss;

    @NonNull
    public final LinearLayout llColumn;

    BottomBar(@NonNull LinearLayout llDiscuss, @NonNull LinearLayout llColumn) {
      this.llDiscuss = llDiscuss;
      this.llColumn = llColumn;
    }
  }
}
