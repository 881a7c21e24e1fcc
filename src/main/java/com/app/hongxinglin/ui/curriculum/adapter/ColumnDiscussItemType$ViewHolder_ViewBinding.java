/*
 * Binds and clears the single image view of a ColumnDiscussItemType.ViewHolder. Construction
 * throws IllegalStateException if the root has no ImageView under img. A second unbind throws
 * because target is already null.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class ColumnDiscussItemType$ViewHolder_ViewBinding implements Unbinder {
  public ColumnDiscussItemType.ViewHolder target;

  @UiThread
  public ColumnDiscussItemType$ViewHolder_ViewBinding(ColumnDiscussItemType.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnDiscussItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
