package org.jaltavia.sdk.adapter;

/**
 * Values used inside the engine adapters.
 */
public class InternalConstant {
    /** How a video view flips the picture. */
    public enum BRTC_VIDEO_MIRROR_MODE {
        /**
         * HORIZONTAL_VERTICAL flips both axes.
         */
        NONE, HORIZONTAL, VERTICAL, HORIZONTAL_VERTICAL
    }

    /**
     * INITED is the only state defined here.
     */
    public enum BRTCStreamState {
        INITED
    }
}
