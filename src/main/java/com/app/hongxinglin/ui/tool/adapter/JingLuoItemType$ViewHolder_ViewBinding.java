/*
 * Looks up txtName in a JingLuoItemType row and assigns it to the holder, then nulls it in unbind;
 * clearing target first makes a repeated unbind throw.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JingLuoItemType$ViewHolder_ViewBinding implements Unbinder {
  public JingLuoItemType.ViewHolder target;

  @UiThread
  public JingLuoItemType$ViewHolder_ViewBinding(JingLuoItemType.ViewHolder target, View source) {
    this.target = target;

    // Throws, citing field 'txtName', if the view with this ID is missing or is not a TextView.
    target.txtName = Utils.findRequiredViewAsType(source, 2131298730, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingLuoItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
