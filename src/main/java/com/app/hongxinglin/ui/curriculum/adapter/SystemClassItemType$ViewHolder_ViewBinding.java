/*
 * Attaches img, txtTitle, txtIsFree, priceView, txtSignUp and txtCount to a
 * SystemClassItemType.ViewHolder, and unbind nulls each of them. After the first unbind target is
 * null, so any later call throws IllegalStateException.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.view.PriceView;
import com.baijiayun.liveuiee.R;

public class SystemClassItemType$ViewHolder_ViewBinding implements Unbinder {
  public SystemClassItemType.ViewHolder target;

  @UiThread
  public SystemClassItemType$ViewHolder_ViewBinding(SystemClassItemType.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order and each throws IllegalStateException naming its field when the
    // id is absent, so the row layout must contain all six views, including the PriceView, for
    // binding to finish.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, com.baijiayun.liveuiee.R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtIsFree = Utils.findRequiredViewAsType(source, com.baijiayun.liveuiee.R.id.txtIsFree, "field 'txtIsFree'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, com.baijiayun.liveuiee.R.id.priceView, "field 'priceView'", PriceView.class);
    target.txtSignUp = Utils.findRequiredViewAsType(source, com.baijiayun.liveuiee.R.id.txtSignUp, "field 'txtSignUp'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, com.baijiayun.liveuiee.R.id.txtCount, "field 'txtCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemClassItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtTitle = null;
    target.txtIsFree = null;
    target.priceView = null;
    target.txtSignUp = null;
    target.txtCount = null;
  }
}
