/*
 * Binds the one text view of a JingLuoRightItemType row holder from its inflated layout, and
 * releases that reference again on unbind.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class JingLuoRightItemType$ViewHolder_ViewBinding implements Unbinder {
  public JingLuoRightItemType.ViewHolder target;

  @UiThread
  public JingLuoRightItemType$ViewHolder_ViewBinding(JingLuoRightItemType.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id under source and casts it to TextView; it
    // throws if the layout has no view with that id.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingLuoRightItemType.ViewHolder target = this.target;
    // A second unbind, or unbind after the target was cleared, is refused with an exception rather
    // than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
