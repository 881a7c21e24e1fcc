package org.jaltavia.webrtc.sdk;

/**
 * Events of a VloudStream, called by the native client. Every method does nothing by default.
 */
public abstract class VloudStreamObserver {
    /** The stream reached a new state (preview, publish, subscribe, or one of their reverses). */
    public void onStateChange(VloudStream stream, VloudStreamImp.StreamState state) {
    }
}
