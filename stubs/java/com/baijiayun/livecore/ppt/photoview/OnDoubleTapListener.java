/* Stand-in for the live SDK's OnDoubleTapListener (com.baijiayun.livecore, closed, not served): a
   double tap on the PPT view, or on one of its whiteboard shapes. */
package com.baijiayun.livecore.ppt.photoview;

import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;

public interface OnDoubleTapListener {
    void onDoubleTapConfirmed();

    void onDoubleTapOnShape(Shape shape);
}
