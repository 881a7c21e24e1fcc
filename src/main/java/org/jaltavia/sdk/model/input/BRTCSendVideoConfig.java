/*
 * Encoder settings for one local video stream, with public mutable fields. Each instance gets its
 * own Resolution object, and fps is read from the single FRAME_RATE constant, which is 15.
 */
package org.jaltavia.sdk.model.input;

/**
 * What a local video stream is encoded with. The defaults, 640x360 at 15 fps and 400 kbps in
 * H264, are the engine's default stream.
 */
public class BRTCSendVideoConfig {
    public enum VideoCodec {
        H264, VP8
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_AUTO, ORIENTATION_MODE_PORTRAIT, ORIENTATION_MODE_LANDSACPE
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15(15);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class Resolution {
        public int width;
        public int height;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public Resolution resolution = new Resolution(640, 360);
    /**
     * Stored as a plain int, so any rate can be set, not only the FRAME_RATE values.
     */
    public int fps = FRAME_RATE.FRAME_RATE_FPS_15.getValue();
    /** In kbps. */
    public int bitrate = 400;
    public VideoCodec codec = VideoCodec.H264;
    public ORIENTATION_MODE resolutionMode = ORIENTATION_MODE.ORIENTATION_MODE_AUTO;

    @Override
    public String toString() {
        // With the defaults this gives "(640x360 @ 15fps, 400 kbps, H264, ORIENTATION_MODE_AUTO)".
        return "(" + resolution.width + "x" + resolution.height + " @ " + fps + "fps, " + bitrate + " kbps, "
                + codec + ", " + resolutionMode + ")";
    }
}
