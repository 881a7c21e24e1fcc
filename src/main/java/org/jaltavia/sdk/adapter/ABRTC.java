/*
 * Base class for the RTC engines that BRTCAdapter drives. It keeps the engine's EngineConfig and
 * copies the app, user and room ids out of it. The constructor starts a HandlerThread, and the
 * engine posts its work to that thread's Handler; a second Handler sits on the main looper.
 * checkWorkThread and checkMainThread let subclass code assert which of those two threads it is
 * on. The JSON helpers build a room's event messages: userData seeds a data object with user_id,
 * publishData, subscribeData and videoProfileData add to it, and eventMessage wraps the result in
 * an envelope serialized with the shared Gson.
 */
package org.jaltavia.sdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

import app.jaltavia.bridge.RoomParams;
import app.jaltavia.bridge.RtcEventListener;
import app.jaltavia.bridge.RtcVideoView;
import app.jaltavia.bridge.VideoQosConfig;
import app.rtc.core.EngineConfig;
import app.view.EncodeCallback;

/**
 * One RTC engine under BRTCAdapter: VloudRTC (WebRTC) or TrtcEngine (Tencent). Each engine gets its
 * own work thread, named by the engine, and the settings of the EngineConfig it was made with.
 */
public abstract class ABRTC {
    /**
     * Kept whole so that isAutoRecvMode and the is*Allowed checks read its flags each time they
     * are called, not a copy taken at construction.
     */
    public final EngineConfig config;
    public final Context context;
    /**
     * Posts made through this Handler run on the UI thread, whichever thread the engine code is
     * on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The only place this thread is started is the constructor; destroy quits it, and no shown
     * method starts it again.
     */
    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * One Gson instance, shared by every eventMessage call of this engine.
     */
    public final Gson gson = new Gson();
    public String appId;
    /**
     * Copied from the config once at construction. eventMessage and videoProfileData write this
     * value as user_id, so later changes to config.userId do not reach them.
     */
    public String userId;
    public String roomId;
    /** The id the engine's client is known by in the room: the user id. */
    public String clientParams;
    /** Seconds between statistics reports. */
    public int statsInterval = 2;
    /**
     * Null until setAppComments is called.
     */
    public String appComments;

    /**
     * The thread argument becomes the work thread's name. The thread is started and its Handler is
     * built before this constructor returns, so a subclass constructor can already post to
     * handler.
     */
    public ABRTC(EngineConfig config, String thread) {
        this.config = config;
        this.context = config.context;
        this.appId = config.appId;
        this.userId = config.userId;
        this.roomId = config.roomId;
        this.clientParams = config.userId;
        handlerThread = new HandlerThread(thread);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public final void checkWorkThread() {
        // Identity check: a HandlerThread is itself the Thread its looper runs on. Any other
        // thread, or a null handlerThread, throws.
        if (handlerThread == null || Thread.currentThread() != handlerThread) {
            throw new IllegalStateException("Not on the engine's work thread: " + Thread.currentThread().getName());
        }
    }

    public final void checkMainThread() {
        // Looper.myLooper() is null on a thread without a looper; that also fails the comparison
        // and throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread: " + Thread.currentThread().getName());
        }
    }

    /** Remote streams are received as soon as they are published, unless the config turns it off. */
    public final boolean isAutoRecvMode() {
        // Both flags must be set. For example, autoRecvAudio true with autoRecvVideo false gives
        // false.
        return config.autoRecvAudio && config.autoRecvVideo;
    }

    public final boolean isLocalAudioAllowed() {
        return config.enableAudio;
    }

    public final boolean isLocalVideoAllowed() {
        return config.enableVideo;
    }

    /** The comments of brtc.app.config, attached to what the engine reports. */
    public void setAppComments(String comments) {
        appComments = comments;
    }

    /** Ends the work thread once what is already posted to it has run. */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void destroy() {
        if (handlerThread != null) {
            // quitSafely still delivers messages that are already due, but drops those delayed to
            // a later time. The Handler object is kept, yet posts made after the looper stops are
            // not delivered.
            handlerThread.quitSafely();
        }
    }

    // ---- the events a TRTC room reports over its data channel (TrtcEngine.sendEvent)

    public final String eventMessage(String event, JsonObject data, String groupId, String extraInfo, long ts,
                                     long timestamp, int multiplexer, String comments) {
        // The caller's data object is nested under "data". user_id comes from this engine's userId
        // field, not from a parameter. ts and timestamp are stored exactly as given, with no
        // conversion between them.
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        message.add("data", data);
        message.addProperty("group_id", groupId);
        message.addProperty("user_id", userId);
        message.addProperty("extra_info", extraInfo);
        message.addProperty("ts", ts);
        message.addProperty("timestamp", timestamp);
        message.addProperty("multiplexer", multiplexer);
        message.addProperty("comments", comments);
        return gson.toJson(message);
    }

    public final JsonObject userData(String uid) {
        // Seed for the data objects below. publishData and subscribeData start from the uid they
        // are passed; videoProfileData starts from this engine's own userId.
        JsonObject data = new JsonObject();
        data.addProperty("user_id", uid);
        return data;
    }

    public final JsonObject publishData(String source, String uid, boolean hasAudio, boolean hasVideo, boolean audioEnabled,
                                        boolean videoEnabled, int width, int height, int fps, int bitrate, String codec,
                                        int index, String extra) {
        // Each argument becomes one property on the seed, unchecked and unconverted. For example,
        // width 640 and height 360 give "width":640 and "height":360.
        JsonObject data = userData(uid);
        data.addProperty("source", source);
        data.addProperty("has_audio", hasAudio);
        data.addProperty("has_video", hasVideo);
        data.addProperty("audio_enabled", audioEnabled);
        data.addProperty("video_enabled", videoEnabled);
        data.addProperty("width", width);
        data.addProperty("height", height);
        data.addProperty("fps", fps);
        data.addProperty("bitrate", bitrate);
        data.addProperty("codec", codec);
        data.addProperty("index", index);
        data.addProperty("extra", extra);
        return data;
    }

    public final JsonObject videoProfileData(int width, int height) {
        JsonObject data = userData(userId);
        data.addProperty("width", width);
        data.addProperty("height", height);
        return data;
    }

    public final JsonObject subscribeData(boolean audio, boolean video, String uid) {
        JsonObject data = userData(uid);
        data.addProperty("audio", audio);
        data.addProperty("video", video);
        return data;
    }

    // ---- the engine API

    public abstract void setListener(RtcEventListener listener);

    public abstract void setLogLevel(BRTCDef.BRTCLogLevel level);

    /** JSON of engine settings (brtc.audio.config, brtc.video.params, ...), or a dump command. */
    public abstract void setExtraParams(String params);

    /**
     * BRTCAdapter always passes the EngineConfig it built, so params is an EngineConfig when the
     * call comes through the adapter.
     */
    public abstract void joinRoom(RoomParams params);

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public abstract void leaveRoom();

    public abstract void startLocalAudio(BRTCDef.BRTCAudioQuality quality);

    public abstract void stopLocalAudio();

    public abstract void muteLocalAudio(boolean mute);

    public abstract void muteLocalVideo(boolean mute);

    public abstract void startLocalVideoPreview(boolean frontCamera, RtcVideoView videoView);

    public abstract void stopLocalVideoPreview();

    public abstract void startRemoteView(String uid, int streamType, RtcVideoView videoView);

    public abstract void updateRemoteView(String uid, int streamType, RtcVideoView videoView);

    public abstract void stopRemoteView(String uid, int streamType);

    public abstract void muteRemoteAudio(String uid, boolean mute);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void muteRemoteVideo(String uid, boolean mute);

    public abstract void muteAllRemoteVideoStreams(boolean mute);

    /**
     * BRTCAdapter returns -1 in place of this method, enableEncSmallVideoStream and
     * setLocalVideoFrameListener when it has no engine.
     */
    public abstract int setRemoteVideoStreamType(String uid, int streamType);

    public abstract void setVideoEncoderParam(BRTCSendVideoConfig config);

    public abstract int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig config);

    public abstract void setVideoQosParam(VideoQosConfig config);

    public abstract void setVideoEncoderMirror(boolean mirror);

    public abstract void setVideoRotation(BRTCDef.BRTCVideoRotation rotation);

    public abstract void setMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE mode);

    public abstract void setLocalViewFillMode(BRTCDef.BRTCVideoFillMode mode);

    public abstract void setLocalViewRotation(int rotation);

    public abstract void setRemoteViewFillMode(String uid, BRTCDef.BRTCVideoFillMode mode);

    public abstract void setRemoteViewRotation(String uid, int rotation);

    public abstract void setRemoteViewMirror(String uid, BRTCDef.BRTCVideoStreamType type, BRTCDef.BRTCVideoMirrorType mirrorType);

    public abstract void setGSensorMode(BRTCDef.BRTCGSensorMode mode);

    public abstract void setAudioRoute(BRTCDef.BRTCAudioRoute route);

    public abstract void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType volumeType);

    public abstract void setAudioCaptureVolume(int volume);

    /**
     * BRTCAdapter also reports -1 for this getter and getAudioPlayoutVolume while it has no
     * engine.
     */
    public abstract int getAudioCaptureVolume();

    public abstract void setAudioPlayoutVolume(int volume);

    public abstract int getAudioPlayoutVolume();

    public abstract void setRemoteAudioVolume(String uid, int volume);

    public abstract void enableAudioVolumeEvaluation(int interval);

    /** A custom command (ids 1 to 10) to the other users of the room. */
    public abstract boolean sendMessage(int cmdId, byte[] data, boolean reliable, boolean ordered);

    /** An SEI message carried by the published video. */
    public abstract boolean sendCustomVideoData(byte[] data, int repeatCount);

    public abstract void startScreenCapture(BRTCSendVideoConfig config, EncodeCallback params);

    public abstract void stopScreenCapture();

    public abstract void pauseScreenCapture();

    public abstract void resumeScreenCapture();

    public abstract int setLocalVideoFrameListener(int pixelFormat, int bufferType, RtcEventListener.FrameProcessor listener);

    /** The picture sent while local video is muted. */
    public abstract void setOverlayImage(Bitmap bitmap, int fps);

    public abstract void setWatermark(Bitmap bitmap, int streamType, float x, float y, float width);

    /**
     * When called through BRTCAdapter, the listener reaches the engine only if an engine exists;
     * without one it is never called.
     */
    public abstract void snapshotVideo(String uid, BRTCDef.BRTCVideoStreamType type, RtcEventListener.SnapshotListener listener);
}
