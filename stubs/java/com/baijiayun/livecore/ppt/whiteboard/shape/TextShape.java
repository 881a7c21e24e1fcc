/* Stand-in for the live SDK's TextShape (com.baijiayun.livecore, closed, not served): a text written
   on a PPT page. */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class TextShape extends Shape {
    public String text;
    public float x;
    public float y;
    public float textSize = 32;

    public TextShape(String text, float x, float y) {
        this.text = text;
        this.x = x;
        this.y = y;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(textSize);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public RectF getBounds() {
        return new RectF(x, y - textSize, x + textSize * text.length(), y);
    }
}
