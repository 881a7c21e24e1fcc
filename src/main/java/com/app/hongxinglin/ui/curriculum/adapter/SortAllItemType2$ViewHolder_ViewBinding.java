/*
 * Attaches the row's txtName TextView to a SortAllItemType2.ViewHolder and detaches it again; a
 * second unbind throws, because target is already null by then.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class SortAllItemType2$ViewHolder_ViewBinding implements Unbinder {
  public SortAllItemType2.ViewHolder target;

  @UiThread
  public SortAllItemType2$ViewHolder_ViewBinding(SortAllItemType2.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'txtName' when the source view has no view with
    // this id.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortAllItemType2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
