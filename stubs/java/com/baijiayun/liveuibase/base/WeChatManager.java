/* Stand-in for the room's WeChat share service (WeChatManager over the WeChat open SDK, which the
 * tree does not have): it tells whether the WeChat app is on the device; a share through it is not
 * made. */
package com.baijiayun.liveuibase.base;

import android.content.pm.PackageManager;

import com.baijiayun.livecore.LiveSDK;

public class WeChatManager {
    private static final WeChatApi API = new WeChatApi();

    public static WeChatApi getWeChatApi() {
        return API;
    }

    public static class WeChatApi {
        public boolean isWXAppInstalled() {
            return AppCheck.installed("com.tencent.mm");
        }

        /** Whether the installed WeChat takes shares; only an installed one does. */
        public boolean isWXAppSupportAPI() {
            return isWXAppInstalled();
        }
    }

    static class AppCheck {
        static boolean installed(String packageName) {
            if (LiveSDK.getApplication() == null) return false;
            try {
                LiveSDK.getApplication().getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
