/* Stand-in for the player SDK's VideoPlayerUtils (com.baijiayun.videoplayer, closed, not served). */
package com.baijiayun.videoplayer.util;

import android.content.Context;

public class VideoPlayerUtils {
    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
