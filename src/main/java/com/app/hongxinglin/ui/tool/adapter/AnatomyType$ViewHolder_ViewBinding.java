/*
 * Looks up txtPosition and the nested recyclerView in an AnatomyType row and assigns them to the
 * holder. unbind clears both and throws if it is called a second time.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.liveuiee.R;

public class AnatomyType$ViewHolder_ViewBinding implements Unbinder {
  public AnatomyType.ViewHolder target;

  @UiThread
  public AnatomyType$ViewHolder_ViewBinding(AnatomyType.ViewHolder target, View source) {
    this.target = target;

    target.txtPosition = Utils.findRequiredViewAsType(source, 2131298769, "field 'txtPosition'", TextView.class);
    // The nested list must be a RecyclerView; a missing view or a view of another type throws
    // here, naming field 'recyclerView'.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnatomyType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPosition = null;
    target.recyclerView = null;
  }
}
