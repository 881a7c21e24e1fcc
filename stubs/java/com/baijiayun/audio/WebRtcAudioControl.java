/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun.audio;

/** Process-wide audio settings for the playout track. */
public class WebRtcAudioControl {
    private static int audioTrackUsage = 2;

    /** An AudioAttributes usage, e.g. 1 media, 2 voice communication. */
    public static void setAudioTrackUsageAttribute(int usage) {
        audioTrackUsage = usage;
    }

    public static int getAudioTrackUsageAttribute() {
        return audioTrackUsage;
    }
}
