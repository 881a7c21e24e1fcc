/* Stand-in for the player SDK's IBJYVideoPlayer (com.baijiayun.videoplayer, closed, not served): a video player; positions
   and durations are in seconds. */
package com.baijiayun.videoplayer;

import com.baijiayun.videoplayer.bean.VideoInfo;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.player.PlayerStatus;

/**
 * Declares a player's controls: loading a video, play, pause, stop and seek, position and status
 * queries, and time and status listeners.
 */
public interface IBJYVideoPlayer {
    void setVideo(VideoInfo videoInfo);

    VideoInfo getVideoInfo();

    void play();

    void pause();

    void stop();

    void seek(int position);

    int getDuration();

    int getCurrentPosition();

    PlayerStatus getPlayerStatus();

    boolean isPlaying();

    boolean isPlayingWhenPause();

    void setPlayingWhenPause(boolean playingWhenPause);

    String getUserName();

    String getUserId();

    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener);

    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    void release();
}
