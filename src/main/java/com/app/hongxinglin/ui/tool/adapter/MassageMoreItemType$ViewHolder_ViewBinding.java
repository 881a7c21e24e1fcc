/*
 * Fills and clears the three view fields of a MassageMoreItemType row holder: the picture, the
 * selection mark and the frame behind them. The constructor finds each by id with a type check.
 * unbind nulls the holder reference and all three fields, and a second call throws
 * IllegalStateException because the reference is already null.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class MassageMoreItemType$ViewHolder_ViewBinding implements Unbinder {
  public MassageMoreItemType.ViewHolder target;

  @UiThread
  public MassageMoreItemType$ViewHolder_ViewBinding(MassageMoreItemType.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.frameBack = Utils.findRequiredViewAsType(source, R.id.frame_back, "field 'frameBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassageMoreItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.imgSelect = null;
    target.frameBack = null;
  }
}
