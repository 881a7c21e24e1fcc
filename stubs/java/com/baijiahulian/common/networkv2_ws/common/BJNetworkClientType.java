/* Stand-in for the vendor's networkv2_ws BJNetworkClientType (com.baijiahulian.common, closed, not
   served): how a client reaches the room server. */
package com.baijiahulian.common.networkv2_ws.common;

public enum BJNetworkClientType {
    KCP, WS
}
