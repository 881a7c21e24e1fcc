/*
 * Connects a SingleClassWebType holder's text and web views to its fields and clears them on
 * unbind. Each lookup throws, naming the field, if the id is missing or the view has another type;
 * nulling target first makes a second unbind throw.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class SingleClassWebType$ViewHolder_ViewBinding implements Unbinder {
  public SingleClassWebType.ViewHolder target;

  @UiThread
  public SingleClassWebType$ViewHolder_ViewBinding(SingleClassWebType.ViewHolder target,
      View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleClassWebType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.webView = null;
  }
}
