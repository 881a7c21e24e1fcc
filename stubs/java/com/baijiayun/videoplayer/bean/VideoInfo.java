/* Stand-in for the player SDK's video info (com.baijiayun.videoplayer, closed, not served): the title and the duration
   (seconds) of what a player plays. */
package com.baijiayun.videoplayer.bean;

public class VideoInfo {
    public String videoTitle;
    public int duration;

    public VideoInfo(String videoTitle, int duration) {
        this.videoTitle = videoTitle;
        this.duration = duration;
    }
}
