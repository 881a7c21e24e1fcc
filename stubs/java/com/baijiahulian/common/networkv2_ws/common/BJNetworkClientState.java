/* Stand-in for the vendor's websocket client library (com.baijiahulian.common.networkv2_ws, not
 * served): the connection states a websocket client reports. */
package com.baijiahulian.common.networkv2_ws.common;

public enum BJNetworkClientState {
    Offline, Connecting, Connected
}
