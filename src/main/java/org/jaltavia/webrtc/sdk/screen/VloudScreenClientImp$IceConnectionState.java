/*
 * Connection states of a screen-sharing client's ICE link, starting from INITED.
 */
package org.jaltavia.webrtc.sdk.screen;

public enum VloudScreenClientImp$IceConnectionState {
    INITED,
    CONNECTING,	//connecting
    FAILED,
    DISCONNECTED,
    CONNECTED,	//connected
    CLOSED,	//closed
}
