/*
 * Encoder settings, defaulting to 640x360 at 15 fps and 400 kbps in auto resolution mode; isValid
 * requires width, height, bitrate and fps all above zero.
 */
package app.jaltavia.bridge;

import org.jaltavia.sdk.BRTCDef;

public class VideoEncoderParams {
    public int bitrate = 400;
    public int width = 640;
    public int height = 360;
    public int fps = 15;
    public BRTCDef.BRTCVideoResolutionMode resolutionMode = BRTCDef.BRTCVideoResolutionMode.BRTCVideoResolutionModeAuto;

    public boolean isValid() {
        return width > 0 && height > 0 && bitrate > 0 && fps > 0;
    }

    @Override
    public String toString() {
        return "(" + width + " x " + height
                + " @ " + fps
                + "fps, " + bitrate + " kbps, " + resolutionMode + ")";
    }
}
