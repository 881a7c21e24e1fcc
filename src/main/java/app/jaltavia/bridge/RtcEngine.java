/*
 * Abstract facade over the RTC engine, covering rooms, local and remote audio and video, screen
 * capture, beauty, camera, logging and messages. The static getInstance and initialize both
 * delegate to BrtcEngine. Settings go in through this package's parameter objects: RoomParams,
 * VideoEncoderParams, VideoRenderParams and VideoQosConfig. Sub-controls come back as a
 * BeautyManager and a CameraController.
 */
package app.jaltavia.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.RequiresApi;

import org.jaltavia.sdk.BRTCDef;

public abstract class RtcEngine {

    /**
     * Every call goes to BrtcEngine.getInstance, which is this facade's only shown source of
     * instances.
     */
    public static RtcEngine getInstance(Context context) {
        return BrtcEngine.getInstance(context);
    }

    /**
     * Requires API 18 or higher. Destroys the engine and its adapter; the next getInstance makes a
     * new one.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void initialize() {
        BrtcEngine.initialize();
    }

    /**
     * RoomParams.validate can check the fields first, returning a negative code for the first
     * missing one.
     */
    public abstract void enterRoom(RoomParams params);

    public abstract void exitRoom();

    public abstract void pauseScreenCapture();

    public abstract void resumeScreenCapture();

    /**
     * A listener must implement onFirstVideoFrame, onStatistics, onError and the four screen
     * capture callbacks; the room events have empty defaults.
     */
    public abstract void setListener(RtcEventListener listener);

    public abstract void setLogLevel(BRTCDef.BRTCLogLevel level);

    public abstract void setLogDirPath(String dir);

    public abstract void setConsoleEnabled(boolean enabled);

    public abstract void setLogListener(MessageListener messageListener);

    /**
     * The listener's onRecvSEIMsg carries a sender id with raw bytes.
     */
    public abstract boolean sendSEIMsg(byte[] data, int repeatCount);

    public abstract void startLocalAudio(BRTCDef.BRTCAudioQuality quality);

    public abstract void stopLocalAudio();

    /**
     * The config pairs a preference enum with an int qosParam.
     */
    public abstract void setNetworkQosParam(VideoQosConfig qosConfig);

    /**
     * Returns whether the command was accepted; reliable and ordered are passed through unchanged
     * to the implementation.
     */
    public abstract boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered);

    public abstract void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation);

    public abstract void setVideoEncoderMirror(boolean mirror);

    /**
     * The returned BeautyManager takes levels, which BeautyController clamps to 0 to 1.
     */
    public abstract BeautyManager getBeautyManager();

    /**
     * The returned CameraController only switches cameras.
     */
    public abstract CameraController getDeviceManager();

    public abstract void enableAudioVolumeEvaluation(int intervalMs);

    public abstract int getAudioCaptureVolume();

    public abstract void setRemoteAudioVolume(String userId, int volume);

    public abstract void setAudioCaptureVolume(int volume);

    public abstract void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type);

    public abstract int getAudioPlayoutVolume();

    public abstract void setAudioRoute(int route);

    /**
     * VideoEncoderParams defaults to 640x360 at 15 fps and 400 kbps; its isValid requires all four
     * to be positive.
     */
    public abstract int enableEncSmallVideoStream(boolean enable, VideoEncoderParams smallVideoEncParam);

    public abstract void muteLocalAudio(boolean mute);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void setAudioPlayoutVolume(int volume);

    public abstract void muteAllRemoteVideoStreams(boolean mute);

    public abstract void setVideoEncoderParam(VideoEncoderParams param);

    /**
     * The FrameProcessor receives onStart, onStop and process(src, dst) calls with RawVideoFrame
     * objects.
     */
    public abstract int setLocalVideoProcessListener(int pixelFormat, int bufferType, RtcEventListener.FrameProcessor frameProcessor);

    public abstract void stopScreenCapture();

    /**
     * The holder carries only a View.
     */
    public abstract void startScreenCapture(VideoEncoderParams encodeParams, VideoViewHolder holder);

    public abstract void muteRemoteAudio(String userId, boolean isMute);

    public abstract int setRemoteVideoStreamType(String uid, BRTCDef.BRTCVideoStreamType streamType);

    public abstract void muteLocalVideo(boolean isMute);

    public abstract void muteRemoteVideoStream(String userId, boolean isMute);

    /**
     * A new RtcVideoView starts in fit mode, with rotation 0 and no mirroring.
     */
    public abstract void startLocalPreview(boolean front, RtcVideoView view);

    public abstract void stopLocalPreview();

    /**
     * VideoRenderParams defaults to fill mode, unlike RtcVideoView, which starts in fit mode.
     */
    public abstract void setRemoteRenderParams(String userId, BRTCDef.BRTCVideoStreamType streamType, VideoRenderParams params);

    public abstract void startRemoteView(String userId, BRTCDef.BRTCVideoStreamType streamType, RtcVideoView view);

    public abstract void updateRemoteView(String userId, BRTCDef.BRTCVideoStreamType streamType, RtcVideoView view);

    public abstract void stopRemoteView(String userId, BRTCDef.BRTCVideoStreamType streamType);

    public abstract void callExperimentalAPI(String jsonStr);

    public abstract void setLocalRenderParams(VideoRenderParams params);

    public abstract void setVideoMuteImage(Bitmap image, int fps);

    public abstract void setWatermark(Bitmap watermark, int streamType, float xOffset, float yOffset, float widthRatio);

    /**
     * The snapshot arrives as a Bitmap together with the user id.
     */
    public abstract void snapShotVideo(String userId, BRTCDef.BRTCVideoStreamType streamType, RtcEventListener.SnapshotListener snapshotListener);

    public abstract void setGSensorMode(BRTCDef.BRTCGSensorMode mode);
}
