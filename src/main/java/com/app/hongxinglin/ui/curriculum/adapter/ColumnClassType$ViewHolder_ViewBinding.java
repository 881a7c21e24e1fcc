/*
 * Fills and clears the two view fields of a ColumnClassType.ViewHolder. The constructor looks up
 * the title text and the nested RecyclerView under the item root, and unbind releases them.
 * ButterKnife.bind in the holder reaches this class by its name.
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

public class ColumnClassType$ViewHolder_ViewBinding implements Unbinder {
  public ColumnClassType.ViewHolder target;

  @UiThread
  public ColumnClassType$ViewHolder_ViewBinding(ColumnClassType.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view has another type, so the inflated layout must hold both ids.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnClassType.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
  }
}
