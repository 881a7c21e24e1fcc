/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

/** Chooses the codecs the native engine may use. */
public interface VideoDecoderFactory {
}
