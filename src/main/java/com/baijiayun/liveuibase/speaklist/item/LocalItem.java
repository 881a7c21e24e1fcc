/*
 * The current user's own tile in the speaker list. It drives the room's recorder. refreshPlayable
 * attaches or detaches the camera and microphone, starts publishing and switches the preview
 * between open and closed. The has* getters report what the user wants, from the two should-stream
 * flags, while the is*Streaming getters ask the recorder what it is doing now. The lifecycle
 * callbacks fire only once the item is added as an observer to a Lifecycle. On stop they detach a
 * running camera and set a flag, and on resume they use that flag to bring the camera back.
 */
package com.baijiayun.liveuibase.speaklist.item;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.speaklist.BaseSwitchItem;
import com.baijiayun.liveuibase.speaklist.Playable;
import com.baijiayun.liveuibase.speaklist.SpeakItemType;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's own tile: the camera preview and microphone it publishes. Leaving the app
 * stops the camera, coming back attaches it again.
 */
public abstract class LocalItem extends BaseSwitchItem implements Playable, LifecycleObserver {
    /**
     * The root view's context is cast, so the tile must be built inside an Activity. Otherwise the
     * constructor throws ClassCastException.
     */
    protected final Activity context;
    protected final LiveRoom liveRoom;
    protected final LPRecorder recorder;
    public ViewGroup container;
    protected ViewGroup videoContainer;
    protected TextView speakerName;
    protected View cameraView;
    protected boolean shouldStreamVideo;
    protected boolean shouldStreamAudio;
    /** The local camera was taken for the room and must be asked for again once it closes. */
    protected boolean enableLocalCamera;
    protected String qrCodeUrl = "";
    protected DialogFragment qrCodeDialog;
    protected Dialog dialog;
    protected boolean attachVideoOnResume;
    private boolean forceKeepAlive;

    /**
     * The stream flags start from what the recorder already has attached. initView runs last, from
     * this constructor, so a subclass override runs before that subclass's own field initializers.
     */
    public LocalItem(ViewGroup rootView, RouterViewModel routerViewModel) {
        super(routerViewModel);
        context = (Activity) rootView.getContext();
        liveRoom = routerViewModel.liveRoom;
        recorder = liveRoom.getRecorder();
        shouldStreamAudio = recorder.isAudioAttached();
        shouldStreamVideo = recorder.isVideoAttached();
        initView();
    }

    /** Sets up the tile's own views and streams; called once the item exists. */
    public void initView() {
    }

    @Override
    public String getIdentity() {
        return liveRoom.getCurrentUser().getUserId();
    }

    @Override
    public IUserModel getUser() {
        return liveRoom.getCurrentUser();
    }

    @Override
    public SpeakItemType getItemType() {
        // The same user becomes a Presenter tile or a plain Video tile depending on the speak
        // queue's current presenter. The answer can change without the tile being rebuilt.
        return liveRoom.getSpeakQueueVM().isPresenterUser(getUser()) ? SpeakItemType.Presenter : SpeakItemType.Video;
    }

    public void setShouldStreamVideo(boolean shouldStreamVideo) {
        this.shouldStreamVideo = shouldStreamVideo;
    }

    public void setShouldStreamAudio(boolean shouldStreamAudio) {
        this.shouldStreamAudio = shouldStreamAudio;
    }

    /** Keeps the tile even with neither camera nor microphone on. */
    public void setForceKeepAlive(boolean forceKeepAlive) {
        this.forceKeepAlive = forceKeepAlive;
    }

    @Override
    public boolean hasVideo() {
        return shouldStreamVideo;
    }

    @Override
    public boolean hasAudio() {
        // With forceKeepAlive set, this reports audio even when the microphone is off.
        return shouldStreamAudio || forceKeepAlive;
    }

    @Override
    public boolean isVideoStreaming() {
        return recorder.isVideoAttached();
    }

    @Override
    public boolean isAudioStreaming() {
        return recorder.isAudioAttached();
    }

    @Override
    public boolean isStreaming() {
        return recorder.isPublishing();
    }

    @Override
    public void stopStreaming() {
        recorder.stopPublishing();
    }

    @Override
    public void refreshPlayable() {
        refreshPlayable(shouldStreamVideo, shouldStreamAudio);
    }

    /** Attaches or detaches the camera and microphone, and publishes while either is on. */
    @Override
    public void refreshPlayable(boolean enableVideo, boolean enableAudio) {
        // The wanted state is stored first, so later refreshPlayable() calls and onResume repeat
        // it. Each attach or detach runs only when the recorder's state differs from the request.
        shouldStreamVideo = enableVideo;
        shouldStreamAudio = enableAudio;
        if (enableVideo && !recorder.isVideoAttached()) recorder.attachVideo();
        if (!enableVideo && recorder.isVideoAttached()) recorder.detachVideo();
        if (enableAudio && !recorder.isAudioAttached()) recorder.attachAudio();
        if (!enableAudio && recorder.isAudioAttached()) recorder.detachAudio();
        // Publishing starts here only when it is not already running and at least one of camera or
        // microphone is wanted.
        if ((enableVideo || enableAudio) && !recorder.isPublishing()) recorder.publish();
        if (enableVideo) showVideoOpen();
        else showVideoClose();
    }

    /** Shows the camera preview again (after the tile moved). */
    public void invalidVideo() {
        if (shouldStreamVideo) showVideoOpen();
    }

    public void showVideoOpen() {
        if (cameraView == null) cameraView = new LPVideoView(context);
        // The preview view is created once and then reused. Taking it off its current parent lets
        // a subclass place it in a new container without the "child already has a parent" error.
        if (cameraView.getParent() != null) ((ViewGroup) cameraView.getParent()).removeView(cameraView);
    }

    public void showVideoClose() {
    }

    public void refreshNameTable() {
        if (speakerName != null) speakerName.setText(getUser().getName());
    }

    public void hideNickName(boolean hide) {
    }

    /** The options of the tile's menu about the camera. */
    public void addOpenVideoOpts(List<String> options) {
    }

    /**
     * The handler matches the tapped text against string resources. Any option addOpenVideoOpts
     * adds must use exactly the live_open_video string to trigger its action.
     */
    @Override
    public void showOptionDialog() {
        List<String> options = new ArrayList<>();
        addOpenVideoOpts(options);
        // The label follows the current state. In full screen the option reads
        // live_full_screen_exit, and tapping it calls switchToFullScreen(false).
        if (supportSwitchFull()) {
            options.add(context.getString(isInFullScreen() ? R.string.live_full_screen_exit : R.string.live_full_screen));
        }
        // With no options, or with the activity finishing, no dialog is built. Building one on a
        // finishing activity could fail when the window is added.
        if (options.isEmpty() || context.isFinishing()) return;
        dialog = new ThemeMaterialDialogBuilder(context)
                .items(options)
                .itemsCallback((d, itemView, position, text) -> {
                    String option = text.toString();
                    if (option.equals(context.getString(R.string.live_open_video))) {
                        routerListener.getActionAttachLocalVideo().setValue(true);
                    } else if (option.equals(context.getString(R.string.live_full_screen))) {
                        switchToFullScreen(true);
                    } else if (option.equals(context.getString(R.string.live_full_screen_exit))) {
                        switchToFullScreen(false);
                    }
                })
                .show();
    }

    @Override
    public void notifyAwardChange(int count) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The flag is cleared before the refresh, so one stop leads to only one reattach. The
        // refresh also sets shouldStreamVideo back to true and keeps the current microphone
        // setting.
        if (attachVideoOnResume) {
            attachVideoOnResume = false;
            refreshPlayable(true, shouldStreamAudio);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Only a camera that is attached at stop time is remembered. A camera the user had turned
        // off stays off after resume.
        if (recorder.isVideoAttached()) {
            recorder.detachVideo();
            attachVideoOnResume = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The item's dialog is dismissed with the host so it does not outlive the activity's
        // window.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
