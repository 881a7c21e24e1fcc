/* Stand-in for the player SDK's AspectRatio (com.baijiayun.videoplayer, closed, not served): how a video fills its view. */
package com.baijiayun.videoplayer.render;

public enum AspectRatio {
    AspectRatio_16_9, AspectRatio_4_3, AspectRatio_FIT_PARENT, AspectRatio_FILL_PARENT, AspectRatio_MATCH_PARENT, AspectRatio_ORIGIN
}
