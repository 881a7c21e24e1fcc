/* Stand-in for the player SDK's VideoPlayerFactory (com.baijiayun.videoplayer, closed, not served): builds a player. */
package com.baijiayun.videoplayer;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

/**
 * The Builder collects options and user info and builds a VideoPlayer from them. When a lifecycle
 * is given, the player is registered as its observer, so the owner's stop can pause the player and
 * its destroy releases it.
 */
public class VideoPlayerFactory {
    public static class Builder {
        private boolean mixedPlayback;
        private boolean supportBackgroundAudio;
        private boolean supportLooping;
        private boolean supportBreakPointPlay;
        private Context context;
        private String userName;
        private String userId;
        private Lifecycle lifecycle;

        public Builder setMixedPlayback(boolean mixedPlayback) {
            this.mixedPlayback = mixedPlayback;
            return this;
        }

        public Builder setSupportBackgroundAudio(boolean supportBackgroundAudio) {
            this.supportBackgroundAudio = supportBackgroundAudio;
            return this;
        }

        public Builder setSupportLooping(boolean supportLooping) {
            this.supportLooping = supportLooping;
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean supportBreakPointPlay) {
            this.supportBreakPointPlay = supportBreakPointPlay;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUserInfo(String userName, String userId) {
            this.userName = userName;
            this.userId = userId;
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public IBJYVideoPlayer build() {
            VideoPlayer player = new VideoPlayer(context, userName, userId, supportLooping,
                    supportBreakPointPlay, supportBackgroundAudio, mixedPlayback);
            if (lifecycle != null) lifecycle.addObserver(player);
            return player;
        }
    }
}
