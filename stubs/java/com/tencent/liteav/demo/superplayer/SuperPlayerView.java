/* Stand-in for the Tencent superplayer demo module (com.tencent.liteav.demo.superplayer, not an artifact):
 * the player device. It takes a SuperPlayerModel, counts the seconds played while playing, pauses and
 * resumes on a tap, and reports playing, pause and end to its callback. No video is decoded. */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {
    public interface OnSuperPlayerViewCallback {
        void onPlaying();

        void onPlayPause();

        void onPlayEnd();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            nowTime++;
            handler.postDelayed(this, 1000);
        }
    };
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerModel model;
    private boolean playing;
    private int nowTime;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (playing) pause();
            else if (model != null) resume();
        });
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        nowTime = 0;
        handler.removeCallbacks(tick);
        resume();
    }

    /** Seconds played of the current model. */
    public int getNowTime() {
        return nowTime;
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
        if (callback != null) callback.onPlayPause();
    }

    public void resume() {
        playing = true;
        handler.postDelayed(tick, 1000);
        if (callback != null) callback.onPlaying();
    }

    /** The video has played to its end. */
    public void end() {
        playing = false;
        handler.removeCallbacks(tick);
        if (callback != null) callback.onPlayEnd();
    }
}
