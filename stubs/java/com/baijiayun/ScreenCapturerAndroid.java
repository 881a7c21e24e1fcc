/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import android.content.Intent;
import android.media.projection.MediaProjection;

/**
 * Screen capture through a MediaProjection consent result. While the screen stream is disabled no
 * frames are sent.
 */
public class ScreenCapturerAndroid extends FrameTicker {
    public final Intent mediaProjectionPermissionResultData;
    public final MediaProjection.Callback mediaProjectionCallback;
    private volatile boolean screenStreamEnabled = true;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        // Only stored; WebRTC opens a MediaProjection from these on startCapture.
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    public void enableScreenStream(boolean enable) {
        screenStreamEnabled = enable;
    }

    @Override
    protected boolean shouldCapture() {
        return screenStreamEnabled;
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}
