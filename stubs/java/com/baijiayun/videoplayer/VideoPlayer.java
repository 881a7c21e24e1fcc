/* Stand-in for the player SDK's video player (com.baijiayun.videoplayer, closed, not served). A media
   renderer is a device: this keeps the video's duration, the position and the status; play, pause
   and seek change them, the position moves on with the clock while playing, and the listeners hear
   each change (the time once a second). It decodes and draws nothing. */
package com.baijiayun.videoplayer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baijiayun.videoplayer.bean.VideoInfo;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Simulates playback with a clock. While the status is STATE_STARTED, the position is positionMs
 * plus the milliseconds since startedAt. Play starts a one-second RxJava ticker on the main
 * thread; each tick reports the position and loops or completes the video at its duration. Pause
 * and stop fold the elapsed time into positionMs, and seek resets both positionMs and startedAt.
 * Play does nothing before setVideo. With break-point play, each reported second is stored by
 * title in a map shared by all instances, and setVideo resumes from it. The context and
 * mixed-playback arguments are not kept.
 */
public class VideoPlayer implements IBJYVideoPlayer, DefaultLifecycleObserver {
    /** Where each video was left, for break-point play (by title). */
    private static final Map<String, Integer> BREAK_POINTS = new ConcurrentHashMap<>();

    private final String userName;
    private final String userId;
    private final boolean looping;
    private final boolean breakPointPlay;
    private final boolean backgroundAudio;
    private final List<OnPlayingTimeChangeListener> timeListeners = new CopyOnWriteArrayList<>();
    private final List<OnPlayerStatusChangeListener> statusListeners = new CopyOnWriteArrayList<>();
    private VideoInfo videoInfo;
    private PlayerStatus status = PlayerStatus.STATE_IDLE;
    private long positionMs;
    private long startedAt;
    private boolean playingWhenPause;
    private Disposable ticker;

    VideoPlayer(Context context, String userName, String userId, boolean looping, boolean breakPointPlay,
                boolean backgroundAudio, boolean mixedPlayback) {
        this.userName = userName;
        this.userId = userId;
        this.looping = looping;
        this.breakPointPlay = breakPointPlay;
        this.backgroundAudio = backgroundAudio;
    }

    @Override
    public void setVideo(VideoInfo videoInfo) {
        stopTicker();
        this.videoInfo = videoInfo;
        Integer breakPoint = breakPointPlay ? BREAK_POINTS.get(videoInfo.videoTitle) : null;
        positionMs = breakPoint == null ? 0 : breakPoint * 1000L;
        setStatus(PlayerStatus.STATE_PREPARED);
    }

    @Override
    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    @Override
    public void play() {
        if (videoInfo == null || status == PlayerStatus.STATE_STARTED) return;
        if (status == PlayerStatus.STATE_PLAYBACK_COMPLETED) positionMs = 0;
        startedAt = System.currentTimeMillis();
        setStatus(PlayerStatus.STATE_STARTED);
        ticker = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> tick());
    }

    @Override
    public void pause() {
        if (status != PlayerStatus.STATE_STARTED) return;
        positionMs = currentMs();
        stopTicker();
        setStatus(PlayerStatus.STATE_PAUSED);
    }

    @Override
    public void stop() {
        if (videoInfo == null) return;
        positionMs = currentMs();
        stopTicker();
        setStatus(PlayerStatus.STATE_STOPPED);
    }

    @Override
    public void seek(int position) {
        if (videoInfo == null) return;
        positionMs = Math.max(0, Math.min(position, videoInfo.duration)) * 1000L;
        startedAt = System.currentTimeMillis();
        notifyTime();
    }

    private long currentMs() {
        return status == PlayerStatus.STATE_STARTED ? positionMs + System.currentTimeMillis() - startedAt : positionMs;
    }

    private void tick() {
        if (status != PlayerStatus.STATE_STARTED) return;
        if (currentMs() >= getDuration() * 1000L) {
            if (looping) {
                positionMs = 0;
                startedAt = System.currentTimeMillis();
            } else {
                positionMs = getDuration() * 1000L;
                stopTicker();
                notifyTime();
                setStatus(PlayerStatus.STATE_PLAYBACK_COMPLETED);
                return;
            }
        }
        notifyTime();
    }

    private void notifyTime() {
        int current = getCurrentPosition();
        if (breakPointPlay && videoInfo != null) BREAK_POINTS.put(videoInfo.videoTitle, current);
        for (OnPlayingTimeChangeListener listener : timeListeners) listener.onPlayingTimeChange(current, getDuration());
    }

    private void setStatus(PlayerStatus status) {
        this.status = status;
        for (OnPlayerStatusChangeListener listener : statusListeners) listener.onStatusChange(status);
    }

    private void stopTicker() {
        if (ticker != null) ticker.dispose();
        ticker = null;
    }

    @Override
    public int getDuration() {
        return videoInfo == null ? 0 : videoInfo.duration;
    }

    @Override
    public int getCurrentPosition() {
        return (int) Math.min(currentMs() / 1000, getDuration());
    }

    @Override
    public PlayerStatus getPlayerStatus() {
        return status;
    }

    @Override
    public boolean isPlaying() {
        return status == PlayerStatus.STATE_STARTED;
    }

    @Override
    public boolean isPlayingWhenPause() {
        return playingWhenPause;
    }

    @Override
    public void setPlayingWhenPause(boolean playingWhenPause) {
        this.playingWhenPause = playingWhenPause;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
        timeListeners.add(listener);
    }

    @Override
    public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
        statusListeners.add(listener);
    }

    /** Without background audio, leaving the screen pauses the video (and remembers it played). */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (!backgroundAudio && isPlaying()) {
            playingWhenPause = true;
            pause();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        release();
    }

    @Override
    public void release() {
        stopTicker();
        timeListeners.clear();
        statusListeners.clear();
        status = PlayerStatus.STATE_IDLE;
    }
}
