/*
 * Assigns txtMore on a FindMoreType$ViewHolder from its row view and clears it on unbind; because
 * target is nulled first, a second unbind throws.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindMoreType$ViewHolder_ViewBinding implements Unbinder {
  public FindMoreType$ViewHolder target;

  @UiThread
  public FindMoreType$ViewHolder_ViewBinding(FindMoreType$ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no TextView with this ID, naming field 'txtMore' in the message.
    target.txtMore = Utils.findRequiredViewAsType(source, 2131298723, "field 'txtMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMoreType$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMore = null;
  }
}
