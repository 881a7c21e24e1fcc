/*
 * Moves the frame inside its parent as a finger drags it, by changing its translation rather than
 * its layout. Each event stores the raw screen point, and each move applies the change since the
 * previous one.
 */
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A small frame (a video, a tool) that a finger drags about inside its parent.
 */
public class DragFrameLayout extends FrameLayout {
    private float lastX, lastY;

    public DragFrameLayout(Context context) {
        super(context);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View parent = (View) getParent();
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && parent != null) {
            float x = getTranslationX() + ev.getRawX() - lastX;
            float y = getTranslationY() + ev.getRawY() - lastY;
            // The clamp keeps the frame inside the parent: with left 10, right 110 and parent
            // width 300, the X translation stays between -10 and 190.
            setTranslationX(Math.max(-getLeft(), Math.min(x, parent.getWidth() - getRight())));
            setTranslationY(Math.max(-getTop(), Math.min(y, parent.getHeight() - getBottom())));
        }
        lastX = ev.getRawX();
        lastY = ev.getRawY();
        return true;
    }
}
