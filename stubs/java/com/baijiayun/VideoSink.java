/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

public interface VideoSink {
    @CalledByNative
    void onFrame(VideoFrame frame);

    /** Whether this sink shows the local preview (before encoding) rather than the sent picture. */
    @CalledByNative
    boolean isPreview();
}
