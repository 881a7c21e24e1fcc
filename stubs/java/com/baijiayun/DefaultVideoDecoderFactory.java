/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

import java.util.HashMap;
import java.util.Map;

/** Hardware decoders on the shared EGL context, limited per codec and by picture size. */
public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public final EglBase.Context eglContext;
    public final int maxHardwareDecodePixels;
    public final Map<String, Integer> maxHardwareDecoders = new HashMap<>();

    public DefaultVideoDecoderFactory(EglBase.Context eglContext, int maxHardwareDecodePixels) {
        this.eglContext = eglContext;
        this.maxHardwareDecodePixels = maxHardwareDecodePixels;
    }

    public void setMaxHardwareDecoderLimit(String codecName, int maxCount) {
        maxHardwareDecoders.put(codecName, maxCount);
    }
}
