/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

/** The EGL 1.4 flavour of EglBase. */
public class EglBase14 extends EglBase {
    EglBase14(int[] configAttributes) {
        super(configAttributes);
    }
}
