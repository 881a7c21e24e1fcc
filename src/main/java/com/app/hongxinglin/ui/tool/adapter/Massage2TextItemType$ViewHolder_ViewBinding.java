/*
 * Fills and clears the name text and background layout fields of a
 * Massage2TextItemType$ViewHolder. The holder's own constructor binds nothing, so this constructor
 * does the id lookups with type checks. unbind nulls the stored holder and both fields, and a
 * second call throws IllegalStateException.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class Massage2TextItemType$ViewHolder_ViewBinding implements Unbinder {
  public Massage2TextItemType$ViewHolder target;

  @UiThread
  public Massage2TextItemType$ViewHolder_ViewBinding(Massage2TextItemType$ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.linBack = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'linBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Massage2TextItemType$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.linBack = null;
  }
}
