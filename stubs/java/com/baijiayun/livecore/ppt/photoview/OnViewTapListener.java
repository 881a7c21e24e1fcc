/* Stand-in for the live SDK's OnViewTapListener (com.baijiayun.livecore, closed, not served): a
   single tap on a view, at x, y. */
package com.baijiayun.livecore.ppt.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
