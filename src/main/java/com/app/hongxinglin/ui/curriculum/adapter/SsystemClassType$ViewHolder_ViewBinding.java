/*
 * Attaches the row's txtTitle TextView and nested recyclerView to a SsystemClassType.ViewHolder;
 * unbind clears both once and throws if the bindings are already cleared.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class SsystemClassType$ViewHolder_ViewBinding implements Unbinder {
  public SsystemClassType.ViewHolder target;

  @UiThread
  public SsystemClassType$ViewHolder_ViewBinding(SsystemClassType.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field when the id is absent from the
    // row, so both views must exist in the inflated layout.
    target.txtTitle = Utils.findRequiredViewAsType(source, com.baijiayun.liveuiee.R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsystemClassType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
  }
}
