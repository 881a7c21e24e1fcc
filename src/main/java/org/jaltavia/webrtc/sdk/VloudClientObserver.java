package org.jaltavia.webrtc.sdk;

/**
 * Events of a VloudClient, called by the native client on its own thread. Every method does
 * nothing by default, so an observer overrides only what it needs.
 */
public abstract class VloudClientObserver {
    /**
     * The room connection moved to a new state: CONNECTING on join, then CONNECTED or FAILED, and
     * CLOSED after leaving.
     */
    public void onConnectionChange(VloudStreamImp.ConnectionState state) {
    }

    /** Another user in the room published a stream; subscribe to it to receive its media. */
    public void onStreamAdded(VloudStream stream) {
    }

    /** A remote stream stopped being published. */
    public void onStreamRemoved(VloudStream stream) {
    }

    /** A message sent by another client with sendMessage. */
    public void onMessage(int kind, String fromId, String data) {
    }
}
