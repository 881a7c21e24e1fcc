/*
 * Fills and clears the title text and tag flow layout fields of a Massage2MultiSelectType row
 * holder. The constructor finds each view by id with a type check, and unbind clears the holder
 * reference and both fields, throwing IllegalStateException if called a second time.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class Massage2MultiSelectType$ViewHolder_ViewBinding implements Unbinder {
  public Massage2MultiSelectType.ViewHolder target;

  @UiThread
  public Massage2MultiSelectType$ViewHolder_ViewBinding(Massage2MultiSelectType.ViewHolder target,
      View source) {
    this.target = target;

    target.txtSelecetTitle = Utils.findRequiredViewAsType(source, R.id.txt_select_title, "field 'txtSelecetTitle'", TextView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Massage2MultiSelectType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelecetTitle = null;
    target.idFlowlayout = null;
  }
}
