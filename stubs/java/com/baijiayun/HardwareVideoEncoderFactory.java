/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import java.util.ArrayList;
import java.util.List;

public class HardwareVideoEncoderFactory {
    /** Device models whose hardware H.264 encoder is not used. */
    public static final List<String> H264_HW_EXCEPTION_MODELS = new ArrayList<>();
}
