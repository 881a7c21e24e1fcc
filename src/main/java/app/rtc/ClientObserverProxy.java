/*
 * Extends VloudClientObserver, adding only a constructor that requires a non-null observer.
 */
package app.rtc;

import androidx.annotation.NonNull;

import org.jaltavia.webrtc.sdk.VloudClientObserver;

public class ClientObserverProxy extends VloudClientObserver {
        public ClientObserverProxy(@NonNull VloudClientObserver clientObserver) {
    }


}
