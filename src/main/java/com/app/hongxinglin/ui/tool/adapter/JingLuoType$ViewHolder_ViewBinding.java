/*
 * Binds the five views of a JingLuoType section row: type letter, its container, the "more" area,
 * the explanation and the type name. Unbind clears all five.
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

public class JingLuoType$ViewHolder_ViewBinding implements Unbinder {
  public JingLuoType.ViewHolder target;

  @UiThread
  public JingLuoType$ViewHolder_ViewBinding(JingLuoType.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so a layout lacking any of these five views fails
    // at binding time.
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.layMore = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'layMore'", LinearLayout.class);
    target.txtTypeExplain = Utils.findRequiredViewAsType(source, R.id.txt_type_explain, "field 'txtTypeExplain'", TextView.class);
    // txtTypeName is bound last, but the order of lookups has no effect; every field is set before
    // the constructor returns.
    target.txtTypeName = Utils.findRequiredViewAsType(source, R.id.txt_type_name, "field 'txtTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingLuoType.ViewHolder target = this.target;
    // Guards against double unbind; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released once the holder is unbound.
    target.txtType = null;
    target.llType = null;
    target.layMore = null;
    target.txtTypeExplain = null;
    target.txtTypeName = null;
  }
}
