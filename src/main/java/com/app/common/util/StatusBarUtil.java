/*
 * Finds the Activity behind a view's context and sets the status-bar color of its window; when no
 * Activity is found, nothing changes.
 */
package com.app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * The status bar of the window a view is shown in.
 */
public class StatusBarUtil {
    public static void setColor(View view, int color) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
        // wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setStatusBarColor(color);
        }
    }
}
