/* Stand-in for the BLive SDK's RTMP player events (its native player can't be had): what
 * BLiveRtmpEngine, the player device, reports. */
package com.baijiayun.blive.player;

public interface BLiveRtmpEventObserver {
    void onPlayStarted(String taskId, String url, boolean audioOnly);

    void onPlayStopped(String taskId);
}
