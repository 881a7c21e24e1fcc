/*
 * Binds the img field of an AnotomyImageItemType.ViewHolder from its row view and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class AnotomyImageItemType$ViewHolder_ViewBinding implements Unbinder {
  public AnotomyImageItemType.ViewHolder target;

  @UiThread
  public AnotomyImageItemType$ViewHolder_ViewBinding(AnotomyImageItemType.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming field 'img' when the row has no ImageView under R.id.img.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnotomyImageItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
