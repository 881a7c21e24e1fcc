/*
 * Attaches the header row's imgHeader ImageView and its txtTitleName and txtRecommend TextViews to
 * a SystemClassHeaderType.ViewHolder. unbind nulls all three, and because target is cleared first,
 * a second unbind throws IllegalStateException.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class SystemClassHeaderType$ViewHolder_ViewBinding implements Unbinder {
  public SystemClassHeaderType.ViewHolder target;

  @UiThread
  public SystemClassHeaderType$ViewHolder_ViewBinding(SystemClassHeaderType.ViewHolder target,
      View source) {
    this.target = target;

    // All three lookups are required: if an id is missing from the source view, construction stops
    // with IllegalStateException naming that field, and fields assigned before it stay set.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
    target.txtTitleName = Utils.findRequiredViewAsType(source, R.id.txtTitleName, "field 'txtTitleName'", TextView.class);
    target.txtRecommend = Utils.findRequiredViewAsType(source, R.id.txtRecommend, "field 'txtRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemClassHeaderType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.txtTitleName = null;
    target.txtRecommend = null;
  }
}
