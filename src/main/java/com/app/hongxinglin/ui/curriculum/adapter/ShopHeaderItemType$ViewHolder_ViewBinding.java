/*
 * Connects a ShopHeaderItemType holder's icon, shop name and description views to its fields and
 * clears them on unbind. The icon comes from the fm_header id; each lookup throws, naming the
 * field, if the id is missing or the view has another type.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class ShopHeaderItemType$ViewHolder_ViewBinding implements Unbinder {
  public ShopHeaderItemType.ViewHolder target;

  @UiThread
  public ShopHeaderItemType$ViewHolder_ViewBinding(ShopHeaderItemType.ViewHolder target,
      View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.fm_header, "field 'imgHeader'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHeaderItemType.ViewHolder target = this.target;
    // A second unbind meets a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.txtShopName = null;
    target.txtDesc = null;
  }
}
