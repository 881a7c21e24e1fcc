package app.jaltavia.bridge;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.stats.RtcStatistics;

/**
 * Engine callbacks; the thread they run on is decided by the implementation.
 */
public interface RtcEventListener {
    void onFirstVideoFrame(String userId, int width, int height, int resolutionMode);

    void onStatistics(RtcStatistics rtcStatistics);

    void onScreenCaptureStarted();
    void onScreenCaptureStoped(int reason);
    void onScreenCapturePaused();
    void onScreenCaptureResumed();

    void onError(int errorCode, String errorMsg, Bundle extraInfo);

    interface SnapshotListener {
        void onSnapshot(String userId, Bitmap bitmap);
    }

    interface FrameProcessor {
        void onStart();

        void onStop();

        /**
         * Writes the processed frame into dst; the return value is a status code for the
         * implementation.
         */
        int process(RawVideoFrame src, RawVideoFrame dst);
    }
}
