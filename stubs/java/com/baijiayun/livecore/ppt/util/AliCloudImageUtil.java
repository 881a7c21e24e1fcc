/* Stand-in for the live SDK's AliCloudImageUtil (com.baijiayun.livecore, closed, not served): the
   URL of an image on object storage scaled by the storage's image process parameter. */
package com.baijiayun.livecore.ppt.util;

import android.text.TextUtils;

public class AliCloudImageUtil {
    /** An http(s) image gets "x-oss-process=image/resize,<mode>,w_<w>,h_<h>"; other URLs stay. */
    public static String getScaledUrl(String url, String mode, int width, int height) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || width <= 0 || height <= 0) return url;
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize," + mode + ",w_" + width + ",h_" + height;
    }
}
