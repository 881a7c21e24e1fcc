/* Stand-in for the live SDK's LPRecorder (com.baijiayun.livecore, closed, not served): the local
   camera and microphone. A device: it keeps what is attached and published, the camera side and
   the link type, tells the room when that changes, and captures nothing. */
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPMediaModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class LPRecorder {
    private final LiveRoom liveRoom;
    private final LPSDKContext context;
    private final BehaviorSubject<Boolean> cameraOn = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> micOn = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<LPConstants.LPLinkType> linkTypes = BehaviorSubject.createDefault(LPConstants.LPLinkType.UDP);
    private boolean publishing;
    private boolean frontCamera = true;
    private boolean musicModeOn;
    private String tcpWithCdn = "";
    private LPConstants.LPResolutionType videoDefinition;

    public LPRecorder(LiveRoom liveRoom, LPSDKContext context) {
        this.liveRoom = liveRoom;
        this.context = context;
    }

    public boolean isAudioAttached() {
        return micOn.getValue();
    }

    public boolean isVideoAttached() {
        return cameraOn.getValue();
    }

    public boolean isPublishing() {
        return publishing;
    }

    public void publish() {
        publishing = true;
        sendMedia();
    }

    public void stopPublishing() {
        boolean was = publishing;
        publishing = false;
        if (isAudioAttached()) micOn.onNext(false);
        if (isVideoAttached()) cameraOn.onNext(false);
        if (was) sendMedia();
    }

    /** Turns the microphone on; refused while the room forbids students' audio. */
    public boolean attachAudio() {
        if (liveRoom.getForbidAllAudioStatus() && !liveRoom.isTeacherOrAssistant()) return false;
        micOn.onNext(true);
        if (publishing) sendMedia();
        return true;
    }

    public void detachAudio() {
        micOn.onNext(false);
        if (publishing) sendMedia();
    }

    /** Turns the camera on; an audio-only room has none. */
    public boolean attachVideo() {
        if (liveRoom.getRoomMediaType() == LPConstants.LPMediaType.Audio) return false;
        cameraOn.onNext(true);
        if (publishing) sendMedia();
        return true;
    }

    public void detachVideo() {
        cameraOn.onNext(false);
        if (publishing) sendMedia();
    }

    private void sendMedia() {
        LPMediaModel media = new LPMediaModel();
        media.user = context.getCurrentUser();
        media.audioOn = publishing && isAudioAttached();
        media.videoOn = publishing && isVideoAttached();
        context.send(LPCloud.MEDIA_PUBLISH, media);
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /** True for the front camera. */
    public boolean getCameraOrientation() {
        return frontCamera;
    }

    public LPConstants.LPResolutionType getMaxVideoDefinition() {
        return liveRoom.getPartnerConfig().support720p ? LPConstants.LPResolutionType._720 : LPConstants.LPResolutionType.HIGH;
    }

    public LPConstants.LPResolutionType getVideoDefinition() {
        return videoDefinition != null ? videoDefinition
                : liveRoom.getPartnerConfig().getDefaultDefinition(liveRoom.isTeacherOrAssistant());
    }

    /** Captures at that definition; an error (and no change) above the room's maximum. */
    public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType definition) {
        if (definition.getTypeValue() > getMaxVideoDefinition().getTypeValue()) {
            return new LPError(-1, "definition not supported");
        }
        videoDefinition = definition;
        return null;
    }

    public void changeMusicModeOn(boolean on) {
        musicModeOn = on;
    }

    public boolean isMusicModeOn() {
        return musicModeOn;
    }

    public LPConstants.LPLinkType getLinkType() {
        return linkTypes.getValue();
    }

    /** Changes the upstream link; false when it is the link already in use. */
    public boolean setLinkType(LPConstants.LPLinkType linkType) {
        if (linkType == getLinkType()) return false;
        linkTypes.onNext(linkType);
        return true;
    }

    /** Publishes over TCP to that CDN; false when already so. */
    public boolean setTcpWithCdn(String cdn) {
        if (getLinkType() == LPConstants.LPLinkType.TCP && cdn.equals(tcpWithCdn)) return false;
        tcpWithCdn = cdn;
        linkTypes.onNext(LPConstants.LPLinkType.TCP);
        return true;
    }

    public Observable<Boolean> getObservableOfCameraOn() {
        return cameraOn.distinctUntilChanged();
    }

    public Observable<Boolean> getObservableOfMicOn() {
        return micOn.distinctUntilChanged();
    }

    public Observable<LPConstants.LPLinkType> getObservableOfLinkType() {
        return linkTypes;
    }
}
