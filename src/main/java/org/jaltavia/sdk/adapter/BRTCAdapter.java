/*
 * Keeps at most one engine and replaces it only when a room asks for the other engine type. The
 * listener, log level and pending extra params are stored on the adapter, so an engine made later
 * gets them right after creation and before it joins. The camera, beauty and audio-effect
 * controllers are created once and rebound to each new engine, so the objects handed to callers
 * stay the same. Every other call checks for an engine and forwards to it; without one, void calls
 * do nothing, int calls return -1 and boolean calls return false.
 */
package org.jaltavia.sdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.utils.NetworkUtils;
import org.jaltavia.sdk.adapter.vloudcore.VloudRTC;
import org.jaltavia.sdk.factory.BRTCFactory;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

import app.jaltavia.bridge.AudioEffectObserver;
import app.jaltavia.bridge.BeautyController;
import app.jaltavia.bridge.BeautyManager;
import app.jaltavia.bridge.CameraController;
import app.jaltavia.bridge.CameraControllerImpl;
import app.jaltavia.bridge.RoomParams;
import app.jaltavia.bridge.RtcEventListener;
import app.jaltavia.bridge.RtcVideoView;
import app.jaltavia.bridge.VideoQosConfig;
import app.log.ParamChecker;
import app.rtc.core.EngineConfig;
import app.trtc.engine.TrtcEngine;
import app.view.EncodeCallback;

/**
 * Runs BrtcEngine's calls on the engine of the room: entering a room makes the engine its config
 * names (EngineConfig.rtcType, the WebRTC engine for plain RoomParams) and joins it; the other calls
 * go to that engine and are dropped while there is none. The camera, beauty and audio-effect
 * controllers it hands out follow the engine in use.
 */
public class BRTCAdapter {
    private static final String TAG = "BRTC-adapter";

    /**
     * The application context, so holding the adapter does not hold an Activity.
     */
    public final Context context;
    /**
     * Null until the first enterRoom and again after destroy.
     */
    public ABRTC engine;
    /**
     * enterRoom compares this with the requested type to decide whether the current engine can be
     * reused.
     */
    public BRTCFactory.Engine engineType;
    /**
     * Stored so that an engine created later is given it in enterRoom.
     */
    public RtcEventListener listener;
    public BRTCDef.BRTCLogLevel logLevel;
    /** Settings given to callExperimentalAPI before there was an engine. */
    public String extraParams;
    /**
     * Created once and returned by the getters. enterRoom binds the controllers to each new
     * engine, so references callers hold stay valid when the engine changes.
     */
    public final CameraControllerImpl cameraController = new CameraControllerImpl();
    public final BeautyController beautyController = new BeautyController();
    public final AudioEffectObserver audioEffectObserver = new AudioEffectObserver();

    public BRTCAdapter(Context context) {
        this.context = context.getApplicationContext();
        // A static field, so the adapter constructed last decides which context NetworkUtils
        // reads.
        NetworkUtils.context = this.context;
    }

    /**
     * Params that ParamChecker refuses reach the listener's onError with its code, and nothing is
     * joined. A plain RoomParams joins the WebRTC engine in the room of its app and room id.
     */
    public void enterRoom(RoomParams params) {
        int code = ParamChecker.validateRoomParams(params);
        // Any code other than 0 refuses the params. The refusal is logged and reported through
        // reportError, and no engine is made or joined.
        if (code != 0) {
            LogUtil.w(TAG, "enterRoom refused, code " + code + ": " + params);
            reportError(code, "Invalid room params");
            return;
        }
        // A plain RoomParams is wrapped in a new EngineConfig; an EngineConfig passed in is used
        // and modified in place.
        EngineConfig config = params instanceof EngineConfig ? (EngineConfig) params : new EngineConfig(params);
        config.context = context;
        if (config.appId2 == null) {
            // appId2 falls back to appId when unset.
            config.appId2 = config.appId;
        }
        if (config.url == null) {
            config.url = "brtc://" + config.appId + "/" + config.roomId;
        }
        // Only an rtcType equal to the TRTC ordinal, 1, picks TRTC. Every other value, including 0
        // or 5, picks the WebRTC engine.
        BRTCFactory.Engine type = config.rtcType == BRTCFactory.Engine.TRTC.ordinal()
                ? BRTCFactory.Engine.TRTC : BRTCFactory.Engine.BRTC;
        if (engine != null && engineType != type) {
            // Switching type ends the old engine first: its work thread is quit and the field
            // cleared, so the block below builds the new one.
            destroy();
        }
        // With the same type, the existing engine is reused and joinRoom is called on it again
        // without being recreated.
        if (engine == null) {
            engine = type == BRTCFactory.Engine.TRTC ? TrtcEngine.create(config) : VloudRTC.createInstance(config);
            engineType = type;
            // Controllers are bound before anything else, so calls made on them afterwards reach
            // this engine.
            cameraController.bindEngine(engine);
            beautyController.bindEngine(engine);
            audioEffectObserver.bindEngine(engine);
            // Stored settings are applied before joinRoom, so the listener is in place for the
            // join's events.
            if (listener != null) {
                engine.setListener(listener);
            }
            if (logLevel != null) {
                engine.setLogLevel(logLevel);
            }
            if (extraParams != null) {
                engine.setExtraParams(extraParams);
            }
        }
        LogUtil.i(TAG, "enterRoom on " + type + ": " + params);
        engine.joinRoom(config);
    }

    private void reportError(int code, String message) {
        // Read into a local variable, so the posted task reports to the listener current at the
        // time of failure, even if setListener changes the field before the task runs.
        RtcEventListener target = listener;
        if (target != null) {
            // onError runs on the main thread, with null as its third argument. With no listener
            // set, the error is dropped.
            new Handler(Looper.getMainLooper()).post(() -> target.onError(code, message, null));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void exitRoom() {
        if (engine != null) {
            // Leaving keeps the engine, so a later enterRoom of the same type reuses it.
            engine.leaveRoom();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void destroy() {
        if (engine != null) {
            // The field is cleared after the engine's own destroy; every call after that is
            // dropped until enterRoom makes a new engine.
            engine.destroy();
            engine = null;
        }
    }

    public void setListener(RtcEventListener listener) {
        this.listener = listener;
        if (engine != null) {
            engine.setListener(listener);
        }
    }

    public void setLogLevel(BRTCDef.BRTCLogLevel level) {
        // Stored even when there is no engine, so the next engine created gets this level.
        logLevel = level;
        if (engine != null) {
            engine.setLogLevel(level);
        }
    }

    public void callExperimentalAPI(String jsonStr) {
        // With an engine, the string goes straight to it and is not stored. Without one, only the
        // last string is kept: two calls before enterRoom leave just the second.
        if (engine != null) {
            engine.setExtraParams(jsonStr);
        } else {
            extraParams = jsonStr;
        }
    }

    public CameraController getDeviceManager() {
        // The same instance every time, bound to whichever engine is current.
        return cameraController;
    }

    public BeautyManager getBeautyManager() {
        return beautyController;
    }

    public AudioEffectObserver getAudioEffectObserver() {
        return audioEffectObserver;
    }

    public void applyVideoQosConfig(VideoQosConfig config) {
        if (engine != null) {
            engine.setVideoQosParam(config);
        }
    }

    public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {
        if (engine != null) {
            engine.setGSensorMode(mode);
        }
    }

    public void startLocalAudio(BRTCDef.BRTCAudioQuality quality) {
        if (engine != null) {
            engine.startLocalAudio(quality);
        }
    }

    public void stopLocalAudio() {
        if (engine != null) {
            engine.stopLocalAudio();
        }
    }

    public void muteLocalAudio(boolean mute) {
        if (engine != null) {
            engine.muteLocalAudio(mute);
        }
    }

    public void startLocalPreview(boolean frontCamera, RtcVideoView view) {
        if (engine != null) {
            engine.startLocalVideoPreview(frontCamera, view);
        }
    }

    public void stopLocalPreview() {
        if (engine != null) {
            engine.stopLocalVideoPreview();
        }
    }

    public void muteLocalVideo(boolean mute) {
        if (engine != null) {
            engine.muteLocalVideo(mute);
        }
    }

    public void setVideoEncoderParam(BRTCSendVideoConfig config) {
        if (engine != null) {
            engine.setVideoEncoderParam(config);
        }
    }

    public int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig config) {
        // -1 here means no engine exists, not a result from an engine.
        return engine != null ? engine.enableEncSmallVideoStream(enable, config) : -1;
    }

    public void setVideoEncoderMirror(boolean mirror) {
        if (engine != null) {
            engine.setVideoEncoderMirror(mirror);
        }
    }

    /**
     * Forwarded under the engine's name for it, setVideoRotation.
     */
    public void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {
        if (engine != null) {
            engine.setVideoRotation(rotation);
        }
    }

    public void setLocalViewFillMode(BRTCDef.BRTCVideoFillMode mode) {
        if (engine != null) {
            engine.setLocalViewFillMode(mode);
        }
    }

    public void setLocalViewRotation(int rotation) {
        if (engine != null) {
            engine.setLocalViewRotation(rotation);
        }
    }

    /**
     * Forwarded to setMirrorMode, which takes the adapter's internal mirror enum.
     */
    public void setLocalViewMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE mode) {
        if (engine != null) {
            engine.setMirrorMode(mode);
        }
    }

    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, RtcEventListener.FrameProcessor processor) {
        // pixelFormat and bufferType are passed on unchanged; -1 when there is no engine.
        return engine != null ? engine.setLocalVideoFrameListener(pixelFormat, bufferType, processor) : -1;
    }

    public void startRemoteView(String userId, int streamType, RtcVideoView view) {
        if (engine != null) {
            engine.startRemoteView(userId, streamType, view);
        }
    }

    public void updateRemoteView(String userId, int streamType, RtcVideoView view) {
        if (engine != null) {
            engine.updateRemoteView(userId, streamType, view);
        }
    }

    public void stopRemoteView(String userId, int streamType) {
        if (engine != null) {
            engine.stopRemoteView(userId, streamType);
        }
    }

    public int setRemoteVideoStreamType(String userId, int streamType) {
        return engine != null ? engine.setRemoteVideoStreamType(userId, streamType) : -1;
    }

    public void setRemoteViewFillMode(String userId, BRTCDef.BRTCVideoFillMode mode) {
        if (engine != null) {
            engine.setRemoteViewFillMode(userId, mode);
        }
    }

    public void setRemoteViewRotation(String userId, int rotation) {
        if (engine != null) {
            engine.setRemoteViewRotation(userId, rotation);
        }
    }

    public void setRemoteViewMirror(String userId, BRTCDef.BRTCVideoStreamType type, BRTCDef.BRTCVideoMirrorType mirrorType) {
        if (engine != null) {
            engine.setRemoteViewMirror(userId, type, mirrorType);
        }
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (engine != null) {
            engine.muteRemoteAudio(userId, mute);
        }
    }

    public void muteAllRemoteAudio(boolean mute) {
        if (engine != null) {
            engine.muteAllRemoteAudio(mute);
        }
    }

    public void muteRemoteVideoStream(String userId, boolean mute) {
        if (engine != null) {
            engine.muteRemoteVideo(userId, mute);
        }
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
        if (engine != null) {
            engine.muteAllRemoteVideoStreams(mute);
        }
    }

    public void setAudioRoute(BRTCDef.BRTCAudioRoute route) {
        if (engine != null) {
            engine.setAudioRoute(route);
        }
    }

    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type) {
        if (engine != null) {
            engine.setSystemVolumeType(type);
        }
    }

    public void setAudioCaptureVolume(int volume) {
        if (engine != null) {
            engine.setAudioCaptureVolume(volume);
        }
    }

    public int getAudioCaptureVolume() {
        return engine != null ? engine.getAudioCaptureVolume() : -1;
    }

    public void setAudioPlayoutVolume(int volume) {
        if (engine != null) {
            engine.setAudioPlayoutVolume(volume);
        }
    }

    public int getAudioPlayoutVolume() {
        return engine != null ? engine.getAudioPlayoutVolume() : -1;
    }

    public void setRemoteAudioVolume(String userId, int volume) {
        if (engine != null) {
            engine.setRemoteAudioVolume(userId, volume);
        }
    }

    public void enableAudioVolumeEvaluation(int interval) {
        if (engine != null) {
            engine.enableAudioVolumeEvaluation(interval);
        }
    }

    public boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        // Short-circuits: with no engine, the result is false and the message is not sent.
        return engine != null && engine.sendMessage(cmdId, data, reliable, ordered);
    }

    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        // Sent as the engine's custom video data; false without an engine.
        return engine != null && engine.sendCustomVideoData(data, repeatCount);
    }

    public void startScreenCapture(BRTCSendVideoConfig config, EncodeCallback callback) {
        if (engine != null) {
            engine.startScreenCapture(config, callback);
        }
    }

    public void stopScreenCapture() {
        if (engine != null) {
            engine.stopScreenCapture();
        }
    }

    public void pauseScreenCapture() {
        if (engine != null) {
            engine.pauseScreenCapture();
        }
    }

    public void resumeScreenCapture() {
        if (engine != null) {
            engine.resumeScreenCapture();
        }
    }

    public void setVideoMuteImage(Bitmap image, int fps) {
        // Forwarded to setOverlayImage; the image is dropped if no engine exists yet.
        if (engine != null) {
            engine.setOverlayImage(image, fps);
        }
    }

    public void setWatermark(Bitmap image, int streamType, float x, float y, float width) {
        if (engine != null) {
            engine.setWatermark(image, streamType, x, y, width);
        }
    }

    public void snapShotVideo(String userId, BRTCDef.BRTCVideoStreamType type, RtcEventListener.SnapshotListener listener) {
        // Without an engine, the listener is never called, so a caller waiting on it gets no
        // answer.
        if (engine != null) {
            engine.snapshotVideo(userId, type, listener);
        }
    }
}
