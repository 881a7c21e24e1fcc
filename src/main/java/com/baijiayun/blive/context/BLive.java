/*
 * Defines the public facade of the live SDK. It provides a shared instance obtained through
 * sharedInstance and released through destroySharedInstance. Its abstract operations cover
 * mixed-stream playback, room entry and role switching, local and remote audio and video, screen
 * capture, custom messages and logging. The static methods delegate to BLiveImpl's companion, so
 * callers hold this abstract type while the concrete behaviour lives there. Room and media events
 * come back through the BLiveListener given to setListener, while camera and beauty control are
 * handed out as separate bridge objects.
 */
package com.baijiayun.blive.context;

import android.content.Context;
import android.graphics.Bitmap;

import com.baijiayun.blive.BuildConfig;
import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.player.BLiveRtmpEventObserver;
import com.baijiayun.blive.player.BLiveView;

import org.jaltavia.sdk.BRTCDef.BRTCAudioQuality;
import org.jaltavia.sdk.BRTCDef.BRTCGSensorMode;
import org.jaltavia.sdk.BRTCDef.BRTCLogLevel;
import org.jaltavia.sdk.BRTCDef.BRTCSystemVolumeType;
import org.jaltavia.sdk.BRTCDef.BRTCVideoRotation;
import org.jaltavia.sdk.BRTCDef.BRTCVideoStreamType;

import app.jaltavia.bridge.BeautyManager;
import app.jaltavia.bridge.CameraController;
import app.jaltavia.bridge.MessageListener;
import app.jaltavia.bridge.RtcEventListener;
import app.jaltavia.bridge.RtcVideoView;
import app.jaltavia.bridge.VideoEncoderParams;
import app.jaltavia.bridge.VideoQosConfig;
import app.jaltavia.bridge.VideoRenderParams;
import app.jaltavia.bridge.VideoViewHolder;

/**
 * The class has no fields, and its three static helpers are its only concrete code; every instance
 * method is left to the implementation.
 */
public abstract class BLive {

    /**
     * 指定 BLive 的接口类对象
     */
    public static BLive sharedInstance(Context mContext) {
        // The context is forwarded unchanged, and whether repeated calls return the same object is
        // decided by BLiveImpl's companion.
        return BLiveImpl.Companion.sharedInstance(mContext);
    }

    /**
     * 销毁 BLive 的接口类对象
     */
    public static void destroySharedInstance() {
        // Teardown is delegated entirely to the companion, so what gets released is defined there.
        BLiveImpl.Companion.destroySharedInstance();
    }

    /**
     * 返回 BLive SDK 的版本号
     */
    public static String getSDKVersion() {
        // Reads the build-time constant, which is the same value ReportManager stamps into the
        // version field of each report.
        return BuildConfig.BLIVE_VERSION;
    }

    /**
     * 播放混流
     */
    public abstract void playMixStream(BLiveView videoView, String mixId, String bToken, boolean autoPlay, boolean mute);

    //点播
    public abstract void playMixStream(BLiveView videoView, String url, boolean autoPlay, boolean mute);

    /**
     * 停止混流
     */
    public abstract void stopMixStream(String mixId);

    /**
     * This overload also carries a token, matching the token-bearing playMixStream overload. The
     * other playMixStream overload takes only a URL.
     */
    public abstract void stopMixStream(String mixId,String token);

    /**
     * 设置回调
     */
    public abstract void setListener(BLiveListener listener);

    /**
     * Log messages go to a bridge MessageListener, separate from the event listener set through
     * setListener.
     */
    public abstract void setLogListener(MessageListener listener);

    /**
     * RTMP engine events use their own observer type, kept apart from BLiveListener.
     */
    public abstract void setRtmpEngineObserver(BLiveRtmpEventObserver bLiveRtmpEventObserver);


    /**
     * Log level, console echo and log directory are set independently through these three setters.
     */
    public abstract void setLogLevel(BRTCLogLevel level);

    public abstract void setConsoleEnabled(boolean enabled);

    public abstract void setLogDirPath(String path);

    /**
     * Options are passed as one JSON string rather than as typed parameters.
     */
    public abstract void callExperimentalAPI(String jsonStr);

    /***************************************RTC SDK***********************************************************/

    /**
     * 进入/退出房间
     */
    public abstract void enterRoom(BLiveDef.BLiveParams mInteractParams);
    /**
     * BLiveListener declares onExitRoom(int reason) as the matching event.
     */
    public abstract void exitRoom();

    /**
     * 切换角色
     */
    public abstract void switchRole(BLiveDef.BLiveRoleType roleType);

    /**
     * 闭麦或开麦
     */
    public abstract BLiveError muteLocalAudio(boolean isMute);

    /**
     * 闭画面或开画面
     */
    public abstract BLiveError  muteLocalVideo(boolean isMute);


    /**
     * 摄像头切换
     */
    public abstract CameraController getDeviceManager();

    /**
     * 设置视频编码
     */
    public abstract void setVideoEncoderParam(VideoEncoderParams param);


    /**
     * Mirroring and rotation are set separately from the parameter object given to
     * setVideoEncoderParam.
     */
    public abstract void setVideoEncoderMirror(boolean mirror);


    public abstract void setVideoEncoderRotation(BRTCVideoRotation rotation);



    /**
     * 设置控制接口
     */
    public abstract void setNetworkQosParam(VideoQosConfig config);


    /**
     * 瘦脸大眼
     */
    public abstract BeautyManager getBeautyManager();


    /**
     * 开启麦克风采集和上行
     */
    public abstract void startLocalAudio(BRTCAudioQuality quality);


    /**
     * This is the counterpart to startLocalAudio and takes no quality argument.
     */
    public abstract void stopLocalAudio();


    /**
     * 本地视频渲染
     */
    public abstract void setLocalRenderParams(VideoRenderParams renderParams);

    /**
     * The boolean chooses the front camera, and the preview is drawn into the given RtcVideoView.
     */
    public abstract void startLocalPreview(boolean frontCamera, RtcVideoView videoView);

    public abstract void stopLocalPreview();


    /**
     * 远程视频线路 主：高清  次 大小流  混：流和声音混合
     */
    public abstract int setRemoteVideoStreamType(String userId, BRTCVideoStreamType type);


    /**
     * updateRemoteView takes the stream type last, while startRemoteView takes it second, so check
     * argument order when switching between them.
     */
    public abstract void updateRemoteView(String userId, RtcVideoView rtcVideoView, BRTCVideoStreamType streamType);


    /**
     * Returns a BLiveError, unlike the void stop and update calls around it.
     */
    public abstract BLiveError startRemoteView(String userId, BRTCVideoStreamType streamType, RtcVideoView rtcVideoView);

    public abstract void stopRemoteView(String userId, BRTCVideoStreamType streamType);

    public abstract void setRemoteRenderParams(String userId, BRTCVideoStreamType streamType, VideoRenderParams params);


    public abstract void setRemoteAudioVolume(String userId, int volume);

    public abstract void muteRemoteVideoStream(String userId, boolean mute);


    public abstract void muteAllRemoteVideoStreams(boolean mute);


    public abstract void muteRemoteAudio(String userId, boolean mute);


    public abstract void muteAllRemoteAudio(boolean mute);


    public abstract void enableAudioVolumeEvaluation(int interval);


    public abstract void setGSensorMode(BRTCGSensorMode mode);


    /**
     * Pixel format and buffer type are passed as raw ints, and the result is an int status.
     */
    public abstract int setLocalVideoProcessListener(int pixelFormat, int bufferType, RtcEventListener.FrameProcessor listener);


    public abstract void setAudioRoute(int audioRoute);

    public abstract void setAudioCaptureVolume(int volume);

    public abstract void setAudioPlayoutVolume(int volume);


    public abstract int getAudioCaptureVolume();

    public abstract int getAudioPlayoutVolume();

    public abstract void setSystemVolumeType(BRTCSystemVolumeType type);

    /**
     * The snapshot result comes back through the SnapshotListener, not as a return value.
     */
    public abstract void snapShotVideo(String userId, BRTCVideoStreamType streamType, RtcEventListener.SnapshotListener listener);

    /**
     * The small-stream encoder parameters are given separately from the main encoder configured by
     * setVideoEncoderParam.
     */
    public abstract int enableEncSmallVideoStream(boolean enable, VideoEncoderParams smallVideoEncParam);


    /**
     * Starting needs full MixStreamParams, while stopping needs only the mix id. BLiveListener
     * declares onStartTranscode and onStopTranscode with string codes.
     */
    public abstract void startMixTranscode(BLiveDef.MixStreamParams params);

    public abstract void stopMixTranscode(String mixId);


    /**
     * Screen capture has start, stop, pause and resume, and BLiveListener declares matching
     * onScreenCaptureStarted, Paused, Resumed and Stoped callbacks.
     */
    public abstract void startScreenCapture(VideoEncoderParams param, VideoViewHolder viewHolder);

    public abstract void stopScreenCapture();

    public abstract void pauseScreenCapture();

    public abstract void resumeScreenCapture();

    /**
     * reliable and ordered are independent flags. Receivers get onRecvCustomCmdMsg, and
     * onMissCustomCmdMsg is declared for missed messages.
     */
    public abstract boolean sendCustomCmdMsg(int cmdId, byte[] msg, boolean reliable, boolean ordered);

    /**
     * Peers receive SEI payloads through onRecvSEIMsg.
     */
    public abstract boolean sendSEIMsg(byte[] message, int repeatCount);

    public abstract void setVideoMuteImage(Bitmap image, int FPS);

    /**
     * Position and width are floats, and no height parameter exists.
     */
    public abstract void setWatermark(Bitmap image, int streamType, float x, float y, float width);


    public abstract boolean isPureWebrtc();

    public abstract void setPureWebrtc(boolean flag);


}
