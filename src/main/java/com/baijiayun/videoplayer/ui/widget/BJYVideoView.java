package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.VideoInfo;
import com.baijiayun.videoplayer.player.PlayerStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The video of a player: its picture (the player decodes nothing, so the picture stays black)
 * and, above it, its components (the audio cover of an audio-only stretch). A video starts
 * playing once the player has it ready.
 */
public class BJYVideoView extends FrameLayout {
    private final FrameLayout componentContainer;
    private final View audioCover;
    private final PublishSubject<PlayerStatus> videoStatus = PublishSubject.create();
    private IBJYVideoPlayer player;
    private int aspectRatio;
    private int renderType;

    public BJYVideoView(Context context) {
        this(context, null);
    }

    public BJYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The black background is the picture area the player never draws into.
        setBackgroundColor(Color.BLACK);
        componentContainer = new FrameLayout(context);
        audioCover = new View(context);
        audioCover.setBackgroundColor(Color.DKGRAY);
        audioCover.setVisibility(GONE);
        // The cover sits inside the component container, so hiding the container hides the cover
        // as well.
        componentContainer.addView(audioCover, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(componentContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Shows the player's video; with the cover on, the audio cover shows until told otherwise. */
    public void initPlayer(IBJYVideoPlayer player, boolean withCover) {
        this.player = player;
        updateAudioCoverStatus(withCover);
        // Each call registers one more status listener on the player.
        player.addOnPlayerStatusChangeListener(status -> {
            // Play is posted to the main thread rather than run inside the status callback; the
            // status is still passed on to subscribers here.
            if (status == PlayerStatus.STATE_PREPARED) AndroidSchedulers.mainThread().scheduleDirect(player::play);
            videoStatus.onNext(status);
        });
    }

    public IBJYVideoPlayer getPlayer() {
        return player;
    }

    /** The player's status changes. */
    public Observable<PlayerStatus> getObservableVideoStatus() {
        // A PublishSubject replays nothing: a subscriber sees only statuses raised after it
        // subscribes.
        return videoStatus;
    }

    public VideoInfo getVideoInfo() {
        // Null before initPlayer.
        return player == null ? null : player.getVideoInfo();
    }

    /** Seconds. */
    public int getDuration() {
        // 0 before initPlayer.
        return player == null ? 0 : player.getDuration();
    }

    public void seek(int position) {
        // Ignored before initPlayer.
        if (player != null) player.seek(position);
    }

    public void updateAudioCoverStatus(boolean show) {
        audioCover.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows or hides the components over the picture (hidden in the small floating window). */
    public void setComponentVisibility(int visibility) {
        componentContainer.setVisibility(visibility);
    }

    /** How the picture fills the view: an AspectRatio ordinal. */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** The surface the picture is drawn on: 0 a SurfaceView, 1 a TextureView. */
    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }
}
