/*
 * Binds a RelativeLayout row that holds two ImageViews and four TextViews. bind looks up all six
 * children by ID in a fixed order. It then either builds the binding from them or throws a
 * NullPointerException naming the first child not found. The binding's fields expose the root plus
 * five of those children.
 */
package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TypeMyCouponItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icoAddKemu;

  @NonNull
  public final TextView tvJinBi;

  @NonNull
  public final TextView tvKeMu;

  @NonNull
  public final TextView tvRMB;

  @NonNull
  public final TextView tvYuanjia;

  // icoAdd is looked up in bind() but not kept
  public TypeMyCouponItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icoAdd,
      @NonNull ImageView icoAddKemu, @NonNull TextView tvJinBi, @NonNull TextView tvKeMu,
      @NonNull TextView tvRMB, @NonNull TextView tvYuanjia) {
    this.rootView = rootView;
    this.icoAddKemu = icoAddKemu;
    this.tvJinBi = tvJinBi;
    this.tvKeMu = tvKeMu;
    this.tvRMB = tvRMB;
    this.tvYuanjia = tvYuanjia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeMyCouponItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so when a lookup returns null and the block is left, id
    // still holds that view's ID. For instance, if every view except tvRMB is found, id is
    // 2131298770 when the exception is built.
    missingId: {
      id = 2131297271;
      ImageView icoAdd = (ImageView) rootView.findViewById(id);
      if (icoAdd == null) {
        break missingId;
      }

      id = 2131297299;
      ImageView icoAddKemu = (ImageView) rootView.findViewById(id);
      if (icoAddKemu == null) {
        break missingId;
      }

      id = 2131298730;
      TextView tvJinBi = (TextView) rootView.findViewById(id);
      if (tvJinBi == null) {
        break missingId;
      }

      id = 2131298752;
      TextView tvKeMu = (TextView) rootView.findViewById(id);
      if (tvKeMu == null) {
        break missingId;
      }

      id = 2131298770;
      TextView tvRMB = (TextView) rootView.findViewById(id);
      if (tvRMB == null) {
        break missingId;
      }

      id = 2131298839;
      TextView tvYuanjia = (TextView) rootView.findViewById(id);
      if (tvYuanjia == null) {
        break missingId;
      }

      // This cast requires the passed root to be a RelativeLayout. Any other view type fails here
      // with a ClassCastException, after all six lookups have succeeded.
      return new TypeMyCouponItemBinding((RelativeLayout) rootView, icoAdd, icoAddKemu, tvJinBi,
          tvKeMu, tvRMB, tvYuanjia);
    }
    // getResourceName turns the numeric ID into its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
