/*
 * Holds an image, a name text and a back layout for a Massage2ImageItemType row. Its constructor
 * does not call ButterKnife.bind, so the three fields stay null until the matching ViewBinding
 * fills them.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baijiayun.liveuiee.R;

public class Massage2ImageItemType$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.img)
  public ImageView img;
  @BindView(2131298730)
  public TextView txtName;
  @BindView(2131297472)
  public LinearLayout linBack;

  /**
   * Protected, so only subclasses or same-package code can create this holder.
   */
  protected Massage2ImageItemType$ViewHolder(View itemView) {
    super(itemView);
  }
}
