/*
 * Another user's tile in the speaker list. It plays one media stream of that user through the
 * room's shared player. A player listener, filtered by this tile's identity, tracks whether the
 * stream is playing, hides the loading sign and forwards start and close to subclass hooks.
 * refreshPlayable chooses between video, audio only or stopping, based on the media model's flags
 * and on whether the local user closed the video. It also moves the single video view into the
 * tile's container.
 */
package com.baijiayun.liveuibase.speaklist.item;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.LPPlayerListener;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.speaklist.BaseSwitchItem;
import com.baijiayun.liveuibase.speaklist.Playable;
import com.baijiayun.liveuibase.speaklist.SpeakItemType;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

/**
 * Another user's tile: it plays the user's camera (or only the sound) as the user publishes, with a
 * loading sign until the stream plays.
 */
public abstract class RemoteItem extends BaseSwitchItem implements Playable {
    protected final Activity context;
    protected final LiveRoom liveRoom;
    protected final LPPlayer player;
    public ViewGroup container;
    protected ViewGroup videoContainer;
    protected View loadingContainer;
    protected ImageView loadingImageView;
    protected IMediaModel mediaModel;
    protected Dialog dialog;
    protected LPPlayerListener loadingListener;
    private LPVideoView videoView;
    /**
     * This only changes when the viewer calls setVideoClosedByUser, and it keeps video off even
     * while the sender's camera is on.
     */
    private boolean videoClosedByUser;
    /**
     * Set only from the player callbacks for this identity, and reset by stopStreaming. Every
     * is*Streaming getter depends on it.
     */
    private boolean playing;

    public RemoteItem(ViewGroup rootView, IMediaModel media, RouterViewModel routerViewModel) {
        super(routerViewModel);
        context = (Activity) rootView.getContext();
        liveRoom = routerViewModel.liveRoom;
        player = liveRoom.getPlayer();
        mediaModel = media;
        loadingListener = new LPPlayerListener() {
            @Override
            public void onPlaySuccess(String userId) {
                // The player is shared by all tiles, so each callback checks the user id and
                // ignores streams meant for other tiles.
                if (!userId.equals(getIdentity())) return;
                playing = true;
                if (loadingContainer != null) loadingContainer.setVisibility(View.GONE);
                onReadyToPlay(userId);
            }

            @Override
            public void onPlayClose(String userId) {
                if (!userId.equals(getIdentity())) return;
                playing = false;
                onPlayComplete(userId);
            }
        };
        // The listener is registered before initView, so a subclass's views can exist before the
        // first callback reaches the hooks.
        player.addPlayerListener(loadingListener);
        initView();
    }

    /** Sets up the tile's own views; called once the item exists. */
    public void initView() {
    }

    public void setMediaModel(IMediaModel mediaModel) {
        // Swapping the model can change getIdentity, for example to or from the "_1" form. Later
        // callbacks and play calls then use the new identity.
        this.mediaModel = mediaModel;
    }

    /** A user's second camera, screen share or media file has its own tile (userId_1). */
    @Override
    public String getIdentity() {
        // Example: user "42" sharing a screen (ExtScreenShare) gets the identity "42_1". The same
        // user's main camera stays "42", so the two streams get separate tiles.
        LPConstants.MediaSourceType source = mediaModel.getMediaSourceType();
        boolean extra = source == LPConstants.MediaSourceType.ExtCamera || source == LPConstants.MediaSourceType.ExtScreenShare
                || source == LPConstants.MediaSourceType.ExtMedia;
        return extra ? mediaModel.getUser().getUserId() + "_1" : mediaModel.getUser().getUserId();
    }

    @Override
    public IUserModel getUser() {
        return mediaModel.getUser();
    }

    @Override
    public SpeakItemType getItemType() {
        return isPresenterVideo() ? SpeakItemType.Presenter : SpeakItemType.Video;
    }

    public boolean isPresenterVideo() {
        return liveRoom.getSpeakQueueVM().isPresenterUser(getUser());
    }

    /** Refreshes the tile for a new presenter. */
    public void refreshItemType() {
    }

    public void refreshNameTable() {
    }

    public boolean isKeepAlive() {
        // Only an LPMediaModel carries the keep-alive flag. Any other IMediaModel counts as not
        // kept alive.
        return mediaModel instanceof LPMediaModel && ((LPMediaModel) mediaModel).isKeepAlive;
    }

    public boolean isVideoClosedByUser() {
        return videoClosedByUser;
    }

    @Override
    public boolean hasVideo() {
        return mediaModel.isVideoOn();
    }

    @Override
    public boolean hasAudio() {
        return mediaModel.isAudioOn();
    }

    @Override
    public boolean isVideoStreaming() {
        // Example: playing is true and the sender's video is on, but the viewer closed it. This
        // then returns false while isAudioStreaming can still return true.
        return playing && hasVideo() && !videoClosedByUser;
    }

    @Override
    public boolean isAudioStreaming() {
        return playing && hasAudio();
    }

    @Override
    public boolean isStreaming() {
        return playing;
    }

    @Override
    public void stopStreaming() {
        player.playAVClose(getIdentity());
        playing = false;
    }

    @Override
    public void refreshPlayable() {
        // The sender's video is used only if the viewer has not closed it. Audio follows the
        // sender alone.
        refreshPlayable(hasVideo() && !videoClosedByUser, hasAudio());
    }

    /** Plays the user's video into the tile, or only the sound, or nothing. */
    @Override
    public void refreshPlayable(boolean enableVideo, boolean enableAudio) {
        if (enableVideo || enableAudio) {
            // The loading sign appears only while nothing has played yet, and onPlaySuccess hides
            // it again.
            if (!playing && loadingContainer != null) loadingContainer.setVisibility(View.VISIBLE);
            if (videoView == null) videoView = new LPVideoView(context);
            // The same video view is reused for each play call. With video off the player gets an
            // audio-only request for the same identity.
            if (enableVideo) player.playVideo(getIdentity(), videoView);
            else player.playAudio(getIdentity());
        } else {
            // With both video and audio off, the stream is closed and playing resets at once,
            // without waiting for onPlayClose.
            stopStreaming();
        }
        if (enableVideo) {
            // The view is moved only when it sits in another parent, so a repeated refresh does
            // not remove and re-add it.
            if (videoContainer != null && videoView.getParent() != videoContainer) {
                if (videoView.getParent() != null) ((ViewGroup) videoView.getParent()).removeView(videoView);
                videoContainer.addView(videoView);
            }
            showVideoOpen();
        } else {
            showVideoClose();
        }
    }

    /** The user of this screen closes (true) or opens this tile's video. */
    public void setVideoClosedByUser(boolean closed) {
        videoClosedByUser = closed;
        // The change takes effect at once, through refreshPlayable with the new flag.
        refreshPlayable();
    }

    public void showVideoOpen() {
    }

    public void showVideoClose() {
    }

    public void hideNickName(boolean hide) {
    }

    public void onReadyToPlay(String identity) {
    }

    public void onPlayComplete(String identity) {
    }

    public void onBufferingUpdate(String identity, int percent) {
    }

    /** Whether the tile shows which CDN definition it plays. */
    public boolean enableShowResolutionText() {
        // The definition label is offered only on a TCP link.
        return player.getLinkType() == LPConstants.LPLinkType.TCP;
    }

    public void setCDNResolution(LPConstants.LPCDNResolution resolution) {
        // Any resolution other than HIGH is shown as the original definition, with no toast.
        setCDNResolutionText(context.getString(resolution == LPConstants.LPCDNResolution.HIGH
                ? R.string.live_cdn_resolution_high : R.string.live_cdn_resolution_original), false);
    }

    public void setCDNResolutionText(String resolutionText, boolean showToast) {
    }

    @Override
    public void notifyAwardChange(int count) {
    }
}
