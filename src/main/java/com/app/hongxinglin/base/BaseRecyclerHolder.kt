/*
 * An abstract ViewHolder base whose protected constructor lets only subclasses create instances.
 */
package com.app.hongxinglin.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class  BaseRecyclerHolder  protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
