/* Stand-in for the live SDK's whiteboard Shape (com.baijiayun.livecore, closed, not served): a mark
   drawn on a PPT page. */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class Shape {
    public int color;
    public float strokeWidth;

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract RectF getBounds();

    public boolean contains(float x, float y) {
        RectF bounds = getBounds();
        return bounds != null && bounds.contains(x, y);
    }
}
