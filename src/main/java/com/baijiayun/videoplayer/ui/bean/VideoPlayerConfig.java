package com.baijiayun.videoplayer.ui.bean;

import java.io.Serializable;

/**
 * How a playback room plays: the viewer, and the player's options. Travels to the room screen in
 * its intent.
 */
public class VideoPlayerConfig implements Serializable {
    public String userName;
    public String userId;
    /** The caller's own data for the room. */
    public String customStr;
    /** Keeps playing with the screen left, under a notification. */
    public boolean supportBackgroundAudio;
    /**
     * Seeking is on unless a caller turns it off.
     */
    public boolean supportSeek = true;
    public boolean supportLooping;
    public boolean supportBreakPointPlay;
    /** The courseware, not the video, fills the main area. */
    public boolean isPPTinMain;
    /** The orientation the room opens in; null keeps the screen's. */
    public Boolean isLandscape;
    /**
     * Never null by default. It is Serializable like the config, since the whole config travels as
     * one intent extra.
     */
    public NotificationConfig notification = new NotificationConfig();

    /**
     * Only the viewer is required; every option keeps its default.
     */
    public VideoPlayerConfig(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    /** The background-audio notification: its text and icons (0: the app's icon). */
    public static class NotificationConfig implements Serializable {
        public String contentString = "";
        public int largeIcon;
        public int smallIcon;
    }
}
