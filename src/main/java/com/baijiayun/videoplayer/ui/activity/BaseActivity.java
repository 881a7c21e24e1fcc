/*
 * Gives the playback room screens shared helpers. It tracks isLandscape from the configuration and
 * sets or clears the window's full-screen flag when the orientation changes. It stores a marquee
 * config with checkHorseLampConfig and, once startMarqueeTape is called, puts a TextView over the
 * content view that an Rx interval moves on the main thread. For background audio,
 * checkOrCreateNotificationChannel and then createNotification set up a MediaSession and a
 * media-style notification; updatePlayState and updatePlayTime rebuild and repost it under one id,
 * and seeks from the system controls reach notificationSeekTo, which a subclass overrides.
 * onDestroy stops the marquee timer, cancels the notification and releases the session.
 */
package com.baijiayun.videoplayer.ui.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The playback room screens' base: fragments and dialogs, full screen in landscape, the marquee
 * over the room, and the notification that plays on with the screen left (background audio).
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Channel of the background-audio notification; it is also the tag given to the MediaSession.
     */
    private static final String CHANNEL_ID = "bjy_playback";
    /**
     * One fixed id, so each update replaces the same notification and onDestroy can cancel it.
     */
    private static final int NOTIFICATION_ID = 0x7b0;

    protected boolean isLandscape;
    /**
     * Kept by checkHorseLampConfig and read by startMarqueeTape; while it is null no marquee is
     * run.
     */
    private LPEnterRoomNative.LPHorseLamp horseLamp;
    /**
     * Non-null once the marquee is on screen; it keeps startMarqueeTape from adding a second one.
     */
    private TextView marqueeView;
    private Disposable disposeOfMarquee;
    private MediaSession mediaSession;
    /**
     * Set only in createNotification, together with mediaSession; the update methods return early
     * while it is null, so mediaSession is non-null whenever they go on.
     */
    private Notification.Builder notificationBuilder;
    private PendingIntent contentIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here from the starting configuration; onConfigurationChanged keeps it current, but
        // the full-screen flag is only applied on a change, not at creation.
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        requestLayout(isLandscape);
    }

    /** Lays the room out full screen (landscape) or not. */
    public void requestLayout(boolean isFullScreen) {
        if (isFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void addFragment(int containerId, Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment, tag);
        if (addToBackStack) transaction.addToBackStack(tag);
        // Commits even after the state is saved, where commit() would throw IllegalStateException;
        // such a transaction can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    /** Shows the dialog, unless the screen is closing. */
    public void showDialogFragment(DialogFragment dialogFragment) {
        // Showing a dialog on a finishing or destroyed activity would fail, so the request is
        // dropped; the tag is the dialog's simple class name.
        if (isFinishing() || isDestroyed()) return;
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // Every back press finishes the screen through the overridable
        // onBackPressedExitImmediately, so a subclass can ask the user first by overriding that
        // method.
        onBackPressedExitImmediately();
    }

    /** Leaves the room without asking. */
    public void onBackPressedExitImmediately() {
        finish();
    }

    /** Keeps the partner's marquee; true when it has a text to show. */
    public boolean checkHorseLampConfig(LPEnterRoomNative.LPHorseLamp lamp, VideoPlayerConfig config) {
        horseLamp = lamp;
        // The lamp is stored even when it has no text; the return value only reports whether there
        // is text to show.
        return lamp != null && !TextUtils.isEmpty(lamp.value);
    }

    /** Runs the marquee over the room: it rolls across ("roll") or jumps from place to place. */
    public void startMarqueeTape() {
        // Runs at most once per screen: with no lamp, or with a marquee view already added, it
        // ends here.
        if (horseLamp == null || marqueeView != null) return;
        LPEnterRoomNative.LPHorseLamp lamp = horseLamp;
        ViewGroup content = findViewById(android.R.id.content);
        marqueeView = new TextView(this);
        marqueeView.setText(lamp.value);
        marqueeView.setTextSize(lamp.fontSize);
        marqueeView.setTypeface(null, lamp.fontBold == 1 ? Typeface.BOLD : Typeface.NORMAL);
        // Missing or unparsable colours fall back to black text and a transparent background;
        // color applies the opacity.
        marqueeView.setTextColor(color(lamp.color, lamp.opacity, Color.BLACK));
        marqueeView.setBackgroundColor(color(lamp.backgroundColor, lamp.backgroundOpacity, Color.TRANSPARENT));
        content.addView(marqueeView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boolean roll = "roll".equals(lamp.displayMode);
        // The timer's period and, when rolling, the length of one pass; zero or negative durations
        // from the config become one second.
        int seconds = Math.max(1, roll ? lamp.displayRollDuration : lamp.displayBlinkDuration);
        Random random = new Random();
        // Emits at once and then every seconds; ticks are moved to the main thread because they
        // touch the view. The disposable is kept so onDestroy can stop it.
        disposeOfMarquee = Observable.interval(0, seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // A new random height on each tick, between 0 and the room's height minus the
                    // text's height; max(0) keeps the range non-negative when the text is taller
                    // than the room.
                    marqueeView.setTranslationY(random.nextFloat() * Math.max(0, content.getHeight() - marqueeView.getHeight()));
                    if (roll) {
                        // Roll mode starts past the right edge and slides linearly to just past
                        // the left edge over the whole period, so each pass ends as the next tick
                        // begins. E.g. room 1080 px wide, text 300 px, 10 s: from 1080 to -300
                        // over 10000 ms.
                        marqueeView.setTranslationX(content.getWidth());
                        marqueeView.animate().translationX(-marqueeView.getWidth()).setDuration(seconds * 1000L)
                                .setInterpolator(new LinearInterpolator()).start();
                    } else {
                        // Blink mode jumps to a random place where the whole text stays inside the
                        // room's width.
                        marqueeView.setTranslationX(random.nextFloat() * Math.max(0, content.getWidth() - marqueeView.getWidth()));
                    }
                });
    }

    /**
     * Parses a colour and, when a string is given, replaces its alpha with opacity clamped to
     * 0..1. E.g. "#FF0000" with 0.5 gives alpha (int) 127.5 = 127, so 0x7FFF0000; an unparsable
     * string keeps the fallback's RGB with that alpha; an empty string returns the fallback
     * unchanged.
     */
    private static int color(String value, double opacity, int fallback) {
        int color;
        try {
            color = TextUtils.isEmpty(value) ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            color = fallback;
        }
        return TextUtils.isEmpty(value) ? color : (color & 0xFFFFFF) | ((int) (Math.max(0, Math.min(1, opacity)) * 255) << 24);
    }

    public void checkOrCreateNotificationChannel() {
        // Notification channels exist only from Android 8 (O); below that there is nothing to
        // create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Created once; later calls leave the existing channel as it is. Call this before
        // createNotification, since on Android 8 and later a notification posted to a channel that
        // does not exist is not shown.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Shows the playing video in a notification (times in ms): its title, progress and play state;
     * a tap opens the screen of that class, a seek in it comes to {@link #notificationSeekTo}.
     */
    public void createNotification(String title, String content, long duration, long position, int largeIcon,
                                   int smallIcon, int playStateIcon, Class<?> activityClass) {
        // The session is made once per screen and reused by later calls; its callback passes seeks
        // from the system controls to notificationSeekTo.
        if (mediaSession == null) {
            mediaSession = new MediaSession(this, CHANNEL_ID);
            mediaSession.setCallback(new MediaSession.Callback() {
                @Override
                public void onSeekTo(long pos) {
                    notificationSeekTo(pos);
                }
            });
            mediaSession.setActive(true);
        }
        mediaSession.setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, duration).build());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, and SINGLE_TOP
        // reuses the screen when it is already on top rather than stacking a new one; Android 12
        // and later require a mutability flag such as FLAG_IMMUTABLE.
        contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, activityClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The channel constructor of the builder exists only from Android 8; older versions use
        // the one without a channel.
        notificationBuilder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon != 0 ? smallIcon : getApplicationInfo().icon != 0 ? getApplicationInfo().icon : playStateIcon)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setStyle(new Notification.MediaStyle().setMediaSession(mediaSession.getSessionToken()));
        // Optional: 0 means no large icon.
        if (largeIcon != 0) notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), largeIcon));
        // Both updates post the notification, so this is where it first appears.
        updatePlayState(playStateIcon);
        updatePlayTime(position, duration);
    }

    /** The play-state icon of the notification. */
    public void updatePlayState(int playStateIcon) {
        if (notificationBuilder == null) return;
        // Replaces all actions with one button showing playStateIcon; tapping it fires
        // contentIntent, which opens the screen rather than toggling playback.
        notificationBuilder.setActions(new Notification.Action.Builder(playStateIcon, "", contentIntent).build());
        notifyNotification();
    }

    /** The notification's progress, in ms. */
    public void updatePlayTime(long position, long duration) {
        if (notificationBuilder == null) return;
        // Advertising ACTION_SEEK_TO lets the system seek bar call onSeekTo; the state is always
        // reported as playing at normal speed from position.
        mediaSession.setPlaybackState(new PlaybackState.Builder().setActions(PlaybackState.ACTION_SEEK_TO)
                .setState(PlaybackState.STATE_PLAYING, position, 1f).build());
        // Progress is in whole seconds: duration 125000 ms and position 61500 ms give a max of 125
        // and a progress of 61.
        notificationBuilder.setProgress((int) (duration / 1000), (int) (position / 1000), false);
        notifyNotification();
    }

    private void notifyNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /** A seek made in the notification, in ms. */
    public void notificationSeekTo(long position) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the marquee timer so its ticks no longer touch the view.
        if (disposeOfMarquee != null) disposeOfMarquee.dispose();
        // A session exists only if createNotification ran, so only then is there a notification to
        // cancel.
        if (mediaSession != null) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
            mediaSession.release();
        }
    }
}
