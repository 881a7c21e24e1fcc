/* Stand-in for MVPArms (com.jess.arms, not served): the logger, writing to android.util.Log. */
package com.jess.arms.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Arms";

    private Logger() {
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
