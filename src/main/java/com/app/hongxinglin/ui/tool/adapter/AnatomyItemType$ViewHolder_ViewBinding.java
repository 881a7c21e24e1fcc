/*
 * Fills and clears the view field of an AnatomyItemType.ViewHolder: the constructor looks up
 * txtName in the row view, and unbind releases it and may run only once per binding.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnatomyItemType$ViewHolder_ViewBinding implements Unbinder {
  public AnatomyItemType.ViewHolder target;

  @UiThread
  public AnatomyItemType$ViewHolder_ViewBinding(AnatomyItemType.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this ID or it is not a TextView, quoting the field name in
    // the error.
    target.txtName = Utils.findRequiredViewAsType(source, 2131298730, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnatomyItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
