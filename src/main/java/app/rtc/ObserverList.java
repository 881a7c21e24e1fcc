package app.rtc;

import org.jaltavia.webrtc.sdk.VloudStreamObserver;

/**
 * attachObserver holds the public lock object while it runs.
 */
public class ObserverList extends VloudStreamObserver {
    public final Object lock = new Object();

    public void attachObserver(VloudStreamObserver observer) {
        synchronized (lock) {
        }
    }
}
