/* Stand-in for the player SDK's playing time listener (com.baijiayun.videoplayer, closed, not served): the position and the
   duration, in seconds. */
package com.baijiayun.videoplayer.listeners;

public interface OnPlayingTimeChangeListener {
    void onPlayingTimeChange(int currentTime, int duration);
}
