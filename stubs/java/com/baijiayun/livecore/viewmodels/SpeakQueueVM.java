/* Stand-in for the live SDK's speak queue view model (com.baijiayun.livecore, closed, not served):
   raised hands, invitations and the users on stage, kept by the room in memory. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPMirrorModeModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.viewmodels.impl.LPBaseViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SpeakQueueVM extends LPBaseViewModel {
    public static final int SPEAK_APPLY_SECONDS = 30;
    private Disposable applyCountDown;

    public SpeakQueueVM(LPSDKContext sdkContext) {
        super(sdkContext);
        sdkContext.<IMediaControlModel>on(LPCloud.SPEAK_RESPONSE)
                .filter(response -> response.getUser().getUserId().equals(me().userId))
                .subscribe(response -> stopCountDown());
    }

    /** The users whose hands are raised, in the order they raised them. */
    public List<IUserModel> getApplyList() {
        List<IUserModel> users = new ArrayList<>();
        for (LPMediaModel media : cloud().applyList) users.add(media.user);
        return users;
    }

    public List<IMediaModel> getSpeakQueueList() {
        return new ArrayList<>(cloud().speakQueue);
    }

    public String getPresenter() {
        return cloud().presenterId;
    }

    public boolean isPresenterUser(IUserModel user) {
        return user != null && user.getUserId() != null && user.getUserId().equals(cloud().presenterId);
    }

    public boolean isMixStreamClass() {
        return getLPSDKContext().getPartnerConfig().isMixStreamClass;
    }

    public boolean isMixModeOn() {
        return isMixStreamClass() && cloud().classStarted;
    }

    /** The mixed stream of the speakers: on while any of them publishes. */
    public LPMediaModel getMixedStreamingModel() {
        LPMediaModel mixed = new LPMediaModel();
        mixed.mediaId = "-1";
        for (LPMediaModel media : cloud().speakQueue) {
            mixed.audioOn |= media.audioOn;
            mixed.videoOn |= media.videoOn;
            mixed.isKeepAlive |= media.isKeepAlive;
        }
        return mixed;
    }

    public boolean isSpeakersFull() {
        return cloud().speakQueue.size() >= getLPSDKContext().getPartnerConfig().maxSpeakers;
    }

    /** Whether an external camera publishes in place of the current user's own. */
    public boolean isReplacedUser() {
        for (LPMediaModel media : cloud().speakQueue) {
            if (media.user.userId.equals(me().userId) && media.mediaSourceType == LPConstants.MediaSourceType.ExtCamera) return true;
        }
        return false;
    }

    public boolean enableWarmingUpVideo() {
        String url = getLPSDKContext().getPartnerConfig().warmingUpVideoUrl;
        return url != null && !url.isEmpty() && !cloud().classStarted;
    }

    public boolean enableAttachPhoneCamera() {
        return getLPSDKContext().getPartnerConfig().enableAttachPhoneCamera;
    }

    public boolean isCloseOldPresenterMedia() {
        return getLPSDKContext().getPartnerConfig().closeOldPresenterMedia;
    }

    public Set<String> getHorizontalMirrorModeSet() {
        synchronized (cloud()) {
            return new HashSet<>(cloud().horizontalMirror);
        }
    }

    public Set<String> getVerticalMirrorModeSet() {
        synchronized (cloud()) {
            return new HashSet<>(cloud().verticalMirror);
        }
    }

    public Observable<List<IMediaModel>> getObservableOfActiveUsers() {
        return getLPSDKContext().on(LPCloud.ACTIVE_USERS);
    }

    /** A speaker's camera or microphone turned on or off. */
    public Observable<IMediaModel> getObservableOfMediaPublish() {
        return getLPSDKContext().on(LPCloud.MEDIA_PUBLISH);
    }

    public Observable<IMediaControlModel> getObservableOfMediaControl() {
        return getLPSDKContext().<IMediaControlModel>on(LPCloud.MEDIA_CONTROL).filter(this::isMine);
    }

    public Observable<IMediaControlModel> getObservableOfMediaDeny() {
        return getLPSDKContext().<IMediaControlModel>on(LPCloud.MEDIA_DENY).filter(this::isMine);
    }

    public Observable<LPMirrorModeModel> getObservableOfMirrorMode() {
        return getLPSDKContext().on(LPCloud.MIRROR_MODE);
    }

    public Observable<IMediaModel> getObservableOfSpeakApply() {
        return getLPSDKContext().on(LPCloud.SPEAK_APPLY);
    }

    public Observable<IMediaModel> getObservableOfSpeakApplyDeny() {
        return getLPSDKContext().on(LPCloud.SPEAK_APPLY_DENY);
    }

    public Observable<IMediaControlModel> getObservableOfSpeakApplyResResult() {
        return getLPSDKContext().on(LPCloud.SPEAK_APPLY_RES_RESULT);
    }

    public Observable<IMediaControlModel> getObservableOfSpeakResponse() {
        return getLPSDKContext().on(LPCloud.SPEAK_RESPONSE);
    }

    /** Whether the current student may draw on the whiteboard, each time a teacher changes it. */
    public Observable<Boolean> getPublishSubjectOfStudentDrawingAuth() {
        return getLPSDKContext().on(LPSDKContext.DRAWING_AUTH);
    }

    private boolean isMine(IMediaModel media) {
        return media.getUser() != null && me().userId.equals(media.getUser().getUserId());
    }

    private LPMediaModel myMedia(boolean audio, boolean video) {
        LPMediaModel media = new LPMediaModel();
        media.user = me();
        media.audioOn = audio;
        media.videoOn = video;
        return media;
    }

    /** Raises the current user's hand; the listener counts the seconds down until the time-out. */
    public void requestSpeakApply(OnSpeakApplyCountDownListener listener) {
        getLPSDKContext().send(LPCloud.SPEAK_APPLY, myMedia(false, false));
        stopCountDown();
        applyCountDown = Observable.interval(0, 1, TimeUnit.SECONDS).take(SPEAK_APPLY_SECONDS + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    int left = SPEAK_APPLY_SECONDS - t.intValue();
                    if (left > 0) listener.onTimeCountDown(left, SPEAK_APPLY_SECONDS); else listener.onTimeOut();
                });
    }

    public void cancelSpeakApply() {
        stopCountDown();
        getLPSDKContext().send(LPCloud.SPEAK_APPLY_DENY, myMedia(false, false));
    }

    private void stopCountDown() {
        if (applyCountDown != null) applyCountDown.dispose();
        applyCountDown = null;
    }

    /** A teacher lets a raised hand speak (the user goes on stage with the microphone on). */
    public void agreeSpeakApply(String userId) {
        answerSpeakApply(userId, true);
    }

    public void disagreeSpeakApply(String userId) {
        answerSpeakApply(userId, false);
    }

    private void answerSpeakApply(String userId, boolean agree) {
        if (!isAdmin()) return;
        LPUserModel user;
        synchronized (cloud()) {
            user = cloud().users.get(userId);
        }
        if (user == null) return;
        LPResRoomMediaControlModel response = new LPResRoomMediaControlModel();
        response.user = user;
        response.speakState = agree && !isSpeakersFull();
        response.audioOn = response.speakState;
        response.senderUserId = me().userId;
        getLPSDKContext().send(LPCloud.SPEAK_RESPONSE, response);
        getLPSDKContext().send(LPCloud.SPEAK_APPLY_RES_RESULT, response);
    }

    /** The invited user's answer: 1 goes on stage, anything else declines. */
    public void sendSpeakInvite(int response) {
        LPResRoomMediaControlModel model = new LPResRoomMediaControlModel();
        model.user = me();
        model.speakState = response == 1;
        model.audioOn = model.speakState;
        model.senderUserId = me().userId;
        getLPSDKContext().send(LPCloud.SPEAK_RESPONSE, model);
    }

    /** A teacher invites a user to speak, or takes the invitation back. */
    public void sendSpeakInviteReq(String userId, boolean invite) {
        if (isAdmin()) getLPSDKContext().send(LPCloud.SPEAK_INVITE, new LPSpeakInviteModel(userId, invite ? 1 : 0));
    }

    /** A teacher turns a speaker's microphone and camera on or off. */
    public void controlRemoteSpeak(String userId, boolean audioOn, boolean videoOn) {
        if (!isAdmin()) return;
        LPUserModel user;
        synchronized (cloud()) {
            user = cloud().users.get(userId);
        }
        if (user == null) return;
        LPResRoomMediaControlModel control = new LPResRoomMediaControlModel();
        control.user = user;
        control.audioOn = audioOn;
        control.videoOn = videoOn;
        control.speakState = audioOn || videoOn;
        control.senderUserId = me().userId;
        getLPSDKContext().send(LPCloud.MEDIA_CONTROL, control);
    }

    /** A teacher mirrors the video of one speaker, or of every speaker (isToAll). */
    public void requestMirrorMode(LPMirrorModeModel mirrorMode) {
        if (isAdmin()) getLPSDKContext().send(LPCloud.MIRROR_MODE, mirrorMode);
    }

    /** Asks the room for the users on stage; they come on getObservableOfActiveUsers. */
    public void requestActiveUsers() {
        cloud().reply(getLPSDKContext(), LPCloud.ACTIVE_USERS, new ArrayList<>(cloud().speakQueue));
    }
}
