/* Stand-in for the live SDK's media view model (com.baijiayun.livecore, closed, not served): the
   current user going on or off stage with what its recorder publishes. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.viewmodels.impl.LPBaseViewModel;
import com.baijiayun.livecore.wrapper.LPRecorder;

public class MediaVM extends LPBaseViewModel {
    private final LPRecorder recorder;

    public MediaVM(LPSDKContext sdkContext, LPRecorder recorder) {
        super(sdkContext);
        this.recorder = recorder;
    }

    /** Publishes again what the recorder has attached (after the app comes back to the front). */
    public void sendMediaPublish(boolean republish) {
        if (republish && recorder.isPublishing()) send(recorder.isAudioAttached(), recorder.isVideoAttached());
    }

    /** The current user goes on stage (true, microphone on) or leaves it. */
    public void updateSpeakStatus(boolean speaking) {
        if (!speaking) recorder.stopPublishing();
        send(speaking, speaking && recorder.isVideoAttached());
    }

    private void send(boolean audio, boolean video) {
        LPMediaModel media = new LPMediaModel();
        media.user = me();
        media.audioOn = audio;
        media.videoOn = video;
        getLPSDKContext().send(LPCloud.MEDIA_PUBLISH, media);
    }
}
