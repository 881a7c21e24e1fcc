/*
 * Builds the player area's overlays in the constructor: the controller, and above it an error page
 * that starts hidden. A BJYVideoView added later is noticed by onViewAdded, which brings the
 * overlays back on top. attachPBRoom must come after that video view has a player; it registers
 * listeners that fill the controller and publish positions through getObservablePlayingTime.
 * Clicks go out through the component listener as event codes, while sendCustomEvent applies
 * events from the screen. onDestroy stops the listeners' updates and completes the position
 * stream.
 */
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutControllerComponentBinding;
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutErrorComponentBinding;

import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The playback room's player area: the video view added to it and, over that, the player's
 * components: the controller (title, back, play and pause, position, duration, seek, full screen)
 * and the error page with its retry. Components and screen talk through events.
 */
public class BJYPlaybackContainer extends FrameLayout {
    /** From the controller: the full-screen button; to it: full screen or not (bool). */
    private static final int EVENT_SWITCH_SCREEN = -80006;
    /** From the controller: the back button. */
    private static final int EVENT_BACK = -80007;
    /** To the error page: entering the room failed. */
    private static final int EVENT_ENTER_ROOM_ERROR = -80018;
    /** To the controller: whether seeking is allowed (bool). */
    private static final int EVENT_SEEK_ENABLE = -80035;

    /** Events of the components for the screen. */
    public interface OnComponentEventListener {
        void onReceiverEvent(int eventCode, Bundle bundle);
    }

    private final BjyPbLayoutControllerComponentBinding controller;
    private final BjyPbLayoutErrorComponentBinding error;
    /**
     * Carries each position the player reports; completed in onDestroy.
     */
    private final PublishSubject<Integer> playingTime = PublishSubject.create();
    private BJYVideoView videoView;
    private IBJYVideoPlayer player;
    private OnComponentEventListener componentEventListener;
    private Runnable retryEnterRoomCallback;
    /**
     * True while the user drags the seek bar, so player updates do not move the thumb or the time
     * under their finger.
     */
    private boolean tracking;
    /**
     * Set in onDestroy; the player listeners check it and stop touching the views.
     */
    private boolean destroyed;

    public BJYPlaybackContainer(Context context) {
        this(context, null);
    }

    public BJYPlaybackContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both overlays are attached here; the error page comes second so it lies above the
        // controller.
        controller = BjyPbLayoutControllerComponentBinding.inflate(inflater, this, true);
        error = BjyPbLayoutErrorComponentBinding.inflate(inflater, this, true);
        error.getRoot().setVisibility(GONE);
        // Back and full-screen clicks are only reported out; the screen decides what they do.
        controller.coverPlayerControllerImageViewBackIcon.setOnClickListener(v -> sendEvent(EVENT_BACK));
        controller.coverPlayerControllerImageViewSwitchScreen.setOnClickListener(v -> sendEvent(EVENT_SWITCH_SCREEN));
        controller.coverPlayerControllerImageViewPlayState.setOnClickListener(v -> {
            // Ignored until attachPBRoom has taken the player.
            if (player == null) return;
            if (player.isPlaying()) player.pause();
            else player.play();
        });
        controller.coverPlayerControllerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the time text here; the seek itself waits until the finger
                // lifts.
                if (fromUser) controller.coverPlayerControllerTextViewCurrTime.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // Seeks once, to where the drag ended, in the units showTime used for the bar's
                // max and progress.
                if (player != null) player.seek(seekBar.getProgress());
            }
        });
        error.retryBtn.setOnClickListener(v -> {
            // Without a network the error page stays up, now showing the network message, and the
            // room is not entered again.
            if (!checkNetState()) return;
            error.getRoot().setVisibility(GONE);
            if (retryEnterRoomCallback != null) retryEnterRoomCallback.run();
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A video view added after the overlays would cover them; bringing the controller and then
        // the error page to the front restores their order.
        if (child instanceof BJYVideoView) {
            videoView = (BJYVideoView) child;
            controller.getRoot().bringToFront();
            error.getRoot().bringToFront();
        }
    }

    /** Joins the controller to the player of the room's video view. */
    public void attachPBRoom(PBRoom room) {
        // Does nothing if no BJYVideoView has been added yet or it has no player, so call it after
        // both exist.
        if (videoView == null || videoView.getPlayer() == null) return;
        player = videoView.getPlayer();
        player.addOnPlayingTimeChangeListener((currentTime, duration) -> {
            if (destroyed) return;
            showTime(currentTime, duration);
            playingTime.onNext(currentTime);
        });
        player.addOnPlayerStatusChangeListener(status -> {
            if (destroyed) return;
            // The play button is selected only in STATE_STARTED; any other status, e.g. paused,
            // shows it unselected.
            controller.coverPlayerControllerImageViewPlayState.setSelected(status == PlayerStatus.STATE_STARTED);
            if (status == PlayerStatus.STATE_PREPARED) {
                // On prepare the title and both times are filled in from the player.
                controller.coverPlayerControllerTextViewVideoTitle.setText(player.getVideoInfo().videoTitle);
                showTime(player.getCurrentPosition(), player.getDuration());
            }
        });
    }

    private void showTime(int currentTime, int duration) {
        // Skipped during a drag; the first report after the finger lifts catches up.
        if (tracking) return;
        controller.coverPlayerControllerSeekBar.setMax(duration);
        controller.coverPlayerControllerSeekBar.setProgress(currentTime);
        controller.coverPlayerControllerTextViewCurrTime.setText(formatTime(currentTime));
        controller.coverPlayerControllerTextViewTotalTime.setText(formatTime(duration));
    }

    private static String formatTime(int seconds) {
        // One hour or more gets an hours field: 3725 gives "1:02:05"; under an hour only minutes
        // and seconds: 125 gives "02:05".
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The position (seconds) as it moves. */
    public Observable<Integer> getObservablePlayingTime() {
        return playingTime;
    }

    public void setComponentEventListener(OnComponentEventListener listener) {
        componentEventListener = listener;
    }

    private void sendEvent(int eventCode) {
        // Events from the components always carry a null bundle.
        if (componentEventListener != null) componentEventListener.onReceiverEvent(eventCode, null);
    }

    /** An event of the screen for the components. */
    public void sendCustomEvent(int eventCode, Bundle bundle) {
        // A missing bundle reads as false; codes other than the three below are ignored.
        boolean value = bundle != null && bundle.getBoolean(BundlePool.KEY_BOOL);
        if (eventCode == EVENT_SWITCH_SCREEN) {
            controller.coverPlayerControllerImageViewSwitchScreen.setSelected(value);
        } else if (eventCode == EVENT_SEEK_ENABLE) {
            controller.coverPlayerControllerSeekBar.setEnabled(value);
        } else if (eventCode == EVENT_ENTER_ROOM_ERROR) {
            showError(R.string.bjy_pb_error_tip);
        }
    }

    /** Whether there is a network; without one the error page offers a retry. */
    public boolean checkNetState() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected) showError(R.string.bjy_pb_network_error);
        return connected;
    }

    private void showError(int message) {
        error.errorMsgTv.setText(message);
        error.getRoot().setVisibility(VISIBLE);
    }

    /** What the error page's retry does: enter the room again. */
    public void setRetryEnterRoomCallback(Runnable callback) {
        retryEnterRoomCallback = callback;
    }

    public void onDestroy() {
        // The flag stops later player callbacks from touching the views or emitting on the
        // subject, and completing the subject ends the subscribers of getObservablePlayingTime.
        destroyed = true;
        playingTime.onComplete();
    }
}
