package app.trtc.engine;

import android.graphics.Bitmap;

import com.tencent.trtc.TRTCCloudListener;

import app.jaltavia.bridge.RtcEventListener;

/**
 * Holds the caller's listener and the snapshot's user id (path) together so a snapshot result can
 * be routed back; both fields are fixed at construction.
 */
public final class SnapshotCallback implements TRTCCloudListener.TRTCSnapshotListener {

    public final RtcEventListener.SnapshotListener callback;
    public final String path;

    public SnapshotCallback(RtcEventListener.SnapshotListener callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void onSnapshotComplete(Bitmap bitmap) {
        callback.onSnapshot(path, bitmap);
    }

}
