/* Stand-in for the player SDK's OnSwitchPlaybackListener (com.baijiayun.videoplayer, closed, not served): switching a
   playback room to another of its sessions. */
package com.baijiayun.videoplayer.listeners;

public interface OnSwitchPlaybackListener {
    void onSwitchPlaybackReady();

    void onSwitchPlaybackSuccess();
}
