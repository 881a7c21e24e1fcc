/* Stand-in for the player SDK's BundlePool (com.baijiayun.videoplayer, closed, not served): the bundles that carry a value
   with a player container's event. */
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public class BundlePool {
    public static final String KEY_BOOL = "bool_data";

    public static Bundle obtain(boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_BOOL, value);
        return bundle;
    }
}
