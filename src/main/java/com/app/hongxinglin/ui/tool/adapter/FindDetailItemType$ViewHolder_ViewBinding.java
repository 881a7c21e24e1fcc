/*
 * Fills txtName and txtContent of a FindDetailItemType.ViewHolder from its row view and clears
 * both on unbind; unbind throws IllegalStateException if the binding was already cleared.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindDetailItemType$ViewHolder_ViewBinding implements Unbinder {
  public FindDetailItemType.ViewHolder target;

  @UiThread
  public FindDetailItemType$ViewHolder_ViewBinding(FindDetailItemType.ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, 2131298730, "field 'txtName'", TextView.class);
    // Throws, naming field 'txtContent', if the row lacks a TextView with this ID; txtName above
    // is checked the same way.
    target.txtContent = Utils.findRequiredViewAsType(source, 2131298614, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDetailItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtContent = null;
  }
}
