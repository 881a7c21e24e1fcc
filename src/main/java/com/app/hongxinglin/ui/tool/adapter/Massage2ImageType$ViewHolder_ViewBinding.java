/*
 * Binds six views of a Massage2ImageType question row: title, "get more" button, image,
 * selected-option name, selection container and back layout. Unbind clears all six.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class Massage2ImageType$ViewHolder_ViewBinding implements Unbinder {
  public Massage2ImageType.ViewHolder target;

  @UiThread
  public Massage2ImageType$ViewHolder_ViewBinding(Massage2ImageType.ViewHolder target,
      View source) {
    this.target = target;

    // The field name is kept exactly as the holder declares it; findRequiredViewAsType throws if
    // the id is absent.
    target.txtSelecetTitle = Utils.findRequiredViewAsType(source, 2131298795, "field 'txtSelecetTitle'", TextView.class);
    target.txtGetMore = Utils.findRequiredViewAsType(source, 2131298674, "field 'txtGetMore'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtSelectName = Utils.findRequiredViewAsType(source, 2131298800, "field 'txtSelectName'", TextView.class);
    target.linSelect = Utils.findRequiredViewAsType(source, 2131297515, "field 'linSelect'", LinearLayout.class);
    // rlBack is bound and later cleared like the others, although the holder's bind code never
    // reads it.
    target.rlBack = Utils.findRequiredViewAsType(source, 2131297990, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Massage2ImageType.ViewHolder target = this.target;
    // Guards against a second unbind; target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelecetTitle = null;
    target.txtGetMore = null;
    target.img = null;
    target.txtSelectName = null;
    target.linSelect = null;
    target.rlBack = null;
  }
}
