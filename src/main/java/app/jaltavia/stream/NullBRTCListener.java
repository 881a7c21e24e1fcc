/*
 * Placeholder RtcEventListener whose callbacks all ignore their arguments and only log a warning.
 * The message is just the class name, so a log entry shows that an event reached this placeholder
 * but not which event or its details.
 */
package app.jaltavia.stream;

import android.os.Bundle;
import android.util.Log;

import app.jaltavia.bridge.RtcEventListener;
import app.stats.RtcStatistics;

public class NullBRTCListener implements RtcEventListener {

    @Override
    public void onError(int code, String message, Bundle extras) {
        // The error code, message and extras are dropped; only the class name is logged.
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onScreenCaptureStarted() {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onScreenCapturePaused() {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onScreenCaptureResumed() {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onScreenCaptureStoped(int reason) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }

    @Override
    public void onStatistics(RtcStatistics rtcStatistics) {
        Log.w("NullBRTCListener", NullBRTCListener.class.getName());
    }
}
