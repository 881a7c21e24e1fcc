/*
 * Binds the nine views of a ColumnDiscussHeaderType.ViewHolder: the header container with the
 * class image and title, and three AndRatingBar widgets, each paired with a text. The constructor
 * fills all fields in one pass under the given root. unbind nulls them and may be called only
 * once.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.view.ratingbar.AndRatingBar;
import com.baijiayun.liveuiee.R;

public class ColumnDiscussHeaderType$ViewHolder_ViewBinding implements Unbinder {
  public ColumnDiscussHeaderType.ViewHolder target;

  @UiThread
  public ColumnDiscussHeaderType$ViewHolder_ViewBinding(ColumnDiscussHeaderType.ViewHolder target,
      View source) {
    this.target = target;

    target.imgClass = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'imgClass'", ImageView.class);
    target.txtClassTitle = Utils.findRequiredViewAsType(source, R.id.txt_class_title, "field 'txtClassTitle'", TextView.class);
    // The three rating ids must resolve to AndRatingBar views. Each lookup throws
    // IllegalStateException if the id is absent or the view has another type.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AndRatingBar.class);
    // In ColumnDiscussHeaderType, txt1, txt2 and txt3 receive the star texts for ratingBar,
    // ratingBar1 and ratingBar2 respectively.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt1'", TextView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", AndRatingBar.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", AndRatingBar.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt3'", TextView.class);
    target.linHeader = Utils.findRequiredViewAsType(source, R.id.lin_header, "field 'linHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnDiscussHeaderType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.imgClass = null;
    target.txtClassTitle = null;
    target.ratingBar = null;
    target.txt1 = null;
    target.ratingBar1 = null;
    target.txt2 = null;
    target.ratingBar2 = null;
    target.txt3 = null;
    target.linHeader = null;
  }
}
