/* Stand-in for the playback SDK's partner config (com.baijiayun.playback, closed, not served): the partner's settings of a
   playback room. */
package com.baijiayun.playback;

import com.baijiayun.livecore.models.launch.LPEnterRoomNative;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PBPartnerConfig {
    public LPEnterRoomNative.LPHorseLamp horseLamp;
    public List<String> playbackFeatureTabs = new ArrayList<>(Arrays.asList("chat"));
    public boolean enablePreventScreenCapture;
}
