/*
 * Binds the six row views of a ColumnDialogListItemType.ViewHolder, including the
 * CountDownTextView status, and nulls them on unbind. It is built from ButterKnife.bind in the
 * holder's constructor, so all lookups finish before the first onBindViewHolder.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.view.CountDownTextView;
import com.baijiayun.liveuiee.R;

public class ColumnDialogListItemType$ViewHolder_ViewBinding implements Unbinder {
  public ColumnDialogListItemType.ViewHolder target;

  @UiThread
  public ColumnDialogListItemType$ViewHolder_ViewBinding(ColumnDialogListItemType.ViewHolder target,
      View source) {
    this.target = target;

    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txt_class_name, "field 'txtClassName'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtTryPlay = Utils.findRequiredViewAsType(source, R.id.txt_try_play, "field 'txtTryPlay'", TextView.class);
    // txt_status must be a CountDownTextView in the layout. A plain TextView under that id fails
    // the type check and throws IllegalStateException.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", CountDownTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnDialogListItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind single-use: a second call throws "Bindings already
    // cleared."
    this.target = null;

    target.txtType = null;
    target.txtClassName = null;
    target.imgType = null;
    target.txtTime = null;
    target.txtTryPlay = null;
    target.txtStatus = null;
  }
}
