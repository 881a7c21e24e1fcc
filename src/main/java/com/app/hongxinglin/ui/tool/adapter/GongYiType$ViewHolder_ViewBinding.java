/*
 * Assigns the tag flow layout and the name text of a GongYiType.ViewHolder from its row view, and
 * nulls both on unbind, which throws IllegalStateException if already unbound.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

public class GongYiType$ViewHolder_ViewBinding implements Unbinder {
  public GongYiType.ViewHolder target;

  @UiThread
  public GongYiType$ViewHolder_ViewBinding(GongYiType.ViewHolder target, View source) {
    this.target = target;

    // The flow layout must be a TagFlowLayout from the com.zhy flowlayout library; a missing view
    // or a different class throws here.
    target.idFlowlayout = Utils.findRequiredViewAsType(source, 2131297254, "field 'idFlowlayout'", TagFlowLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, 2131298730, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongYiType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idFlowlayout = null;
    target.txtName = null;
  }
}
