/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun.utils;

public interface LogObserver {
    void onLog(String message, LogUtil.LogUtilLevel level);
}
