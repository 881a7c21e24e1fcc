package com.app.hongxinglin.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// No item view is given here; the platform-typed null is handed on to ViewHolder unchecked
abstract class  BaseRecyclerHolder  protected constructor(
) : RecyclerView.ViewHolder(View::class.java.cast(null)) {
}
