/*
 * Binds the name text and close icon of a JingLuoSelectHeaderType row holder from its layout, and
 * clears both references on unbind.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class JingLuoSelectHeaderType$ViewHolder_ViewBinding implements Unbinder {
  public JingLuoSelectHeaderType.ViewHolder target;

  @UiThread
  public JingLuoSelectHeaderType$ViewHolder_ViewBinding(JingLuoSelectHeaderType.ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // Like txtName, the close icon is required: a layout without this id makes binding throw,
    // instead of leaving a null that would fail later at click time.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingLuoSelectHeaderType.ViewHolder target = this.target;
    // Unbind works once; calling it again after target has been cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.imgClose = null;
  }
}
