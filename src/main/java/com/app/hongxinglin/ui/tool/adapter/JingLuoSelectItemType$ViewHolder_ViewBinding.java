/*
 * Binds the single text view of a JingLuoSelectItemType row holder, and clears it on unbind.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class JingLuoSelectItemType$ViewHolder_ViewBinding implements Unbinder {
  public JingLuoSelectItemType.ViewHolder target;

  @UiThread
  public JingLuoSelectItemType$ViewHolder_ViewBinding(JingLuoSelectItemType.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id, so a missing view is caught when the holder
    // is created.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingLuoSelectItemType.ViewHolder target = this.target;
    // Unbind may run only once; after that target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
