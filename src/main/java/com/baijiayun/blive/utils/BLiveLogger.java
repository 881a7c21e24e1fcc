package com.baijiayun.blive.utils;

import android.util.Log;

/** The SDK's debug log, under the tag "BLive" unless one is given. */
public class BLiveLogger {
    private static final String TAG = "BLive";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf logs a null msg as the text "null".
        Log.d(tag, String.valueOf(msg));
    }
}
