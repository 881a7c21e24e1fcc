/*
 * Binds the image, name and back-layout views of a Massage2ImageItemType holder, and clears all
 * three on unbind. This is the step that fills those fields, since the holder's own constructor
 * does not.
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

public class Massage2ImageItemType$ViewHolder_ViewBinding implements Unbinder {
  public Massage2ImageItemType$ViewHolder target;

  @UiThread
  public Massage2ImageItemType$ViewHolder_ViewBinding(Massage2ImageItemType$ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, so a wrong layout is caught when
    // binding.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, 2131298730, "field 'txtName'", TextView.class);
    target.linBack = Utils.findRequiredViewAsType(source, 2131297472, "field 'linBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Massage2ImageItemType$ViewHolder target = this.target;
    // Only one unbind is allowed; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three fields are nulled after target is cleared, releasing the views.
    target.img = null;
    target.txtName = null;
    target.linBack = null;
  }
}
