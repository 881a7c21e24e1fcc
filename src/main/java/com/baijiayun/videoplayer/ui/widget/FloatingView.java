/*
 * Hosts a given view in its own window added through the WindowManager, using the overlay window
 * type from Android O on and the phone type before it. show adds the window and dismiss removes
 * it, and the added flag stops either from running twice. Touches go to the content until a move
 * strays beyond the system touch slop from the down point. From then on this frame takes the
 * gesture and moves the window by each raw step.
 */
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A small window over other apps that holds a view; it can be dragged by a finger.
 */
public class FloatingView extends FrameLayout {
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final int touchSlop;
    private boolean added;
    private boolean dragging;
    private float downX, downY, lastX, lastY;

    public FloatingView(Context context, View content) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // The window does not take key focus, so key events go to the window behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.START;
    }

    /** Shows the window, width x height pixels, with its top left corner at (x, y). */
    public void show(int width, int height, int x, int y) {
        if (added) return;
        params.width = width;
        params.height = height;
        params.x = x;
        params.y = y;
        windowManager.addView(this, params);
        added = true;
    }

    public void dismiss() {
        if (!added) return;
        windowManager.removeViewImmediate(this);
        added = false;
    }

    @Override
    public boolean isShown() {
        // Reports shown only while the window is added, not just by the view's own visibility.
        return added && getVisibility() == VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getRawX();
            downY = lastY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop) {
            dragging = true;
        }
        // Once this returns true it takes the rest of the gesture from the content, which receives
        // a cancel; onTouchEvent then handles the moves.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && added) {
            // lastX and lastY still hold the down point until this method first records a point,
            // so the first step includes the distance already covered within the slop.
            params.x += (int) (ev.getRawX() - lastX);
            params.y += (int) (ev.getRawY() - lastY);
            windowManager.updateViewLayout(this, params);
        }
        lastX = ev.getRawX();
        lastY = ev.getRawY();
        return true;
    }
}
