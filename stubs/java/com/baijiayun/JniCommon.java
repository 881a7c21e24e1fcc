/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

/** Reference counting of native objects held by Java. */
public class JniCommon {
    public static native void nativeReleaseRef(long refCountedPointer);
}
