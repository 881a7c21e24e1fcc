/*
 * Assigns imgPlay and txtName of a DianXueListItemType.ViewHolder from its row view and nulls both
 * in unbind, which throws on a second call because target is cleared first.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DianXueListItemType$ViewHolder_ViewBinding implements Unbinder {
  public DianXueListItemType.ViewHolder target;

  @UiThread
  public DianXueListItemType$ViewHolder_ViewBinding(DianXueListItemType.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, quoting the field name
    // in the error.
    target.imgPlay = Utils.findRequiredViewAsType(source, 2131297290, "field 'imgPlay'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, 2131298730, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianXueListItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlay = null;
    target.txtName = null;
  }
}
