/*
 * Binds the title, the nested list and the background container of a ColumnCourseType.ViewHolder,
 * and releases them on unbind. ButterKnife.bind in that holder's constructor creates it.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class ColumnCourseType$ViewHolder_ViewBinding implements Unbinder {
  public ColumnCourseType.ViewHolder target;

  @UiThread
  public ColumnCourseType$ViewHolder_ViewBinding(ColumnCourseType.ViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // lin_background is required too, so the layout that ColumnCourseType inflates must contain
    // it, or construction throws IllegalStateException.
    target.linBackground = Utils.findRequiredViewAsType(source, R.id.lin_background, "field 'linBackground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnCourseType.ViewHolder target = this.target;
    // A second unbind finds target already null and throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.linBackground = null;
  }
}
