/* Stand-in for the live SDK's AliYunLogHelper (com.baijiayun.livecore, closed, not served): the
   SDK's remote log, written to the device log here. */
package com.baijiayun.livecore.alilog;

import android.util.Log;

public class AliYunLogHelper {
    private static final String TAG = "LiveSDK";
    private static final AliYunLogHelper INSTANCE = new AliYunLogHelper();

    public static AliYunLogHelper getInstance() {
        return INSTANCE;
    }

    public void addDebugLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void addErrorLog(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
