/*
 * Declares the operations an engine offers: setup and teardown, leaving the room, local and remote
 * audio and video control, rendering, screen capture, messages and quality settings. It holds no
 * state or logic of its own. Its parameters are the same types used by the other classes here,
 * such as RoomParams, RtcEventListener, RtcVideoView and VideoQosConfig.
 */
package app.rtc.core;

import android.graphics.Bitmap;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

import app.jaltavia.bridge.RoomParams;
import app.jaltavia.bridge.RtcEventListener;
import app.jaltavia.bridge.RtcVideoView;
import app.jaltavia.bridge.VideoQosConfig;
import app.view.EncodeCallback;

public interface RtcEngineApi {

    /**
     * An EngineConfig can be passed here, because it extends RoomParams.
     */
    void init(RoomParams roomParams);

    void destroy();

    /**
     * A MainThreadEventProxy is itself an RtcEventListener, so it can be registered here to
     * receive events and repost them to its handler's thread.
     */
    void setEventListener(RtcEventListener listener);

    /**
     * Any RtcVideoView fits here, including a FrameRenderView that forwards its display settings
     * to a target set later.
     */
    void updateRemoteView(String userId, int streamType, RtcVideoView videoView);

    void startPreview();

    void leaveRoom();

    void muteLocalAudio(boolean mute);

    void muteAllRemoteAudio(boolean mute);

    void muteLocalVideo(boolean isMute);

    void muteRemoteVideo(String userId, boolean mute);

    void setRemoteView(String userId, int streamType, RtcVideoView videoView);

    void setRemoteVideoCallback(String userId, BRTCDef.BRTCVideoStreamType streamType, RtcEventListener.SnapshotListener callback);

    void setVideoEncodeConfig(BRTCSendVideoConfig videoEncConfig);

    void setAudioCaptureVolume(int volume);

    void setAudioRoute(BRTCDef.BRTCAudioRoute route);

    void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type);

    void setAudioQuality(BRTCDef.BRTCAudioQuality quality);

    void setSpeakerEnabled(boolean enable);

    void setLogLevel(BRTCDef.BRTCLogLevel level);

    void setUserId(String userId);

    void setVideoRotation(BRTCDef.BRTCVideoRotation rotation);

    void setWatermark(Bitmap image, int streamType, float x, float y, float width);

    void setGSensorMode(BRTCDef.BRTCGSensorMode mode);

    int startLocalVideo(boolean bigStream, BRTCSendVideoConfig sendVideoConfig);

    void enableLocalPreview(boolean enable, RtcVideoView videoView);

    int startRecording(String saveFile, int channel);

    int sendMessage(int channel, int type, RtcEventListener.FrameProcessor processor);

    boolean sendSeiMessage(int streamType, byte[] millisecondsToWaitBetweenMessages, boolean message, boolean directory);

    boolean sendCustomAudio(byte[] audio, int len);

    void stopScreenCapture();

    void pauseScreenCapture();

    void resumeScreenCapture();

    void setRemoteStreamType(String userId, int streamType);

    void takeSnapshot(Bitmap bitmap, int filters);

    void setRemoteFillMode(String userId, BRTCDef.BRTCVideoFillMode fillMode);

    void setRemoteMirror(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCVideoMirrorType mirrorType);

    void setLocalMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE mirrorMode);

    void setLocalFillMode(BRTCDef.BRTCVideoFillMode fillMode);

    int getNetworkQuality();

    void muteRemoteAudio(String userId, boolean b);

    void setBeautyStyle(int style);

    void startVideoEncode(BRTCSendVideoConfig sendConfig, EncodeCallback callback);

    /**
     * Takes the same VideoQosConfig type that AdapterRunnable passes to
     * BRTCAdapter.applyVideoQosConfig.
     */
    void setSignalingCallback(VideoQosConfig videoQosConfig);

    void setAudioEnabled(boolean b);

    void enableAudioVolumeEvaluation(int interval);

    void setVideoQuality(int videoQualityLevel);

    void setRemoteQuality(String userId, int streamLevel);

    void setRemoteAudioVolume(String userId, int volume);

    int getAudioVolume();
}
