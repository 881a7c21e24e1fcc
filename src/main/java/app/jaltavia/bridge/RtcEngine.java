package app.jaltavia.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.RequiresApi;

import org.jaltavia.sdk.BRTCDef;

/**
 * Abstract facade over the RTC engine; callers obtain it through getInstance and never reference
 * BrtcEngine directly.
 */
public abstract class RtcEngine {

    /**
     * Delegates to BrtcEngine.getInstance, so every call site shares whatever instance policy that
     * class applies.
     */
    public static RtcEngine getInstance(Context context) {
        return BrtcEngine.getInstance(context);
    }

    /**
     * Requires API 18 or higher; call it before getInstance so the engine is set up before first
     * use.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void initialize() {
        BrtcEngine.initialize();
    }

    public abstract void enterRoom(RoomParams params);

    public abstract void exitRoom();

    public abstract void pause();

    public abstract void resume();

    public abstract void setEventListener(RtcEventListener listener);

    public abstract void setLogLevel(BRTCDef.BRTCLogLevel level);

    public abstract void setLogDirectory(String dir);

    public abstract void setMessageListener(MessageListener messageListener);

    public abstract boolean sendCustomCmd(byte[] data, int cmdId);

    public abstract void setAudioQuality(BRTCDef.BRTCAudioQuality quality);

    public abstract void setVideoQos(VideoQosConfig qosConfig);

    /**
     * Returns whether the frame was accepted; allIFrame and sync are passed through unchanged to
     * the implementation.
     */
    public abstract boolean sendCustomVideoFrame(int videoFormat, byte[] data, boolean sync, boolean allIFrame);

    public abstract void setLocalVideoRotation(BRTCDef.BRTCVideoRotation localVideoRotation);

    public abstract void setVideoMirror(boolean isMirror);

    public abstract BeautyManager getBeautyManager();

    public abstract CameraController getCameraController();

    public abstract void setCaptureVolume(int volume);

    public abstract int getAudioVolume();

    public abstract void setRemoteUserVolume(String userId, int volume);

    public abstract void setAudioScene(int audioScene);

    public abstract void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type);

    public abstract int getNetworkQuality();

    public abstract void setFrameRate(int frameRate);

    /**
     * Returns an engine status code rather than throwing, so callers must check the result.
     */
    public abstract int startVideoEncoder(boolean enable, VideoEncoderParams encoderParams);

    public abstract void muteLocalAudio(boolean mute);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void setRenderMode(int renderMode);

    public abstract void setHandsFree(boolean isFree);

    public abstract void setMirrorPreview(boolean mirror);

    public abstract void setVideoEncoderParams(VideoEncoderParams videoEncoderRes);

    /**
     * Registers a processor for frames in the given format and buffer type; the return value is an
     * implementation status code.
     */
    public abstract int addFrameProcessor(int videoFormat, int bufferType, RtcEventListener.FrameProcessor frameProcessor);

    /**
     * Pairs with startScreenCapture; stop and start are separate calls with no shared state here.
     */
    public abstract void stopScreenCapture2();

    public abstract void startScreenCapture();

    public abstract void muteRemoteAudio2(String userId, boolean isMute);

    public abstract int getRemoteStreamState(String uid, BRTCDef.BRTCVideoStreamType streamType);

    public abstract void muteLocalVideo(boolean isMute);

    public abstract void muteRemoteVideo(String userId, boolean isMute);

    public abstract void startVideoCapture(VideoEncoderParams encoderParams, VideoViewHolder holder);

    /**
     * front selects the camera used for preview; the view must already be constructed.
     */
    public abstract void startLocalPreview(boolean front, RtcVideoView view);

    public abstract void stopLocalPreview();

    public abstract void startRemoteView(String userId, BRTCDef.BRTCVideoStreamType streamType, VideoRenderParams params);

    public abstract void bindRemoteView(String userId, BRTCDef.BRTCVideoStreamType streamType, RtcVideoView view);

    public abstract void setRemoteSubView(String userId, BRTCDef.BRTCVideoStreamType streamType, RtcVideoView view);

    public abstract void stopRemoteView(String userId, BRTCDef.BRTCVideoStreamType streamType);

    public abstract void setLocalUserId(String userId);

    public abstract void setLocalRenderParams(VideoRenderParams params);

    public abstract void setWatermark(Bitmap watermark, int streamType);

    public abstract void setWatermarkAt(Bitmap watermark, int streamType, float xOffset, float yOffset, float widthRatio);

    public abstract void snapshotRemoteVideo(String userId, BRTCDef.BRTCVideoStreamType streamType, RtcEventListener.SnapshotListener snapshotListener);

    public abstract void setGSensorMode(BRTCDef.BRTCGSensorMode mode);
}
