/* Stand-in for the room's QQ share service (QQManager over the QQ open SDK, which the tree does not
 * have): it tells whether the QQ app is on the device; a share through it is not made. */
package com.baijiayun.liveuibase.base;

import android.content.Context;

public class QQManager {
    private static final Tencent TENCENT = new Tencent();

    public static Tencent getTencent() {
        return TENCENT;
    }

    public static class Tencent {
        public boolean isQQInstalled(Context context) {
            return WeChatManager.AppCheck.installed("com.tencent.mobileqq");
        }

        /** Whether the installed QQ takes shares; only an installed one does. */
        public boolean isSupportSSOLogin(Context context) {
            return isQQInstalled(context);
        }
    }
}
