/*
 * Fills and clears the three view fields of a Massage2TextType row holder: the title text, the tag
 * flow layout and the background layout. Each is found by id and checked against its field type
 * when the binding is built. unbind drops the holder reference and nulls all three fields, and a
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class Massage2TextType$ViewHolder_ViewBinding implements Unbinder {
  public Massage2TextType.ViewHolder target;

  @UiThread
  public Massage2TextType$ViewHolder_ViewBinding(Massage2TextType.ViewHolder target, View source) {
    this.target = target;

    target.txtSelecetTitle = Utils.findRequiredViewAsType(source, R.id.txt_select_title, "field 'txtSelecetTitle'", TextView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.linBack = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'linBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Massage2TextType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelecetTitle = null;
    target.idFlowlayout = null;
    target.linBack = null;
  }
}
