/*
 * Converts dp to pixels, reads the screen size from the context's display metrics, and clips views
 * to rounded corners.
 */
package com.baijiayun.videoplayer.ui.utils;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Sizes and shapes of the player's views.
 */
public class Utils {
    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before truncating, which rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Clips the view (and what it holds) to a rounded rectangle. */
    public static void setRoundCorner(View view, int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline takes the view's size at each query, so it follows resizes; radius
                // is in pixels.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
