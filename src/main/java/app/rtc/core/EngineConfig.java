package app.rtc.core;

import android.content.Context;

import app.jaltavia.bridge.RoomParams;

/**
 * This adds connection, logging and timeout settings on top of the room parameters. The timeouts
 * default to 30, and the retry counts default to 2 and 3.
 */
public class EngineConfig extends RoomParams {

    public Context context;
    public String url;
    public long timestamp;
    public boolean debug;
    public boolean enableAudio = true;
    public boolean enableVideo = true;
    public String sign;
    public int rtcType;
    public int connectTimeout = 30;
    public int readTimeout = 30;
    public int writeTimeout = 30;
    public int heartbeatTimeout = 30;
    public int retryTimes = 2;
    public int bufferDuration = 600;
    public int flushInterval = 200;
    public String logDir;
    public int maxBitrate;
    public int logLevel = 1;
    public String sdkVersion;
    public String token;
    public float scale;

    public String appId2;
    public String userId2;
    public String roomId2;

    public int maxRetry = 3;

    public boolean enableLog;
    /** JSON of engine settings (brtc.audio.config, brtc.video.params, ...). */
    public String extraParams;

    /** For the TRTC engine: its app id, the group the room is, the session and the events' extra info. */
    public int sdkAppId;
    public String groupId;
    public String sessionId;
    public String extraInfo;
    public int autoGroupSwitch;
    /** Remote audio and video are received as soon as they are published. */
    public boolean autoRecvAudio = true;
    public boolean autoRecvVideo = true;
    /**
     * Only appId, roomId, userId, userSig and roleType are copied from params. Every other field
     * keeps its default, and appId2, userId2 and roomId2 stay null.
     */
    public EngineConfig(RoomParams params) {
        super(params.appId, params.roomId, params.userId, params.userSig, params.roleType);
    }
}
