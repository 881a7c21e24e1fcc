/*
 * Attaches the row's txtName TextView to a SortTimeItemType.ViewHolder and detaches it again;
 * unbind clears target first, so calling it twice throws IllegalStateException.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class SortTimeItemType$ViewHolder_ViewBinding implements Unbinder {
  public SortTimeItemType.ViewHolder target;

  @UiThread
  public SortTimeItemType$ViewHolder_ViewBinding(SortTimeItemType.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'txtName' when the source view has no view with
    // this id.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortTimeItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
