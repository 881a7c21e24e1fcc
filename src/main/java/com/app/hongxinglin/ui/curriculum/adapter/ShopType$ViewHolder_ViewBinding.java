/*
 * Connects a ShopType holder's shop-name view to its field and clears it on unbind; the lookup
 * throws, naming the field, if the id is missing or of another type, and a second unbind throws
 * because target is already null.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class ShopType$ViewHolder_ViewBinding implements Unbinder {
  public ShopType.ViewHolder target;

  @UiThread
  public ShopType$ViewHolder_ViewBinding(ShopType.ViewHolder target, View source) {
    this.target = target;

    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShopName = null;
  }
}
