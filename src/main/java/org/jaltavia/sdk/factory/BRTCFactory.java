package org.jaltavia.sdk.factory;

/**
 * The engines a room can run on: BRTC is the WebRTC engine (VloudRTC), TRTC Tencent's. An
 * EngineConfig's rtcType is the engine's ordinal.
 */
public class BRTCFactory {
    /**
     * rtcType holds the ordinal, so reordering these changes which engine a config picks.
     */
    public enum Engine {
        BRTC, TRTC
    }
}
