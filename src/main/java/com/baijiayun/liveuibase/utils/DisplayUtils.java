package com.baijiayun.liveuibase.utils;

import android.view.Window;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * Screen and view sizes for the room's windows.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        // Rounded to the nearest pixel. For example, 80dp at density 2.75 gives 220px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isPortrait(Context context) {
        // Any orientation other than landscape counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * A pad is a screen whose shorter side is at least 600dp.
     */
    public static boolean isPad(Context context) {
        // The smallest width does not change with rotation, so a pad stays a pad in both
        // orientations.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Width and height a view would take, measured without a parent.
     */
    public static int[] getUnDisplayViewSize(View view) {
        // UNSPECIFIED lets the view take the size it asks for.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public static void hideBottomUIMenu(Window window) {
        // Sticky immersive mode: a swipe shows the bars for a while, and then they hide again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
