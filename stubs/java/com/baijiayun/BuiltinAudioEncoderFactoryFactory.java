/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

/** Makes the native built-in audio encoder factory and returns its pointer. */
public class BuiltinAudioEncoderFactoryFactory {
    public long createNativeAudioEncoderFactory() {
        return nativeCreateBuiltinAudioEncoderFactory();
    }

    private static native long nativeCreateBuiltinAudioEncoderFactory();
}
