/*
 * Pairs a room and user RtcSession with a TXCanvas and the last known video size, pushing that
 * size into any canvas attached later.
 */
package app.trtc.engine;

import app.stats.RtcSession;

public class CanvasHolder {
    public TXCanvas canvas;
    public int videoWidth;
    public int videoHeight;
    public RtcSession session;

    public CanvasHolder(String room, String user) {
        session = new RtcSession(room, user);
    }


    public RtcSession getSession() {
        return session;
    }

    public void setCanvas(TXCanvas canvas) {
        this.canvas = canvas;
        if (canvas != null) {
            // With either dimension still 0 the size is not pushed.
            if (videoWidth != 0 && videoHeight != 0) {
                canvas.setVideoSize(videoWidth, videoHeight);
            }
        }
    }
}
