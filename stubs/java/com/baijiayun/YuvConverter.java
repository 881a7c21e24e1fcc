/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

/**
 * Reads GL textures back as I420. The stand-in has no GL context (a renderer is not rebuilt), so
 * it refuses to convert.
 */
public class YuvConverter {
    public VideoFrame.I420Buffer convert(VideoFrame.TextureBuffer textureBuffer) {
        throw new UnsupportedOperationException("No GL context to read texture " + textureBuffer.getTextureId());
    }
}
