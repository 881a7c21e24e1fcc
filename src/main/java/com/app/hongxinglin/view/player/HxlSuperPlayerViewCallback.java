package com.app.hongxinglin.view.player;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * What the app's player view tells its screen; each event does nothing unless the screen takes it.
 */
public interface HxlSuperPlayerViewCallback extends SuperPlayerView.OnSuperPlayerViewCallback {
    /**
     * The defaults let a screen implement only the events it needs.
     */
    default void onStartFullScreenPlay() {
    }

    default void onStopFullScreenPlay() {
    }

    default void onClickFloatCloseBtn() {
    }

    default void onClickSmallReturnBtn() {
    }

    default void onStartFloatWindowPlay() {
    }

    default void onShowCacheListClick() {
    }

    default void onError(int code) {
    }

    /**
     * The superplayer's own playback events get empty defaults too.
     */
    @Override
    default void onPlaying() {
    }

    @Override
    default void onPlayPause() {
    }

    @Override
    default void onPlayEnd() {
    }
}
