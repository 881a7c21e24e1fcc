/*
 * Adapts the abstract RTC engine interface onto a media SDK wrapper held in mediaEngine, and
 * reports state changes as JSON events over a data channel. joinRoom is expected to run first: it
 * sets roomId, userId, sessionId and the data channel, and registers a CanvasHolder for the local
 * user in remoteStreams. remoteStreams is the shared map, keyed by user id, that holds each user's
 * canvas and RtcSession. CloudListener adds and removes remote entries as users enter and leave,
 * while the preview, view and mute methods read and update it. The per-user remote mute methods
 * keep maps of requested and last-reported mute values so subscribe events are skipped when
 * nothing changed, and the local mute methods choose publish or unpublish from the combined audio
 * and video flags.
 */
package app.trtc.engine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;
import com.google.gson.JsonObject;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudDataChannel;
import org.json.JSONException;
import org.json.JSONObject;

import app.jaltavia.bridge.RoomParams;
import app.jaltavia.bridge.RtcEventListener;
import app.jaltavia.bridge.RtcVideoView;
import app.jaltavia.bridge.VideoQosConfig;
import app.rtc.core.EngineConfig;
import app.rtc.core.FrameRenderView;
import app.jaltavia.stream.NullBRTCListener;
import u.c.a.a0.thread.TaskThreads;
import app.log.NativeLog;
import app.view.EncodeCallback;
import app.stats.RtcSession;


/**
 *  音视频引擎的功能封装
 */
public class TrtcEngine extends ABRTC {
    private static final String TAG = "TXRTC";

    /**
     * 腾讯云引擎
     */
    public TRTCWrapper mediaEngine;
    /**
     * Created in joinRoom. While it is null, sendEvent drops every event without any error.
     */
    public VloudDataChannel dataChannel;
    /**
     * Copied from the join parameters and attached to every event message built in sendEvent.
     */
    public String extraInfo;
    /**
     * Taken from the join parameters and used only to create the data channel.
     */
    public String sessionId;
    /**
     * True after a "publish" event has been sent and no "unpublish" has followed. Only
     * muteLocalAudio and muteLocalVideo change it.
     */
    public boolean published;
    /**
     * May be null. listener() substitutes a do-nothing listener, so callback code never checks for
     * null.
     */
    public  RtcEventListener eventListener;
    /**
     * Besides remote users, this map holds the local user's holder under userId once joinRoom or
     * startLocalVideoPreview has run. Loops that mean "remote only" therefore have to skip userId.
     */
    public ConcurrentHashMap<String,CanvasHolder> remoteStreams = new ConcurrentHashMap<>();

    /**
     * Built in the constructor but attached to the SDK only by bindListener.
     */
    public CloudListener cloudListener;

    /**
     * Last config passed to setVideoEncoderParam. muteLocalVideo fills in a default when it is
     * null, and the publish events read their resolution, fps, bitrate and codec from it.
     */
    public BRTCSendVideoConfig videoEncoderConfig;
    /**
     * Null while the small stream is disabled. When it is non-null, muteLocalVideo(false)
     * re-enables the small stream with this config.
     */
    public BRTCSendVideoConfig smallStreamConfig;

    /**
     * When true, muteRemoteVideo mutes the engine stream whatever mute value is passed in.
     */
    public boolean allRemoteVideoMuted;
    /**
     * When true, muteRemoteAudio mutes the engine stream whatever mute value is passed in.
     */
    public boolean allRemoteAudioMuted;

    // 记录每个Remote User的真实静音状态
    public ConcurrentHashMap<String, Boolean> remoteVideoMuteStates = new ConcurrentHashMap<>();
    /**
     * The audio mute value last requested per user, before any forcing by allRemoteAudioMuted.
     * muteRemoteVideo and setRemoteAudioVolume read it.
     */
    public ConcurrentHashMap<String, Boolean> remoteAudioMuteStates = new ConcurrentHashMap<>();
    /**
     * Mute value carried by the last video event sent for each user. When it equals the newly
     * requested value, muteRemoteVideo returns before building or sending an event.
     */
    public ConcurrentHashMap<String, Boolean> lastSentVideoMute = new ConcurrentHashMap<>();
    /**
     * Audio counterpart of lastSentVideoMute. In muteRemoteAudio a match also skips the engine
     * call, not only the event.
     */
    public ConcurrentHashMap<String, Boolean> lastSentAudioMute = new ConcurrentHashMap<>();
    /**
     * Starts true, so until muteLocalAudio(false) runs, a publish event sent by muteLocalVideo
     * reports audio as off.
     */
    public boolean localAudioMuted = true;
    /**
     * Starts true, so a publish event sent by muteLocalAudio uses default video values until video
     * is unmuted.
     */
    public boolean localVideoMuted = true;

    /**
     * Millisecond start of the current one-second rate window in sendMessage. Zero means no window
     * has been opened yet.
     */
    public long customMsgWindowStart;
    /**
     * Bytes accepted by sendMessage within the window that starts at customMsgWindowStart.
     */
    public long customMsgBytes;

    /**
     * The constructor does not attach cloudListener. create() calls bindListener afterwards, so an
     * engine built with new receives no SDK callbacks until bindListener is called.
     */
    public TrtcEngine(EngineConfig config) {
        super(config,"TXJavaThread");

        BRTCDef.BRTCLogLevel level = BRTCDef.BRTCLogLevel.BRTCLogLevelInfo;
        mediaEngine = new TRTCWrapper(context);
        cloudListener = new CloudListener();

        // Only error-level messages from the client library are logged.
        VloudClient.setLogSeverity(Logging.Severity.LS_ERROR);

        // 初始化 SDK 全局环境
        VloudClient.initialize(context);

        // The config's auto-receive flags become the default receive mode for remote audio and
        // video.
        mediaEngine.setDefaultRecvMode(config.autoRecvAudio,config.autoRecvVideo);
    }

    /**
     * 创建腾讯音视频引擎
     */
    public static TrtcEngine create(EngineConfig config){
        TrtcEngine engine = new TrtcEngine(config);
        engine.bindListener();
        return engine;
    }

    public final void bindListener(){
        mediaEngine.setListener(cloudListener);
    }

    /**
     * When no listener is set, each call returns a fresh NullBRTCListener, so events are simply
     * discarded.
     */
    public final RtcEventListener listener() {
        return eventListener != null ? eventListener : new NullBRTCListener();
    }

    /**
     * The room's events, passed on to the engine's listener; remote users get their canvas holder
     * when they enter and lose it when they leave.
     */
    public class CloudListener extends TRTCCloudListener{
        @Override
        public void onEnterRoom(long result) {
            listener().onEnterRoom(result);
        }

        @Override
        public void onExitRoom(int reason) {
            listener().onExitRoom(reason);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            listener().onError(errCode, errMsg, extraInfo);
        }

        @Override
        public void onSwitchRole(int errCode, String errMsg) {
            listener().onSwitchRole(errCode, errMsg);
        }

        @Override
        public void onRemoteUserEnterRoom(String uid) {
            // putIfAbsent keeps an existing holder, and the canvas it holds, if the enter event
            // arrives again for the same uid. The uid is passed for both constructor arguments.
            remoteStreams.putIfAbsent(uid, new CanvasHolder(uid, uid));
            listener().onRemoteUserEnterRoom(uid);
        }

        @Override
        public void onRemoteUserLeaveRoom(String uid, int reason) {
            // Dropping the holder also drops its session. Later view calls for this uid then log
            // an error and return.
            remoteStreams.remove(uid);
            listener().onRemoteUserLeaveRoom(uid, reason);
        }

        @Override
        public void onUserVideoAvailable(String uid, boolean available) {
            listener().onUserVideoAvailable(uid, available);
        }

        @Override
        public void onUserAudioAvailable(String uid, boolean available) {
            listener().onUserAudioAvailable(uid, available);
        }

        @Override
        public void onUserSubStreamAvailable(String uid, boolean available) {
            listener().onUserSubStreamAvailable(uid, available);
        }

        /** The local user's frames come without a user id. */
        @Override
        public void onFirstVideoFrame(String uid, int streamType, int width, int height) {
            // A null or empty uid is mapped to the local userId, so the local holder receives the
            // frame size and the listener receives a real id.
            String user = uid == null || uid.isEmpty() ? userId : uid;
            CanvasHolder holder = remoteStreams.get(user);
            if (holder != null) {
                holder.videoWidth = width;
                holder.videoHeight = height;
                // After the width and height are stored, the holder's current canvas is set again.
                holder.setCanvas(holder.canvas);
            }
            listener().onFirstVideoFrame(user, streamType, width, height);
        }

        @Override
        public void onFirstAudioFrame(String uid) {
            listener().onFirstAudioFrame(uid);
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            listener().onSendFirstLocalVideoFrame(streamType);
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            listener().onSendFirstLocalAudioFrame();
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // The SDK volume list is copied into an ArrayList<Object> to match the listener's
            // parameter type.
            listener().onUserVoiceVolume(new ArrayList<Object>(userVolumes), totalVolume);
        }

        @Override
        public void onRecvCustomCmdMsg(String uid, int cmdID, int seq, byte[] message) {
            listener().onRecvCustomCmdMsg(uid, cmdID, seq, message);
        }

        @Override
        public void onMissCustomCmdMsg(String uid, int cmdID, int errCode, int missed) {
            listener().onMissCustomCmdMsg(uid, cmdID, errCode, missed);
        }

        @Override
        public void onRecvSEIMsg(String uid, byte[] data) {
            listener().onRecvSEIMsg(uid, data);
        }

        @Override
        public void onConnectionLost() {
            listener().onConnectionLost();
        }

        @Override
        public void onTryToReconnect() {
            listener().onTryToReconnect();
        }

        @Override
        public void onConnectionRecovery() {
            listener().onConnectionRecovery();
        }

        @Override
        public void onScreenCaptureStarted() {
            listener().onScreenCaptureStarted();
        }

        @Override
        public void onScreenCapturePaused() {
            listener().onScreenCapturePaused();
        }

        @Override
        public void onScreenCaptureResumed() {
            listener().onScreenCaptureResumed();
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            listener().onScreenCaptureStoped(reason);
        }
    }

    @Override
    public void setListener(RtcEventListener listener) {
        // Passing null is allowed. listener() then falls back to a do-nothing listener.
        eventListener = listener;
    }

    /**
     * 上报事件
     */
    public final void sendEvent(String event, JsonObject data, long ts, long timestamp, int multiplexer){
        // Without a data channel the event is dropped. The message also carries roomId, extraInfo
        // and appComments. Every caller in this class passes the current time for both timestamps
        // and 1 for multiplexer.
        if (null != dataChannel){
            dataChannel.send(eventMessage(event, data, roomId, extraInfo, ts, timestamp, multiplexer, appComments));
        }
    }

    /**
     * 进入房间
     */
    @Override
    public void joinRoom(RoomParams params) {
        // params must be an EngineConfig, or this cast throws ClassCastException.
        EngineConfig brtcPrams = (EngineConfig) params;
        this.roomId = brtcPrams.groupId;
        this.userId = brtcPrams.userId;
        this.sessionId = brtcPrams.sessionId;
        extraInfo = brtcPrams.extraInfo;
        int autoGroupSwitch = brtcPrams.autoGroupSwitch;

        //  首先创建并连接 event 发送通道
        dataChannel = VloudDataChannel.create(appId, sessionId, context);
        if (dataChannel != null) {
            dataChannel.connect();
        }

        // 进入房间
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = brtcPrams.sdkAppId;
        trtcParams.userId = brtcPrams.userId;
        trtcParams.userSig = brtcPrams.userSig;
        // Anchor maps to the SDK anchor role. Any other role type, including null, maps to
        // audience.
        trtcParams.role = (params.roleType == BRTCDef.BRTCRoleType.BRTCRoleAnchor)?TRTCCloudDef.TRTCRoleAnchor: TRTCCloudDef.TRTCRoleAudience;
        // The user id is reused as the stream id.
        trtcParams.streamId = brtcPrams.userId;
        trtcParams.roomId = -1;
        JsonObject businessInfo = new JsonObject();
        businessInfo.addProperty("strGroupId", roomId);
        // The group id travels as JSON in businessInfo. For example, groupId "g1" is sent as
        // {"strGroupId":"g1"}.
        trtcParams.businessInfo = gson.toJson(businessInfo);

        mediaEngine.enterRoom(trtcParams);

        // A holder for the local user is registered under the same id that was assigned to userId
        // above. Local preview and the mute-all loops rely on it.
        CanvasHolder canvasHolder = new CanvasHolder(trtcParams.userId, UUID.randomUUID().toString());
        // put replaces any holder already stored under userId, for example one created by an
        // earlier startLocalVideoPreview, together with its canvas.
        remoteStreams.put(userId,canvasHolder);
    }

    /**
     * 离开房间
     */
    @Override
    public void leaveRoom() {
        LogUtil.i(TAG, "leaveRoom");
        // Only the SDK room is exited. remoteStreams, the mute maps, published and the data
        // channel are left as they are.
        mediaEngine.exitRoom();
    }

    /**
     * 启动本地音频采集
     */
    @Override
    public void startLocalAudio(BRTCDef.BRTCAudioQuality quality) {
        LogUtil.i(TAG, "startLocalAudio with quality :" + quality);
        // After releaseEngine has cleared mediaEngine, the call returns without capturing and
        // without sending an event.
        if (null == mediaEngine) return;

        // Speech and music map to their SDK qualities. Any other value, including null, uses the
        // default quality.
        if (quality == BRTCDef.BRTCAudioQuality.BRTCAudioQualitySpeech) {
            mediaEngine.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
        } else if (quality == BRTCDef.BRTCAudioQuality.BRTCAudioQualityMusic) {
            mediaEngine.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC);
        } else {
            mediaEngine.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        }

        sendEvent("audioEnable", userData(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    /**
     * 停止本地音频采集与发布
     */
    @Override
    public void stopLocalAudio() {
        LogUtil.i(TAG, "stopLocalAudio");

        if (null != mediaEngine) {
            // The audioDisable event is sent only when the engine still exists.
            mediaEngine.stopLocalAudio();
            sendEvent("audioDisable", userData(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
    }

    /**
     * 静音本地音频，并根据音视频状态上报发布事件
     */
    @Override
    public void muteLocalAudio(boolean mute) {
        LogUtil.i(TAG, "muteLocalAudio: " + mute);
        // Requires a holder under userId, created by joinRoom or startLocalVideoPreview. Otherwise
        // getStreamState returns null and setMuteState throws.
        setMuteState(getStreamState(userId), true, mute);
        mediaEngine.muteLocalAudio(mute);

        // The encoder config is reported only when video is unmuted and a config exists. Otherwise
        // a default BRTCSendVideoConfig supplies the width, height, fps, bitrate and codec name.
        BRTCSendVideoConfig config = (!localVideoMuted && videoEncoderConfig != null) ? videoEncoderConfig : new BRTCSendVideoConfig();
        BRTCSendVideoConfig.Resolution ratio = config.resolution;
        int width = ratio.width, height = ratio.height;
        int frameRate = config.fps, bitrate = config.bitrate;
        String profileName = config.codec.name();

        // For example, when both flags start muted, muteLocalAudio(false) sends "publish" with
        // audio on and video off. A later muteLocalAudio(true) while video is still muted sends
        // "unpublish".
        if (!published && !mute) {
            sendEvent("publish", publishData("camera", userId, !mute, !localVideoMuted, !mute, !localVideoMuted, width, height, frameRate, bitrate, profileName, 0, ""),
                    System.currentTimeMillis(), System.currentTimeMillis(), 1);
            published = true;
        }
        if (published && mute && localVideoMuted) {
            sendEvent("unpublish", userData(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            published = false;
        }
        // The flag is stored after the events, so the publish checks above depend only on the mute
        // argument and the current video flag.
        localAudioMuted = mute;
    }

    /**
     * 静音本地视频，并根据音视频状态上报发布事件
     */
    @Override
    public void muteLocalVideo(boolean mute) {
        LogUtil.i(TAG, "muteLocalVideoStream: " + mute);
        // Like muteLocalAudio, this needs a local holder under userId for the session update.
        setMuteState(getStreamState(userId), false, mute);
        mediaEngine.muteLocalVideo(mute);

        // Unmuting restores the small stream only if smallStreamConfig is stored. Muting always
        // disables the small stream.
        if (!mute && smallStreamConfig != null) {
            mediaEngine.enableSmallStream(true, smallStreamConfig);
        } else if (mute) {
            mediaEngine.enableSmallStream(false, null);
        }
        // A default config is created so the publish event below always has resolution and codec
        // values. It then remains stored for later calls.
        if (videoEncoderConfig == null) {
            videoEncoderConfig = new BRTCSendVideoConfig();
        }
        if (!published && !mute) {
            BRTCSendVideoConfig.Resolution ratio = videoEncoderConfig.resolution;
            sendEvent("publish", publishData("camera", userId, !localAudioMuted, !mute, !localAudioMuted, !mute, ratio.width, ratio.height,
                    videoEncoderConfig.fps, videoEncoderConfig.bitrate, videoEncoderConfig.codec.name(), 0, ""),
                    System.currentTimeMillis(), System.currentTimeMillis(), 1);
            published = true;
        }
        // "unpublish" is sent only when audio is also muted. Muting video alone while audio is
        // live keeps published true.
        if (published && mute && localAudioMuted) {
            sendEvent("unpublish", userData(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            published = false;
        }
        localVideoMuted = mute;
    }

    /**
     * session must be non-null. audio true sets the audio flag, and false sets the video flag.
     */
    public final void setMuteState(RtcSession session, boolean audio, boolean mute) {
        if (audio) {
            session.setAudioMuted(mute);
        } else {
            session.setVideoMuted(mute);
        }
    }

    /**
     * 启动本地视频采集与发布
     * frontCamera 是否前置摄像头
     */
    @Override
    public void startLocalVideoPreview(boolean frontCamera, RtcVideoView videoView) {
        //开启本地预览
        if(! (videoView instanceof FrameRenderView)){
            LogUtil.e(TAG,"startLcoalPreview with wrong canvas type");
            return;
        }
        // attachRenderer gives the view a fresh TXCanvas as its target. The cast below reads that
        // new canvas.
        attachRenderer(videoView);
        //当开启预览时，设置 local view 处于可见
        updateStreamState(userId,true,null,null,null);
        CanvasHolder canvasHolder = remoteStreams.get(userId);
        // If joinRoom has not run yet, a local holder is created here so that the mute and preview
        // state have somewhere to live.
        if (canvasHolder == null) {
            canvasHolder = new CanvasHolder(userId, UUID.randomUUID().toString());
            remoteStreams.put(userId, canvasHolder);
        }
        // A video mute recorded before the preview started is applied to the engine again, so
        // starting the preview does not unmute the local video.
        if (canvasHolder.getSession().isVideoMuted()) {
            mediaEngine.muteLocalVideo(true);
        }
        FrameRenderView renderView = (FrameRenderView) videoView;
        canvasHolder.setCanvas((TXCanvas) renderView.getTarget());
        // The preview renders into the same TXCanvas object that the holder now references.
        mediaEngine.startLocalPreview(frontCamera, renderView.getTarget());

        sendEvent("videoEnable", userData(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    /**
     * 停止本地视频采集与发布
     */
    @Override
    public void stopLocalVideoPreview() {
        LogUtil.i(TAG, "stopLocalPreview");
        // The canvas is cleared before the engine preview stops. A missing holder only skips that
        // step.
        CanvasHolder canvasHolder = remoteStreams.get(userId);
        if(canvasHolder != null) {
            canvasHolder.setCanvas(null);
        }
        updateStreamState(userId,false,null,null,null);
        mediaEngine.stopLocalPreview();
        sendEvent("videoDisable", userData(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    /**
     * Null is a no-op. The view must be a FrameRenderView, and every caller in this class checks
     * this before calling.
     */
    public final void attachRenderer(RtcVideoView videoView){
        if(videoView == null){
            return;
        }
        FrameRenderView frameRenderView = (FrameRenderView) videoView;
        // A TXCanvas left over from an earlier call releases its container before a new canvas
        // takes over the same view.
        if (frameRenderView.getTarget() instanceof TXCanvas) {
            ((TXCanvas) frameRenderView.getTarget()).clearContainer();
        }
        // 挂载渲染画布
        TXCanvas txCanvas = new TXCanvas(frameRenderView.getContext());
        txCanvas.setContainer(frameRenderView.getView());
        frameRenderView.setTarget(txCanvas);
    }

    /**
     * Returns null when no holder exists for uid, for example after the user left the room or
     * before joinRoom.
     */
    public final RtcSession getStreamState(String uid){
        CanvasHolder canvasHolder = remoteStreams.get(uid);
        if(canvasHolder != null){
            return canvasHolder.getSession();
        }
        return null;
    }

    /**
     * 是否静音远端 Audio 流
     */
    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
        LogUtil.i(TAG, "muteRemoteAudio, uid:" + userId + ", mute:" + mute);
        // While all remote audio is muted, a per-user unmute still results in a muted engine
        // stream.
        boolean muteResult = allRemoteAudioMuted?true:mute;
        updateStreamState(userId,null,null,null,muteResult);

        // 首先检查 视频的真实状态，另外记录并应用当前 mute action
        boolean realMuteVideo = true;
        // 首先检查是否能够获取之前的真实状态
        if (remoteVideoMuteStates.containsKey(userId)) realMuteVideo = remoteVideoMuteStates.get(userId);
        // The requested value is stored, not the forced one, so lifting muteAll leaves each user's
        // own choice on record.
        remoteAudioMuteStates.put(userId, mute);
        // After the put above, the inner containsKey is always true, so this reduces to comparing
        // the last sent value with the requested one. For example, calling mute(u, true) twice
        // makes the second call return before the engine call.
        if (lastSentAudioMute.containsKey(userId)){
            // 之前发送过状态消息
            if (remoteAudioMuteStates.containsKey(userId)){
                // 缓存中存在状态
                if (lastSentAudioMute.get(userId).equals(remoteAudioMuteStates.get(userId))){
                    // 如果发送记录和真实状态相同，那么直接返回
                    return;
                }
            }
        }

        mediaEngine.muteRemoteAudio(userId, muteResult);

        // The video part comes from the last requested video mute for this user, and is treated as
        // muted when video was never set.
        JsonObject dataSubscribe = subscribeData(!mute, !realMuteVideo, userId);
        JsonObject dataUnSubscribe = userData(userId);
        // Muting audio while video is live sends no event, but lastSentAudioMute is still updated
        // below.
        if (mute && realMuteVideo) {
            sendEvent("unsubscribe", dataUnSubscribe, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        } else if (!mute) {
            sendEvent("subscribe", dataSubscribe, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
        lastSentAudioMute.put(userId, mute);
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteAudio: " + mute);
        // The stored flag forces later muteRemoteAudio calls to mute.
        allRemoteAudioMuted = mute;
        mediaEngine.muteAllRemoteAudio(mute);
        // Every remote session is marked with the new mute value and gets a subscribe or
        // unsubscribe event.
        Iterator<CanvasHolder> iterator = remoteStreams.values().iterator();
        while (iterator.hasNext()) {
            CanvasHolder canvasHolder = iterator.next();
            String streamId = canvasHolder.getSession().getStreamId();
            // The local user's holder is skipped.
            if(canvasHolder.getSession().getUserId().equals(userId)){
                continue;
            }
            // Only the session flag changes. remoteAudioMuteStates and lastSentAudioMute keep
            // their earlier values, which later per-user dedupe checks compare against.
            canvasHolder.getSession().setAudioMuted(mute);
            JsonObject dataSubscribe = subscribeData(mute, false, streamId);
            JsonObject dataUnSubscribe = userData(streamId);
            sendEvent(mute?"unsubscribe":"subscribe", mute?dataUnSubscribe:dataSubscribe, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
    }

    /**
     * 根据需求更新流状态。对于传递进来的值仅更新引用了非null的值
     * @param remoteVideo 等于null 则不更新该字段
     * @param remoteAudio 等于null 则不更新该字段
     */
    public final void updateStreamState(String uid,Boolean localStream,Boolean localVideo,Boolean remoteVideo,Boolean remoteAudio){
        // Only the non-null arguments are applied. localStream and localVideo both set the
        // camera-enabled flag, so localVideo wins when both are given.
        RtcSession streamSession = getStreamState(uid);
        if(streamSession == null){
            streamSession = new RtcSession(uid,uid);
        }
        if(localStream != null){
            streamSession.setCameraEnabled(localStream);
        }
        if(localVideo != null){
            streamSession.setCameraEnabled(localVideo);
        }
        if(remoteVideo != null){
            streamSession.setVideoMuted(remoteVideo);
        }
        if(remoteAudio != null){
            streamSession.setAudioMuted(remoteAudio);
        }
    }

    /**
     * 是否静音远端 Video 流
     * @param userId 远端用户id
     */
    @Override
    public void muteRemoteVideo(String userId, boolean mute) {
        LogUtil.i(TAG, "muteRemoteVideoStream, uid:" + userId + ", mute:" + mute);
        // While all remote video is muted, a per-user unmute still results in a muted engine
        // stream.
        boolean muteResult = allRemoteVideoMuted?true:mute;
        updateStreamState(userId,null,null,muteResult,null);
        // Unlike muteRemoteAudio, the engine call happens before the dedupe check, so a repeated
        // value is still applied to the engine but sends no event.
        mediaEngine.muteRemoteVideo(userId, muteResult);

        // SDK 需要在内部保存各个 User 的 mute 状态，并维护真实的状态
        // 上报时应该使用真实的状态数据
        boolean realMuteAudio = true;
        // Audio that was never set counts as muted in the subscribe data.
        if (remoteAudioMuteStates.containsKey(userId)) realMuteAudio = remoteAudioMuteStates.get(userId);
        remoteVideoMuteStates.put(userId, mute);
        if (lastSentVideoMute.containsKey(userId)){
            // 之前发送过状态消息
            if (remoteVideoMuteStates.containsKey(userId)){
                // 缓存中存在状态
                if (lastSentVideoMute.get(userId).equals(remoteVideoMuteStates.get(userId))){
                    // 如果发送记录和真实状态相同，那么直接返回
                    return;
                }
            }
        }
        JsonObject dataSubscribe = subscribeData(!realMuteAudio, !mute, userId);
        JsonObject dataUnSubscribe = userData(userId);

        // An event goes out only on unmute, or on mute when audio is also muted. lastSentVideoMute
        // is still updated when nothing is sent.
        if (mute && realMuteAudio) {
            sendEvent("unsubscribe", dataUnSubscribe, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        } else if (!mute) {
            sendEvent("subscribe", dataSubscribe, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
        lastSentVideoMute.put(userId, mute);
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteVideoStreams: " + mute);
        // The stored flag forces later muteRemoteVideo calls to mute.
        allRemoteVideoMuted = mute;
        mediaEngine.muteAllRemoteVideo(mute);

        Iterator<CanvasHolder> iterator = remoteStreams.values().iterator();
        while (iterator.hasNext()) {
            CanvasHolder canvasHolder = iterator.next();
            String streamId = canvasHolder.getSession().getStreamId();
            // The local user's holder is skipped, just as in muteAllRemoteAudio.
            if(canvasHolder.getSession().getUserId().equals(userId)){
                continue;
            }
            // The per-user video maps are not touched, so the dedupe in muteRemoteVideo still
            // compares against older values.
            canvasHolder.getSession().setVideoMuted(mute);
            JsonObject dataSubscribe = subscribeData(false, mute, streamId);
            JsonObject dataUnSubscribe = userData(streamId);
            sendEvent(mute?"unsubscribe":"subscribe", mute?dataUnSubscribe:dataSubscribe, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
    }

    /**
     * 设置视频编码参数
     * @param params
     */
    @Override
    public void setVideoEncoderParam(BRTCSendVideoConfig params) {
        // params must be non-null, because toString is called before anything else.
        LogUtil.i(TAG, "setVideoEncoderParam: " + params.toString());
        // The stored config supplies the values for later publish events in muteLocalAudio and
        // muteLocalVideo.
        videoEncoderConfig = params;
        mediaEngine.setEncParam(params);

        // 上报视频参数
        BRTCSendVideoConfig.Resolution ratio = params.resolution;
        int width = ratio.width, height = ratio.height;
        // The profile event carries only the width and height.
        JsonObject profileData = videoProfileData(width, height);
        sendEvent("setVideoProfile", profileData, System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    /**
     * 开启大小流。开启后，SDK 会同时产生大画面和小画面的视频数据，但是否传输则以 {@link #O(String, int)} 为准
     *
     * @param enable 是否开启
     * @param config 小流视频参数
     * @return 引擎返回值
     */
    @Override
    public int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig config) {
        LogUtil.i(TAG, "enableEncSmallVideoStream, enable: " + enable + ", config: " + (config==null?"null":config.toString()));

        // Disabling discards the stored config, so a later muteLocalVideo(false) does not
        // re-enable the small stream.
        smallStreamConfig = enable? config:null;

        return mediaEngine.enableSmallStream(enable, smallStreamConfig);
    }

    /**
     * 发送自定义消息
     */
    @Override
    public boolean sendMessage(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        // Accepted command ids are 1 to 10 inclusive. data must be non-null, because its length is
        // read first.
        if (cmdId >= 1 && cmdId <= 10) {
            if (data.length > 1000) {
                Log.w(TAG, "Not allowed to send custom message since data length is greater than 1000");
                return false;
            }
            long now = System.currentTimeMillis();
            // 每秒内累计发送的数据不超过 8000 字节
            if (customMsgWindowStart != 0L && now <= customMsgWindowStart + 1000L) {
                if (data.length + customMsgBytes > 8000L) {
                    return false;
                }
                // Bytes are counted before the engine send, so a send that fails still uses up
                // budget.
                customMsgBytes = customMsgBytes + data.length;
            } else {
                customMsgWindowStart = now;
                customMsgBytes = data.length;
            }
            return mediaEngine.sendCustomCmd(cmdId, data, reliable, ordered);
        }
        Log.w(TAG, "Not allowed to send custom message since command id is less than 1 or greater than 10");
        return false;
    }

    @Override
    public int setRemoteVideoStreamType(String userId, int streamType) {
        return mediaEngine.setRemoteStreamType(userId, streamType);
    }

    @Override
    public void updateRemoteView(String uid, int streamType, RtcVideoView videoView) {
        // Unlike startRemoteView, no new canvas is attached. The view's current target must
        // already be a TXCanvas for the cast below to work.
        CanvasHolder canvasHolder = remoteStreams.get(uid);

        if (canvasHolder == null){
            LogUtil.e(TAG, "Want to update remote view but not found the stream with uid: " + uid);
            return;
        }

        FrameRenderView renderView = (FrameRenderView) videoView;

        canvasHolder.setCanvas((TXCanvas) renderView.getTarget());

        // The stream type is applied before rendering starts, so the view shows the requested
        // stream.
        mediaEngine.setRemoteStreamType(uid, streamType);
        mediaEngine.startRemoteView(uid, streamType, renderView.getTarget());
    }

    /**
     * 开启远端视频显示
     *
     * @param uid          远端用户id
     * @param streamType   流类型
     * @param videoView    渲染该远端用户的videoView
     */
    @Override
    public void startRemoteView(String uid, int streamType, RtcVideoView videoView) {
        if(! (videoView instanceof FrameRenderView)){
            LogUtil.e(TAG,"startRemoteView with wrong canvas type");
            return;
        }

        // A new canvas is attached before the uid lookup, so the view gets a fresh canvas even
        // when the uid is unknown and the method returns.
        attachRenderer(videoView);

        CanvasHolder canvasHolder = remoteStreams.get(uid);
        if (canvasHolder == null){
            LogUtil.e(TAG, "Want to start remote view but not found the stream with uid: " + uid);
            return;
        }

        FrameRenderView frameRenderView = (FrameRenderView) videoView;

        canvasHolder.setCanvas((TXCanvas) frameRenderView.getTarget());

        mediaEngine.startRemoteView(uid, streamType, frameRenderView.getTarget());
    }

    /**
     * 停止显示远端视频画面
     * @param uid        远端用户ID
     * @param streamType 流类型
     */
    @Override
    public void stopRemoteView(String uid, int streamType) {
        // streamType is only logged. The engine stop call takes just the uid.
        LogUtil.d(TAG, "stopRemoteView, uid: " + uid + ", type: " + streamType);

        CanvasHolder canvasHolder = remoteStreams.get(uid);

        if (canvasHolder == null){
            LogUtil.e(TAG, "Want to stop remote view but not found the stream with uid: " + uid);
            return;
        }

        canvasHolder.setCanvas(null);

        mediaEngine.stopRemoteView(uid);
    }

    /**
     * 设置音频路由
     */
    @Override
    public void setAudioRoute(BRTCDef.BRTCAudioRoute audioRoute) {
        // The route enum's numeric value is passed to the engine.
        mediaEngine.setAudioRoute(audioRoute.getValue());
    }

    /**
     * 设置编码镜像
     */
    @Override
    public void setVideoEncoderMirror(boolean mirror) {
        LogUtil.i(TAG, "setVideoEncoderMirror: " + mirror);
        // true maps to horizontal mirroring and false to none.
        mediaEngine.setEncoderMirror(mirror? InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL: InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE);
    }

    // 设置本地预览镜像
    @Override
    public void setMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE mode) {
        mediaEngine.setLocalMirrorMode(mode);
    }

    @Override
    public void setVideoRotation(BRTCDef.BRTCVideoRotation rotation) {
        mediaEngine.setEncoderRotation(rotation);
    }

    @Override
    public void setLocalViewFillMode(BRTCDef.BRTCVideoFillMode mode) {
        mediaEngine.setLocalFillMode(mode);
    }

    @Override
    public void setRemoteViewFillMode(String userId, BRTCDef.BRTCVideoFillMode mode) {
        mediaEngine.setRemoteFillMode(userId, mode);
    }

    @Override
    public void setRemoteViewMirror(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCVideoMirrorType mirrorType) {
        mediaEngine.setRemoteMirror(userId, streamType, mirrorType);
    }

    /**
     *  设置本地视频旋转角度
     */
    @Override
    public void setLocalViewRotation(int degree) {
        mediaEngine.setLocalRotation(degree);
    }

    /**
     * 设置远端画面的方向
     */
    @Override
    public void setRemoteViewRotation(String uid, int degree) {
        mediaEngine.setRemoteRotation(uid, degree);
    }

    /**
     * 释放资源
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void destroy() {
        // The shared task thread is stopped first. The join waits at most 2000 ms, and an
        // interrupt restores the thread's interrupt flag instead of being lost.
        TaskThreads.getInstance().getTaskThread().quitSafely();
        try {
            TaskThreads.getInstance().getTaskThread().join(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        if (null != handler){
            // releaseEngine runs later through the handler, so mediaEngine is still set when
            // destroy returns. Without a handler the engine is never released here.
            handler.post(this::releaseEngine);
        }
        super.destroy();
    }

    /**
     * 释放资源
     */
    private void releaseEngine(){
        // mediaEngine is set to null afterwards, so the methods that null-check it return early or
        // return -1 or null.
        VloudClient.destroy();
        if(null != mediaEngine) {
            mediaEngine.destroy();
            mediaEngine = null;
        }
    }

    /**
     * 设置日志等级
     */
    @Override
    public void setLogLevel(BRTCDef.BRTCLogLevel level) {
        mediaEngine.setLogLevel(level);
    }

    @Override
    public int getAudioCaptureVolume() {
        return mediaEngine.getCaptureVolume();
    }

    @Override
    public void setAudioCaptureVolume(int volume) {
        mediaEngine.setCaptureVolume(volume);
    }

    @Override
    public int getAudioPlayoutVolume() {
        return mediaEngine.getPlayoutVolume();
    }

    @Override
    public void setAudioPlayoutVolume(int volume) {
        mediaEngine.setPlayoutVolume(volume);
    }

    @Override
    public void setRemoteAudioVolume(String userId, int volume) {
        LogUtil.i(TAG, "setRemoteAudioVolume, userId:" + userId + ", volume:" + volume);
        // Volume 0 is treated as muting the user. A later nonzero volume unmutes the user and sets
        // the volume.
        if(volume == 0){
            muteRemoteAudio(userId,true);
        }else {
            // An absent entry reads as null and counts as not muted. For example, volume 0 mutes
            // the user, and a later volume of 50 first unmutes through muteRemoteAudio and then
            // sets 50.
            if (Boolean.TRUE.equals(remoteAudioMuteStates.get(userId))) {
                muteRemoteAudio(userId, false);
            }
            mediaEngine.setRemoteVolume(userId, volume);
        }
    }

    @Override
    public void enableAudioVolumeEvaluation(int interval) {
        mediaEngine.enableVolumeEvaluation(interval);
    }

    @Override
    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType volumeType) {
        mediaEngine.setVolumeType(volumeType);
    }

    @Override
    public boolean sendCustomVideoData(byte[] data, int repeatCount) {
        return mediaEngine.sendSeiMessage(data, repeatCount);
    }

    @Override
    public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {
        if (mediaEngine != null) {
            mediaEngine.setSensorMode(mode);
        }
    }

    @Override
    public void pauseScreenCapture() {
        mediaEngine.pauseScreenShare();
    }

    @Override
    public void resumeScreenCapture() {
        mediaEngine.resumeScreenShare();
    }

    @Override
    public void stopScreenCapture() {
        mediaEngine.stopScreenShare();
    }

    @Override
    public void startScreenCapture(BRTCSendVideoConfig encoderConfig, EncodeCallback callback) {
        mediaEngine.startScreenShare(encoderConfig, callback);
    }

    @Override
    public int setLocalVideoFrameListener(int pixelFormat, int bufferType, RtcEventListener.FrameProcessor processor) {
        // Returns -1 once the engine has been released.
        if (mediaEngine != null) {
            return mediaEngine.setLocalFrameProcessor(pixelFormat, bufferType, processor);
        }
        return -1;
    }

    @Override
    public void setOverlayImage(Bitmap bitmap, int fps) {
        mediaEngine.setMuteImage(bitmap,fps);
    }

    @Override
    public void setWatermark(Bitmap watermark, int streamType, float x, float y, float width) {
        if (mediaEngine != null) {
            LogUtil.d("TXRTC", "setWatermark: streamType: " + streamType + ", x: " + x + ", y: " + y + ", width: " + width);
            mediaEngine.setWatermarkImage(watermark, streamType, x, y, width);
        }
    }

    @Override
    public void setExtraParams(String param) {
        // Expects a JSON object whose values are objects. A non-object value makes getJSONObject
        // throw, and the catch ends processing of all remaining keys.
        if (param != null && !param.isEmpty()) {
            try {
                JSONObject jsonParam = new JSONObject(param);

                Iterator<String> iter = jsonParam.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    JSONObject value = jsonParam.getJSONObject(key);
                    LogUtil.d(TAG, "setExtraParameters, (" + key + ")=(" + value + ")");

                    // Keys are matched case-insensitively. Inside native_log only "level" reaches
                    // the engine; the enable value is read but not applied.
                    if (0 == key.compareToIgnoreCase("trtc.global.config")) {
                        if (value instanceof JSONObject) {
                            if (value.has("native_log")) {
                                JSONObject logObj = value.getJSONObject("native_log");
                                if (logObj != null && logObj instanceof JSONObject) {
                                    Iterator<String> itLogParam = logObj.keys();
                                    while (itLogParam.hasNext()) {
                                        String nativeLogKey = itLogParam.next();
                                        if (0 == nativeLogKey.compareToIgnoreCase("enable")) {
                                            boolean enable = logObj.getBoolean(nativeLogKey);
                                        } else if (0 == nativeLogKey.compareToIgnoreCase("level")) {
                                            int logLevel = logObj.getInt(nativeLogKey);
                                            mediaEngine.setLogLevel(NativeLog.fromInt(logLevel));
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (0 == key.compareToIgnoreCase("brtc.video.params")) {
                        if (value instanceof JSONObject) {
                            if (value.has("local_mirror")) {
                                int mirrorMode = value.getInt("local_mirror");
                                // The value is clamped between the NONE and HORIZONTAL_VERTICAL
                                // ordinals before indexing values(). For example, -3 becomes
                                // NONE's ordinal, and a value above the range becomes
                                // HORIZONTAL_VERTICAL's.
                                mirrorMode = Math.min(Math.max(mirrorMode, InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE.ordinal()), InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL.ordinal());
                                mediaEngine.setLocalMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE.values()[mirrorMode]);
                            }

                            if (value.has("enc_mirror")) {
                                int mirrorMode = value.getInt("enc_mirror");
                                mirrorMode = Math.min(Math.max(mirrorMode, InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE.ordinal()), InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL.ordinal());
                                mediaEngine.setEncoderMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE.values()[mirrorMode]);
                            }
                        }
                    }

                    if (0 == key.compareToIgnoreCase("brtc.app.config")) {
                        if (value.has("comments")) {
                            // The comments string is stored in appComments, which sendEvent
                            // attaches to every later event.
                            appComments = value.getString("comments");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *  获取设备管理器
     */
    public TXDeviceManager getDeviceManager() {
        // Returns null after releaseEngine.
        if (mediaEngine != null) {
            return mediaEngine.getDeviceManager();
        }
        return null;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        if (mediaEngine != null) {
            return mediaEngine.getAudioEffectManager();
        }
        return null;
    }

    public TXBeautyManager getBeautyManager() {
        if (mediaEngine != null) {
            return mediaEngine.getBeautyManager();
        }
        return null;
    }

    @Override
    public void setVideoQosParam(VideoQosConfig config) {
        mediaEngine.setNetworkQos(config);
    }

    @Override
    public void snapshotVideo(String userId, BRTCDef.BRTCVideoStreamType streamType, RtcEventListener.SnapshotListener listener) {
        // Small maps to 1 and sub to 2. Big, or any other value including null, maps to 0.
        int type = 0;
        if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall) {
            type = 1;
        } else if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            type = 2;
        }
        // When userId matches the local user's id, null is passed to the engine instead. The
        // original userId still goes to the callback.
        mediaEngine.takeSnapshot(userId != null && userId.equals(this.userId) ? null : userId, type, new SnapshotCallback(listener, userId));
    }

}
