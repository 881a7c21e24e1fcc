/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

/** Software codecs only. */
public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
}
