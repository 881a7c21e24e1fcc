/*
 * Fills and clears the four view fields of a Massage2LiveItemType row holder. The constructor
 * finds each view in the inflated row by id and checks it against the field's type. unbind nulls
 * the stored holder reference and every field. It works once per binding: a second call finds the
 * reference already null and throws IllegalStateException.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class Massage2LiveItemType$ViewHolder_ViewBinding implements Unbinder {
  public Massage2LiveItemType.ViewHolder target;

  @UiThread
  public Massage2LiveItemType$ViewHolder_ViewBinding(Massage2LiveItemType.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or names a view of another
    // type, and the quoted field name goes into that error.
    target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txt_index, "field 'txtIndex'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.linBack = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Massage2LiveItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtIndex = null;
    target.txtName = null;
    target.linBack = null;
    target.imgStatus = null;
  }
}
