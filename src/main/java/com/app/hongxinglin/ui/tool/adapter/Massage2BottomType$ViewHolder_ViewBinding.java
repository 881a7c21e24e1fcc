/*
 * Binds the back and next text views of a Massage2BottomType footer holder, and clears them on
 * unbind.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class Massage2BottomType$ViewHolder_ViewBinding implements Unbinder {
  public Massage2BottomType.ViewHolder target;

  @UiThread
  public Massage2BottomType$ViewHolder_ViewBinding(Massage2BottomType.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required; a layout missing either id makes binding throw.
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Massage2BottomType.ViewHolder target = this.target;
    // Unbind works once; a repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtNext = null;
  }
}
