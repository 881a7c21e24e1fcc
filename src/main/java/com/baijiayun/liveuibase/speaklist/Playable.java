package com.baijiayun.liveuibase.speaklist;

import com.baijiayun.livecore.models.imodels.IUserModel;

/** A speaker tile that plays a user's camera and microphone. */
public interface Playable extends SpeakItem {
    IUserModel getUser();

    /**
     * hasVideo and hasAudio decide whether ItemPositionHelper keeps a tile listed.
     */
    boolean hasVideo();

    boolean hasAudio();

    boolean isVideoStreaming();

    boolean isAudioStreaming();

    boolean isStreaming();

    void stopStreaming();

    /** Plays what the user publishes. */
    void refreshPlayable();

    void refreshPlayable(boolean enableVideo, boolean enableAudio);

    void notifyAwardChange(int count);
}
