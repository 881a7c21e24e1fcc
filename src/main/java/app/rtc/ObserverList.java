package app.rtc;

import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamImp;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;

/**
 * The observer a stream registers with the native side: it passes each event on to the observer
 * attached last (none after attachObserver(null)). attachObserver holds the public lock object
 * while it runs.
 */
public class ObserverList extends VloudStreamObserver {
    public final Object lock = new Object();
    public VloudStreamObserver observer;

    public void attachObserver(VloudStreamObserver observer) {
        synchronized (lock) {
            this.observer = observer;
        }
    }

    @Override
    public void onStateChange(VloudStream stream, VloudStreamImp.StreamState state) {
        VloudStreamObserver target;
        synchronized (lock) {
            target = observer;
        }
        if (target != null) {
            target.onStateChange(stream, state);
        }
    }
}
