/* Stand-in for the playback SDK's PBRoomListener (com.baijiayun.playback, closed, not served): what the playback room asks
   of its screen. */
package com.baijiayun.playback;

public class PBRoomListener {
    private final PBPartnerConfig partnerConfig;

    PBRoomListener(PBPartnerConfig partnerConfig) {
        this.partnerConfig = partnerConfig;
    }

    public boolean enablePreventScreenCapture() {
        return partnerConfig.enablePreventScreenCapture;
    }
}
