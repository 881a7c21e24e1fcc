/*
 * Ties a live room session together: a room-server socket, an HTTP token service, an RTMP player
 * for mixed streams and an RTC engine for publishing roles. Callers set the params and listener,
 * then run the queue from createRoomTaskQueue. That queue checks the network, fetches a token and
 * agent list over HTTP, logs in to the room server with that token and, for an anchor, enters the
 * RTC room. Room-server events about mixed streams, role switches and transcoding come back on the
 * main thread and update the shared stream map before being forwarded to the listener. destroy
 * stops the queue, drops every subscription and closes both connections.
 */
package com.baijiayun.blive.context;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import app.jaltavia.bridge.RoomParams;
import app.jaltavia.bridge.RtcEngine;
import app.jaltavia.bridge.RtcEventListener;
import app.stats.RtcStatistics;

import com.baijiahulian.common.networkv2_ws.common.BJNetworkClientState;
import com.baijiayun.blive.R;
import com.baijiayun.blive.bean.Agent;
import com.baijiayun.blive.bean.LoginReq;
import com.baijiayun.blive.bean.MixSteamAddressBean;
import com.baijiayun.blive.bean.ResponModel;
import com.baijiayun.blive.bean.StreamCDNInfo;
import com.baijiayun.blive.bean.StreamResolution;
import com.baijiayun.blive.bean.User;
import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.network.ApiService;
import com.baijiayun.blive.network.ReportManager;
import com.baijiayun.blive.network.RetrofitManager;
import com.baijiayun.blive.network.RoomServer;
import com.baijiayun.blive.player.BLiveRtmpEngine;
import com.baijiayun.blive.player.BLiveView;
import com.baijiayun.blive.utils.BLiveLogger;
import com.baijiayun.blive.utils.SDKTaskQueue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.baijiayun.blive.bean.BLiveActions.BLIVE_LOG_LEVEL_INFO;
import static com.baijiayun.blive.bean.BLiveActions.ERROR_CODE;
import static com.baijiayun.blive.bean.BLiveActions.FAIL;
import static com.baijiayun.blive.bean.BLiveActions.SUCCESS;

public class BLiveContextImpl implements BLiveContext {

    /**
     * One Gson instance serves both the token request body and the parsing of the agents array.
     */
    private final Gson gson = new Gson();

    /**
     * Keys read from the services object in the token response: the report endpoint, and the three
     * entries that must all be present before a public IP is taken.
     */
    private final static String PLAYER_REPORT = "collection";
    private final static String PUBLIC_IP_URL = "ip_url";
    private final static String PUBLIC_IP_ACCURATE = "ip_accurate";
    private final static String PUBLIC_IP = "ip";

    private final static String BLIVE_LOG_LEVEL = "blive_log_level";
    /**
     * Report endpoint used when the services object has no collection entry.
     */
    private final static String REPORT_URL = "https://data-collection.example/collection/player/reports";
    private final static String REPORT = "report";
    private final static String SERVICES = "services";
    private final static String AGENTS = "agents";
    /**
     * Key of the token inside the response data; its value is kept in the token field and sent in
     * the room-server login.
     */
    private final static String TOKEN = "bt";

    private final static String APP_ID = "app_id";
    private final static String USER_ID = "user_id";
    /**
     * Keys of the JSON body posted by the token task, filled from the live params.
     */
    private final static String ROOM_ID = "room_id";
    private final static String SIG = "sig";

    private BLiveListener bLiveListener;
    private BLiveDef.BLiveParams bLiveParams;
    private RoomServer bRoomServer;
    private SDKTaskQueue initiateTaskQueue;
    /**
     * Failure subscription for the room server; each TaskItemRoomServer run disposes the previous
     * one before subscribing again, so at most one is live through this field.
     */
    private Disposable subscriptionOfRoomServerFailure;
    /**
     * Filled by the token task and read only when building the LoginReq, so it stays empty until
     * that task succeeds.
     */
    private String token = "";
    /**
     * Agents from the token response, in server order; the first one's URL is the primary address
     * and the whole list is handed over as backups.
     */
    private List<Agent> agentsList = new ArrayList<>();

    private BLiveRtmpEngine rtmpEngine;

    /**
     * Set true by onEnterRoom and false by onExitRoom of whichever RTC listener is installed;
     * handleSwitchRole reads it to decide whether to leave the RTC room.
     */
    private boolean isJoinWebRTCRoom = false;

    /**
     * Mixed streams keyed by task id, kept for every role so a later switch to audience can replay
     * them; touched from main-thread handlers and the public play methods.
     */
    private final Map<String, MixSteamAddressBean> streamMap = new HashMap<>();

    /**
     * Holds the six room-server subscriptions made in the constructor; once disposed in destroy,
     * any later add is disposed at once, so the instance is not reusable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int kDeployType = 0;
    /**
     * Stays empty unless the token response marks its IP as accurate; sent with the enter-room
     * report.
     */
    private String publicIP = "";
    private Context context;
    /**
     * Shared report singleton, initialised by the token task with the endpoint and log level
     * before later reports go out.
     */
    private ReportManager reportManager = ReportManager.getInstance();

    public BLiveContextImpl(Context context) {
        this.context = context;
        // The deploy type is copied into RetrofitManager's static field here, before any
        // ApiService call is made, so the token request goes through the setup for that type.
        SharedPreferences sp = context.getSharedPreferences("brtc", Context.MODE_PRIVATE);
        kDeployType = sp.getInt("kDeployType", 0);
        RetrofitManager.deployType = kDeployType;

        // The first getRoomServer call here creates the room server, so every subscription below
        // shares it; each handler runs on the main thread.
        disposables.add(getRoomServer().getSubjectOfMixAddressAdd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stream -> {
                    handleMixStreamAdded(stream);
                }));

        disposables.add(getRoomServer().getSubjectOfMixAddressUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stream -> {
                    handleMixStreamUpdated(stream);
                }));

        disposables.add(getRoomServer().getSubjectOfMixAddressRemove()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stream -> {
                    handleMixStreamRemoved(stream);
                }));

        disposables.add(getRoomServer().getSubjectOfSwitchRole()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    handleSwitchRole(context, user);
                }));

        disposables.add(getRoomServer().getSubjectOfStartMixTranscode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskId -> {
                    handleStartTranscode(taskId);
                }));

        disposables.add(getRoomServer().getSubjectOfStopMixTranscode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskId -> {
                    handleStopTranscode(taskId);
                }));
    }

    /**
     * The map is updated before the role check, so streams seen while not an audience are still
     * kept for replay after a role switch. The RTMP engine gets the resolution list and timeout
     * before the listener hears of the stream, so a play started from the callback already has
     * them. bLiveParams must already be set whenever a listener is set.
     */
    private void handleMixStreamAdded(final MixSteamAddressBean stream) throws Exception {
        streamMap.put(stream.getTaskId(), stream);
        if (bLiveListener != null && bLiveParams.getType() == BLiveDef.BLiveRoleType.BLiveRoleAudience) {
            setHttpDnsInfo(stream);
            bLiveListener.onMixStreamAdded(stream.getTaskId(), stream);
        }
    }

    /**
     * Replaces the stored entry for the task id; only an audience with a listener is told.
     */
    private void handleMixStreamUpdated(final MixSteamAddressBean stream) throws Exception {
        streamMap.put(stream.getTaskId(), stream);
        if (bLiveListener != null && bLiveParams.getType() == BLiveDef.BLiveRoleType.BLiveRoleAudience) {
            bLiveListener.onMixStreamUpdate(stream.getTaskId(), stream);
        }
    }

    /**
     * Removes the entry even when nobody is notified, so a later replay in handleSwitchRole skips
     * it.
     */
    private void handleMixStreamRemoved(final MixSteamAddressBean stream) throws Exception {
        streamMap.remove(stream.getTaskId());
        if (bLiveListener != null && bLiveParams.getType() == BLiveDef.BLiveRoleType.BLiveRoleAudience) {
            bLiveListener.onMixStreamRemoved(stream.getTaskId());
        }
    }

    /**
     * The new role is stored first, so the mix-stream handlers gate on it from now on. Switching
     * to audience leaves the RTC room if joined, logs the exit and then replays every stored
     * stream as added. Any other role first announces every stored stream as removed and then
     * enters the RTC room through loginBRTCRoom. For that role the listener's onSwitchRole comes
     * later, from onEnterRoom.
     */
    private void handleSwitchRole(final Context context, User user) throws Exception {
        bLiveParams.setType(user.getRoleType());
        if (user.getRoleType() == BLiveDef.BLiveRoleType.BLiveRoleAudience) {
            if (isJoinWebRTCRoom) {
                RtcEngine.getInstance(context).exitRoom();
                // The exit is reported as an instant event: start, begin and end times are all the
                // same timestamp.
                long start = System.currentTimeMillis();
                JsonObject extra = new JsonObject();
                extra.addProperty("reason", BLiveDef.BLiveExitReason.ReJoined.name());
                reportManager.reportRetrofit("sdkAction", "exitRtcRoom", start, SUCCESS, start, start, "", ERROR_CODE, extra, BLIVE_LOG_LEVEL_INFO);
            }
            if (bLiveListener != null) {
                bLiveListener.onSwitchRole(user.getRoleType());
            }
            // Replaying as additions lets an audience that just switched roles start playing
            // streams it received earlier; the map is not changed here.
            if (!streamMap.isEmpty()) {
                Iterator<String> iter = streamMap.keySet().iterator();
                while (iter.hasNext()) {
                    String taskId = iter.next();
                    MixSteamAddressBean stream = streamMap.get(taskId);
                    if (stream != null) {
                        bLiveListener.onMixStreamAdded(stream.getTaskId(), stream);
                    }
                }
            }
        } else {
            if (!streamMap.isEmpty()) {
                Iterator<String> iter = streamMap.keySet().iterator();
                while (iter.hasNext()) {
                    String taskId = iter.next();
                    MixSteamAddressBean stream = streamMap.get(taskId);
                    if (stream != null) {
                        bLiveListener.onMixStreamRemoved(stream.getTaskId());
                    }
                }
            }
            loginBRTCRoom(user);
        }
    }

    /**
     * Transcode start and stop are forwarded without any role check or map change.
     */
    private void handleStartTranscode(final String taskId) throws Exception {
        if (bLiveListener != null) {
            bLiveListener.onStartTranscode(taskId);
        }
    }

    private void handleStopTranscode(final String taskId) throws Exception {
        if (bLiveListener != null) {
            bLiveListener.onStopTranscode(taskId);
        }
    }

    @Override
    public BLiveDef.BLiveParams getLiveParams() {
        return bLiveParams;
    }

    @Override
    public void setLiveParams(BLiveDef.BLiveParams params) {
        this.bLiveParams = params;
    }

    @Override
    public void setBLiveListener(BLiveListener listener) {
        this.bLiveListener = listener;
    }

    @Override
    public boolean isJoinWebRTCRoom() {
        return isJoinWebRTCRoom;
    }

    /**
     * Lazily creates the room server; the constructor's subscriptions already force creation.
     * destroy disconnects it but keeps the same instance.
     */
    @Override
    public RoomServer getRoomServer() {
        if (bRoomServer == null) {
            bRoomServer = new RoomServer();
        }
        return bRoomServer;
    }

    @Override
    public ApiService getWebServer() {
        return RetrofitManager.getApiService();
    }

    @Override
    public void startMixTranscode(BLiveDef.MixStreamParams param) {
        // The room key has the form roomId@appId, e.g. room r1 in app a1 gives r1@a1; the
        // room-server login uses the same form.
        getRoomServer().startMixTranscode(param,
                bLiveParams.getAppId(),
                bLiveParams.getRoomId() + "@" + bLiveParams.getAppId());
    }

    @Override
    public void stopMixTranscode(String taskId) {
        getRoomServer().stopMixTranscode(taskId);
    }

    @Override
    public void playMixStream(BLiveView liveView, String taskId, String url, boolean isSpeedPlay, boolean isAudio) {
        playMixStream(liveView, taskId, url, isSpeedPlay, isAudio, 0);
    }

    /**
     * An explicit url wins; without one, the address comes from the stored stream for taskId, and
     * with neither the listener gets error -71 and nothing plays. The public overload passes index
     * 0, so after setIndex the position is 0 modulo the list size, which is 0 for any non-empty
     * list. The same position selects both the resolution entry and the CDN entry within it.
     */
    private void playMixStream(BLiveView liveView, String taskId, String url, boolean isSpeedPlay, boolean isAudio, int index) {
        MixSteamAddressBean stream = streamMap.get(taskId);
        if (TextUtils.isEmpty(url) && (stream == null || stream.getStreamList() == null || stream.getStreamList().isEmpty())) {
            BLiveError error = BLiveError.getNewError(-71, "合流地址出错");
            onBLiveError(error);
            return;
        }
        String streamURL = url;
        // without an explicit url, pick the address from the known mix stream
        if (TextUtils.isEmpty(url)) {
            stream.setIndex(index);
            final int position = stream.getIndex() % stream.getStreamList().size();
            final StreamResolution streamResolution = stream.getStreamResolutionList().get(position);
            final StreamCDNInfo streamCDNInfo = (StreamCDNInfo) streamResolution.getCdnList().get(position);
            streamURL = streamCDNInfo.getRtmpUrl();
        }
        // The engine is fetched from its singleton on first use, so this method and setHttpDnsInfo
        // share one instance.
        if (rtmpEngine == null) {
            rtmpEngine = BLiveRtmpEngine.getInstance(context);
        }
        // The trailing 0 matches the 0 that stopMixStream passes to playAVClose for the same task
        // id.
        rtmpEngine.playAV(taskId, streamURL, isAudio, isSpeedPlay, liveView, 0);
    }

    @Override
    public void stopMixStream(String taskId, String url) {
        if (rtmpEngine != null) {
            rtmpEngine.playAVClose(taskId, 0);
        }
    }

    @Override
    public void destroy() {
        // The queue is stopped only once it has left its Initial state; a queue that never started
        // is just dropped.
        if (initiateTaskQueue != null && initiateTaskQueue.getState() != SDKTaskQueue.TaskQueueState.Initial) {
            initiateTaskQueue.stop();
        }
        initiateTaskQueue = null;
        // Static Retrofit state is torn down too, so a later instance rebuilds its API service.
        RetrofitManager.destroy();
        disposables.dispose();
        if (bRoomServer != null) {
            bRoomServer.disconnect();
        }
        if (rtmpEngine != null) {
            rtmpEngine.dispose();
        }
        // Clearing the map means no mixed stream survives for a later replay or play by task id.
        streamMap.clear();
    }

    /**
     * Any BLiveError becomes a listener onError with no extra bundle; without a listener it is
     * dropped.
     */
    private void onBLiveError(BLiveError error) {
        if (bLiveListener != null) {
            bLiveListener.onError(error.getCode(), error.getMessage(), null);
        }
    }

    /**
     * Hands the engine every resolution of the stream, with the stream's timeout as the interval,
     * ahead of playback.
     */
    private void setHttpDnsInfo(MixSteamAddressBean stream) {
        List<StreamResolution> streamList = stream.getStreamResolutionList();
        int interval = stream.getTimeout();
        if (rtmpEngine == null) {
            rtmpEngine = BLiveRtmpEngine.getInstance(context);
        }
        rtmpEngine.setStreamAddedInfo(streamList, interval);
    }

    /**
     * Used when a role switch away from audience needs the RTC room. The listener is installed
     * before enterRoom so that no early callback reaches a previous listener. It differs from the
     * startup task's listener: onEnterRoom also reports the role switch, and no task result or
     * error is set because no queue task is waiting.
     */
    private void loginBRTCRoom(User user) {
        RoomParams roomParams = new RoomParams(bLiveParams.getAppId(), bLiveParams.getRoomId(), bLiveParams.getUserId(), bLiveParams.getSig());
        // Start time for the joinConsume figure, e.g. a start at 1000 ms and onEnterRoom at 1350
        // ms reports 350.
        long enterRtcStart = System.currentTimeMillis();
        RtcEngine.getInstance(context).setListener(new RtcEventListener() {
            public void onEnterRoom(long timeElapsed) {
                long now = System.currentTimeMillis();
                BLiveLogger.d("onEnterRoom");
                isJoinWebRTCRoom = true;
                if (bLiveListener != null) {
                    // The listener hears of the non-audience role only after the RTC room is
                    // actually entered.
                    bLiveListener.onSwitchRole(user.getRoleType());
                }
                if (bLiveListener != null) {
                    bLiveListener.onEnterRoom(timeElapsed);
                }
                JsonObject extra = new JsonObject();
                extra.addProperty("joinConsume", now - enterRtcStart);
                reportManager.reportRetrofit("sdkAction", "enterRtcRoom", enterRtcStart, SUCCESS, enterRtcStart, now, "", ERROR_CODE, extra, BLIVE_LOG_LEVEL_INFO);
            }

            public void onExitRoom(int i) {
                BLiveLogger.d("onExitRoom");
                isJoinWebRTCRoom = false;
                // Leaving the RTC room is always reported to the listener as error -70, before the
                // plain exit callback.
                BLiveError error = BLiveError.getNewError(-70);
                onBLiveError(error);
                if (bLiveListener != null) {
                    bLiveListener.onExitRoom(i);
                }
            }

            public void onSwitchRole(int code, String msg) {

            }

            public void onRemoteUserEnterRoom(String user) {
                if (bLiveListener != null) {
                    bLiveListener.onRemoteUserEnterRoom(user);
                }
            }

            public void onRemoteUserLeaveRoom(String user, int reason) {
                if (bLiveListener != null) {
                    bLiveListener.onRemoteUserLeaveRoom(user, reason);
                }
            }

            public void onUserVideoAvailable(String user, boolean available) {
                if (bLiveListener != null) {
                    bLiveListener.onUserVideoAvailable(user, available);
                }
            }

            public void onUserAudioAvailable(String user, boolean available) {
                if (bLiveListener != null) {
                    bLiveListener.onUserAudioAvailable(user, available);
                }
            }

            public void onUserSubStreamAvailable(String user, boolean available) {
                if (bLiveListener != null) {
                    bLiveListener.onUserSubStreamAvailable(user, available);
                }
            }

            @Override
            public void onFirstVideoFrame(String user, int width, int height, int streamType) {
                if (bLiveListener != null) {
                    bLiveListener.onFirstVideoFrame(user, width, height, streamType);
                }
            }

            public void onFirstAudioFrame(String user) {
                if (bLiveListener != null) {
                    bLiveListener.onFirstAudioFrame(user);
                }
            }

            public void onUserVoiceVolume(ArrayList<Object> userVolumes, int totalVolume) {
                if (bLiveListener != null) {
                    bLiveListener.onUserVoiceVolume(userVolumes, totalVolume);
                }
            }

            @Override
            public void onStatistics(RtcStatistics statistics) {
                if (bLiveListener != null) {
                    bLiveListener.onStatistics(statistics);
                }
            }

            @Override
            public void onScreenCaptureStarted() {
                if (bLiveListener != null) {
                    bLiveListener.onScreenCaptureStarted();
                }
            }

            @Override
            public void onScreenCaptureStoped(int error) {
                if (bLiveListener != null) {
                    bLiveListener.onScreenCaptureStoped(error);
                }
            }

            @Override
            public void onScreenCapturePaused() {
                if (bLiveListener != null) {
                    bLiveListener.onScreenCapturePaused();
                }
            }

            @Override
            public void onScreenCaptureResumed() {
                if (bLiveListener != null) {
                    bLiveListener.onScreenCaptureResumed();
                }
            }

            // Failures are reported as exitRtcRoom events with the engine's code and message, but
            // only while a listener is set.
            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                if (bLiveListener != null) {
                    long start = System.currentTimeMillis();
                    reportManager.reportRetrofit("sdkAction", "exitRtcRoom", start, FAIL, start, start, msg, code, null, BLIVE_LOG_LEVEL_INFO);
                    bLiveListener.onError(code, msg, extraInfo);
                }
            }

            public void onSendFirstLocalAudioFrame() {
                if (bLiveListener != null) {
                    bLiveListener.onSendFirstLocalAudioFrame();
                }
            }

            public void onSendFirstLocalVideoFrame(int streamType) {
                if (bLiveListener != null) {
                    bLiveListener.onSendFirstLocalVideoFrame(streamType);
                }
            }

            public void onRecvCustomCmdMsg(String user, int cmdID, int seq, byte[] msg) {
                if (bLiveListener != null) {
                    bLiveListener.onRecvCustomCmdMsg(user, cmdID, seq, msg);
                }
            }

            public void onMissCustomCmdMsg(String user, int cmdID, int errCode, int missed) {
                if (bLiveListener != null) {
                    bLiveListener.onMissCustomCmdMsg(user, cmdID, errCode, missed);
                }
            }

            public void onRecvSEIMsg(String user, byte[] message) {
                if (bLiveListener != null) {
                    bLiveListener.onRecvSEIMsg(user, message);
                }
            }

            // A lost connection is reported as code -70, the same code used for an RTC exit.
            public void onConnectionLost() {
                if (bLiveListener != null) {
                    long start = System.currentTimeMillis();
                    bLiveListener.onConnectionLost();
                    reportManager.reportRetrofit("sdkAction", "exitRtcRoom", start, FAIL, start, start, "rtc loss connection", -70, null, BLIVE_LOG_LEVEL_INFO);
                }
            }

            public void onTryToReconnect() {
                if (bLiveListener != null) {
                    bLiveListener.onTryToReconnect();
                }
            }

            public void onConnectionRecovery() {
                if (bLiveListener != null) {
                    bLiveListener.onConnectionRecovery();
                }
            }
        });
        RtcEngine.getInstance(context).enterRoom(roomParams);
    }

    @Override
    public SDKTaskQueue createRoomTaskQueue(SDKTaskQueue.BTaskQueueListener listener) {
        initiateTaskQueue = new SDKTaskQueue(listener);
        initiateTaskQueue.addTaskItem(new TaskItemNetCheck(null));
        initiateTaskQueue.addTaskItem(new TaskItemRoomTokenEnter(null));
        initiateTaskQueue.addTaskItem(new TaskItemRoomServer(null));
        if (bLiveParams.getType() == BLiveDef.BLiveRoleType.BLiveRoleAnchor) {
            initiateTaskQueue.addTaskItem(new TaskItemBRTCRoomServer(null));
        }
        return initiateTaskQueue;
    }

    /**
     * Completes once the network is connected and fails at once on a disconnected or unknown
     * state; other states are ignored while the subscription keeps listening.
     */
    public class TaskItemNetCheck extends SDKTaskQueue.TaskItem<Boolean> {

        private Disposable connectivitySubscription;

        public TaskItemNetCheck(SDKTaskQueue.BTaskItemListener listener) {
            super(listener);
        }

        @Override
        public String getTaskName() {
            return "TaskItemNetCheck";
        }

        @Override
        public void onCancel() {
            if (connectivitySubscription != null) {
                connectivitySubscription.dispose();
            }
        }

        @Override
        public void run() {
            BLiveLogger.d(getTaskName());
            // Connectivity is observed on the io scheduler and delivered on the main thread; the
            // subscription stays open until onCancel disposes it.
            connectivitySubscription = ReactiveNetwork.observeNetworkConnectivity(context)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleNetworkState);
        }

        private void handleNetworkState(Connectivity nwInfo) throws Exception {
            if (nwInfo.state() == NetworkInfo.State.DISCONNECTED
                    || nwInfo.state() == NetworkInfo.State.UNKNOWN) {
                // Error -1 carries the network type name in its localized message.
                BLiveError error = BLiveError.getNewError(-1, context.getString(R.string.blive_live_network_failure, nwInfo.typeName()));
                setError(error);
            } else if (nwInfo.state() == NetworkInfo.State.CONNECTED) {
                setResult(true);
            }
        }
    }

    public class TaskItemRoomTokenEnter extends SDKTaskQueue.TaskItem<Boolean> {

        private Disposable subscriptionOfRequest;

        public TaskItemRoomTokenEnter(SDKTaskQueue.BTaskItemListener listener) {
            super(listener);
        }

        @Override
        public String getTaskName() {
            return "TaskItemRoomTokenEnter";
        }

        @Override
        public void onCancel() {
            if (subscriptionOfRequest != null) {
                subscriptionOfRequest.dispose();
            }
        }

        /**
         * Posts room_id, user_id and sig as a UTF-8 JSON body; the response is handled on the main
         * thread, and onCancel disposes it.
         */
        @Override
        public void run() {
            BLiveLogger.d(getTaskName());
            Map<String, Object> params = new HashMap<>();
            params.put(ROOM_ID, bLiveParams.getRoomId());
            params.put(USER_ID, bLiveParams.getUserId());
            params.put(SIG, bLiveParams.getSig());

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params));
            subscriptionOfRequest = getWebServer()
                    .getTokenBySign(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleTokenResponse, this::handleTokenError);
        }

        /**
         * Success needs response data holding both the token and the services object, otherwise
         * error -5; a services object without agents is also -5, and a response that is not a
         * success gives -15. Every failure both fails the task and reaches the listener. On
         * success the token is stored first; then the player reporting and the report manager are
         * set up; then the agents are parsed and the task completes.
         */
        private void handleTokenResponse(ResponModel responModel) throws Exception {
            if (responModel.isSuccess()) {
                JsonObject data = (JsonObject) responModel.getData();
                if (data == null || !data.has(TOKEN) || !data.has(SERVICES)) {
                    BLiveError error = BLiveError.getNewError(-5);
                    setError(error);
                    onBLiveError(error);
                    return;
                }
                token = data.get(TOKEN).getAsString();
                JsonObject services = data.getAsJsonObject(SERVICES);
                if (services.has(AGENTS)) {
                    String report = REPORT_URL;
                    if (services.has(PLAYER_REPORT)) {
                        report = services.get(PLAYER_REPORT).getAsString();
                    }
                    String publicIPUrl = "";
                    // A public IP URL is taken only when all three keys are present, and the IP
                    // itself only when the accuracy flag is true; otherwise publicIP keeps its
                    // earlier value.
                    if (services.has(PUBLIC_IP_URL) && services.has(PUBLIC_IP_ACCURATE) && services.has(PUBLIC_IP)) {
                        publicIPUrl = services.get(PUBLIC_IP_URL).getAsString();
                        boolean accurate = services.get(PUBLIC_IP_ACCURATE).getAsBoolean();
                        if (accurate) {
                            publicIP = services.get(PUBLIC_IP).getAsString();
                        }
                    }
                    BLiveRtmpEngine.getInstance(context).setReportParams(bLiveParams.getAppId(),
                            bLiveParams.getRoomId(),
                            bLiveParams.getUserId(),
                            bLiveParams.getExtra().getUserNumber(),
                            report, publicIPUrl, publicIP);
                    // scheme and host only: cut at the first '/' after "https://"
                    String reportURL = report.substring(0, report.indexOf("/", 8));
                    // Log level 1 applies unless the services object carries a report object with
                    // its own level.
                    int bLiveLogLevel = 1;
                    if (services.has(REPORT)) {
                        JsonObject reportObj = services.get(REPORT).getAsJsonObject();
                        if (reportObj.has(BLIVE_LOG_LEVEL)) {
                            bLiveLogLevel = reportObj.get(BLIVE_LOG_LEVEL).getAsInt();
                        }
                    }
                    BLiveLogger.d("bLiveReport", "url: " + reportURL + " level: " + bLiveLogLevel);
                    reportManager.initReport(bLiveParams.getRoomId(),
                            bLiveParams.getAppId(),
                            bLiveParams.getUserId(),
                            bLiveParams.getExtra().getUserNumber(),
                            bLiveParams.getType().getType(),
                            reportURL,
                            bLiveLogLevel,
                            context);
                    // Parsing the agents last means the list is replaced only after reporting is
                    // set up; an empty array yields an empty list, which the room-server step
                    // reports as -6.
                    JsonElement agentsElement = services.get(AGENTS).getAsJsonArray();
                    agentsList = gson.fromJson(agentsElement.toString(), new TypeToken<List<Agent>>() {
                    }.getType());
                    setResult(true);
                } else {
                    BLiveError error = BLiveError.getNewError(-5);
                    setError(error);
                    onBLiveError(error);
                }
            } else {
                BLiveError error = BLiveError.getNewError(-15);
                setError(error);
                onBLiveError(error);
            }
        }

        /**
         * The same throwable is converted twice, one error failing the task and one for the
         * listener.
         */
        private void handleTokenError(Throwable throwable) throws Exception {
            setError(BLiveError.getNewError(throwable));
            onBLiveError(BLiveError.getNewError(throwable));
        }
    }

    /**
     * Connects to the room server and logs in with the token from the token task; the task
     * completes only when the login subject reports success.
     */
    public class TaskItemRoomServer extends SDKTaskQueue.TaskItem<Boolean> {
        private Disposable subscription;

        public TaskItemRoomServer(SDKTaskQueue.BTaskItemListener listener) {
            super(listener);
        }

        @Override
        public String getTaskName() {
            return "TaskItemRoomServer";
        }

        @Override
        public void onCancel() {
            super.onCancel();
            if (subscription != null) {
                subscription.dispose();
            }
        }

        @Override
        public void run() {
            BLiveLogger.d(getTaskName());
            RoomServer roomServer = getRoomServer();
            // An open socket is closed and the server reset, so a rerun of this step starts from a
            // clean connection.
            if (roomServer.getWSConnectionState() == BJNetworkClientState.Connected) {
                roomServer.disconnect();
            }
            roomServer.reset();
            if (subscriptionOfRoomServerFailure != null) {
                subscriptionOfRoomServerFailure.dispose();
            }
            // Failures from the socket are routed to handleRoomServerFailure on the main thread
            // for as long as this subscription lives.
            subscriptionOfRoomServerFailure = getRoomServer().getSubjectOfFailure()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(throwable -> handleRoomServerFailure(throwable));

            // Without agents there is no address to connect to: the listener gets -6, an enterRoom
            // failure is reported, and the step returns before connecting.
            if (agentsList.isEmpty()) {
                bLiveListener.onError(-6, "", null);
                long start = System.currentTimeMillis();
                reportManager.reportRetrofit("sdkAction", "enterRoom", start, FAIL, start, start, "agentsList empty", -6, null, BLIVE_LOG_LEVEL_INFO);
                return;
            }
            Agent agent = agentsList.get(0);
            if (agent == null) {
                bLiveListener.onError(-6, "", null);
                long start = System.currentTimeMillis();
                reportManager.reportRetrofit("sdkAction", "enterRoom", start, FAIL, start, start, "agentUrl empty", -6, null, BLIVE_LOG_LEVEL_INFO);
                return;
            }
            // The first agent's URL is the primary address; the full list, including that agent,
            // becomes the backup addresses.
            roomServer.setAddress(agent.getUrl());
            roomServer.setBackupIpAddrs(agentsList);
            try {
                // A failed connect disconnects, fails the task with -48 and reports a host-unknown
                // enterRoom failure.
                roomServer.connect();
            } catch (Exception e) {
                BLiveLogger.d(e.getMessage());
                roomServer.disconnect();
                setError(BLiveError.getNewError(-48));
                e.printStackTrace();
                long start = System.currentTimeMillis();
                reportManager.reportRetrofit("sdkAction", "enterRoom", start, FAIL, start, start, "host unknown", -48, null, BLIVE_LOG_LEVEL_INFO);
            }
            // The login result subscription is made before login() is sent, so its reply reaches
            // handleLoginResult.
            subscription = roomServer.getSubjectOfLogin()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleLoginResult);

            // The login carries the roomId@appId key, the user id, the numeric role, the token
            // from the token step and the extra params.
            LoginReq loginReq = new LoginReq(bLiveParams.getRoomId() + "@" + bLiveParams.getAppId(),
                    bLiveParams.getUserId(),
                    bLiveParams.getType().getType(),
                    token,
                    bLiveParams.getExtra());
            roomServer.login(loginReq);
            JsonObject extra = new JsonObject();
            extra.addProperty("roleType", bLiveParams.getType().getType());
            // A WebView is created just to read the device's default user agent for the report.
            extra.addProperty("ua", new WebView(context).getSettings().getUserAgentString());
            extra.addProperty("ip", publicIP);
            long current = System.currentTimeMillis();
            reportManager.reportRetrofit("action", "enterRoom", current, SUCCESS, current, current, "", ERROR_CODE, extra, BLIVE_LOG_LEVEL_INFO);
        }

        /**
         * A true result completes the task; false fails it with -7, tells the listener and reports
         * an enterRoom failure.
         */
        private void handleLoginResult(Boolean loginResult) throws Exception {
            if (loginResult) {
                setResult(true);
            } else {
                BLiveError error = BLiveError.getNewError(-7, "roomserver登录失败");
                setError(error);
                onBLiveError(error);
                long start = System.currentTimeMillis();
                reportManager.reportRetrofit("sdkAction", "enterRoom", start, FAIL, start, start, "roomserver登录失败", -7, null, BLIVE_LOG_LEVEL_INFO);
            }
        }

        /**
         * An IOException is mapped to -11, and any other throwable converts as is. The listener is
         * told directly only when getQueue() returns null; the task error is set either way.
         */
        private void handleRoomServerFailure(Throwable throwable) throws Exception {
            BLiveError error = BLiveError.getNewError(throwable);
            if (throwable instanceof IOException) {
                error = new BLiveError(-11, "rs服务已断开，请确认网络连接，并尝试重连");
            }
            if (getQueue() == null) {
                bLiveListener.onError(error.getCode(), error.getMessage(), null);
            }
            setError(error);
            JsonObject extra = new JsonObject();
            long start = System.currentTimeMillis();
            extra.addProperty("reason", BLiveDef.BLiveExitReason.SocketClose.name());
            reportManager.reportRetrofit("sdkAction", "exitRoom", start, FAIL, start, start, "rs服务已断开，请确认网络连接，并尝试重连", -11, null, BLIVE_LOG_LEVEL_INFO);
        }
    }

    /**
     * Enters the RTC room at startup for an anchor; the queue step completes on onEnterRoom and
     * fails on an RTC exit, error or lost connection.
     */
    public class TaskItemBRTCRoomServer extends SDKTaskQueue.TaskItem<Boolean> {

        public TaskItemBRTCRoomServer(SDKTaskQueue.BTaskItemListener listener) {
            super(listener);
        }

        @Override
        public String getTaskName() {
            return "TaskItemBRTCRoomServer";
        }

        /**
         * Nothing is released on cancel; the RTC listener installed by run stays in place.
         */
        @Override
        public void onCancel() {

        }

        @Override
        public void run() {
            BLiveLogger.d(getTaskName());
            RoomParams roomParams = new RoomParams(bLiveParams.getAppId(), bLiveParams.getRoomId(), bLiveParams.getUserId(), bLiveParams.getSig());
            long enterRtcStart = System.currentTimeMillis();
            // This listener replaces any earlier one on the shared engine. loginBRTCRoom installs
            // its own listener later on a role switch, after which these task callbacks no longer
            // fire.
            RtcEngine.getInstance(context).setListener(new RtcEventListener() {
                public void onEnterRoom(long timeElapsed) {
                    long now = System.currentTimeMillis();
                    BLiveLogger.d("onEnterRoom");
                    isJoinWebRTCRoom = true;
                    // The task result is set before the listener callback and the report, so the
                    // queue moves on as soon as the room is entered.
                    setResult(true);
                    if (bLiveListener != null) {
                        bLiveListener.onEnterRoom(timeElapsed);
                    }
                    JsonObject extra = new JsonObject();
                    extra.addProperty("joinConsume", now - enterRtcStart);
                    reportManager.reportRetrofit("sdkAction", "enterRtcRoom", enterRtcStart, SUCCESS, enterRtcStart, now, "", ERROR_CODE, extra, BLIVE_LOG_LEVEL_INFO);
                }

                // Exit fails the task and reports -70 to the listener before the plain exit
                // callback.
                public void onExitRoom(int i) {
                    BLiveLogger.d("onExitRoom");
                    isJoinWebRTCRoom = false;
                    BLiveError error = BLiveError.getNewError(-70);
                    setError(error);
                    onBLiveError(error);
                    if (bLiveListener != null) {
                        bLiveListener.onExitRoom(i);
                    }
                }

                public void onSwitchRole(int code, String msg) {

                }

                public void onRemoteUserEnterRoom(String user) {
                    if (bLiveListener != null) {
                        bLiveListener.onRemoteUserEnterRoom(user);
                    }
                }

                public void onRemoteUserLeaveRoom(String user, int reason) {
                    if (bLiveListener != null) {
                        bLiveListener.onRemoteUserLeaveRoom(user, reason);
                    }
                }

                public void onUserVideoAvailable(String user, boolean available) {
                    if (bLiveListener != null) {
                        bLiveListener.onUserVideoAvailable(user, available);
                    }
                }

                public void onUserAudioAvailable(String user, boolean available) {
                    if (bLiveListener != null) {
                        bLiveListener.onUserAudioAvailable(user, available);
                    }
                }

                public void onUserSubStreamAvailable(String user, boolean available) {
                    if (bLiveListener != null) {
                        bLiveListener.onUserSubStreamAvailable(user, available);
                    }
                }

                @Override
                public void onFirstVideoFrame(String user, int width, int height, int streamType) {
                    if (bLiveListener != null) {
                        bLiveListener.onFirstVideoFrame(user, width, height, streamType);
                    }
                }

                public void onFirstAudioFrame(String user) {
                    if (bLiveListener != null) {
                        bLiveListener.onFirstAudioFrame(user);
                    }
                }

                public void onUserVoiceVolume(ArrayList<Object> userVolumes, int totalVolume) {
                    if (bLiveListener != null) {
                        bLiveListener.onUserVoiceVolume(userVolumes, totalVolume);
                    }
                }

                @Override
                public void onStatistics(RtcStatistics statistics) {
                    if (bLiveListener != null) {
                        bLiveListener.onStatistics(statistics);
                    }
                }

                @Override
                public void onScreenCaptureStarted() {
                    if (bLiveListener != null) {
                        bLiveListener.onScreenCaptureStarted();
                    }
                }

                @Override
                public void onScreenCaptureStoped(int error) {
                    if (bLiveListener != null) {
                        bLiveListener.onScreenCaptureStoped(error);
                    }
                }

                @Override
                public void onScreenCapturePaused() {
                    if (bLiveListener != null) {
                        bLiveListener.onScreenCapturePaused();
                    }
                }

                @Override
                public void onScreenCaptureResumed() {
                    if (bLiveListener != null) {
                        bLiveListener.onScreenCaptureResumed();
                    }
                }

                // The task fails with -69 whatever the engine's code, while the listener receives
                // the engine's own code and message.
                @Override
                public void onError(int code, String msg, Bundle extraInfo) {
                    BLiveError error = BLiveError.getNewError(-69);
                    setError(error);
                    if (bLiveListener != null) {
                        bLiveListener.onError(code, msg, extraInfo);
                    }
                    long start = System.currentTimeMillis();
                    reportManager.reportRetrofit("sdkAction", "exitRtcRoom", start, FAIL, start, start, msg, code, null, BLIVE_LOG_LEVEL_INFO);
                }

                public void onSendFirstLocalAudioFrame() {
                    if (bLiveListener != null) {
                        bLiveListener.onSendFirstLocalAudioFrame();
                    }
                }

                public void onSendFirstLocalVideoFrame(int streamType) {
                    if (bLiveListener != null) {
                        bLiveListener.onSendFirstLocalVideoFrame(streamType);
                    }
                }

                public void onRecvCustomCmdMsg(String user, int cmdID, int seq, byte[] msg) {
                    if (bLiveListener != null) {
                        bLiveListener.onRecvCustomCmdMsg(user, cmdID, seq, msg);
                    }
                }

                public void onMissCustomCmdMsg(String user, int cmdID, int errCode, int missed) {
                    if (bLiveListener != null) {
                        bLiveListener.onMissCustomCmdMsg(user, cmdID, errCode, missed);
                    }
                }

                public void onRecvSEIMsg(String user, byte[] message) {
                    if (bLiveListener != null) {
                        bLiveListener.onRecvSEIMsg(user, message);
                    }
                }

                // A lost connection fails the task with -70 even when no listener is set, then
                // reports an exitRtcRoom failure.
                public void onConnectionLost() {
                    BLiveError error = BLiveError.getNewError(-70);
                    setError(error);
                    if (bLiveListener != null) {
                        bLiveListener.onConnectionLost();
                    }
                    long start = System.currentTimeMillis();
                    reportManager.reportRetrofit("sdkAction", "exitRtcRoom", start, FAIL, start, start, "rtc loss connection", -70, null, BLIVE_LOG_LEVEL_INFO);
                }

                public void onTryToReconnect() {
                    if (bLiveListener != null) {
                        bLiveListener.onTryToReconnect();
                    }
                }

                public void onConnectionRecovery() {
                    if (bLiveListener != null) {
                        bLiveListener.onConnectionRecovery();
                    }
                }
            });
            // enterRoom comes after setListener so this task's callbacks receive the result.
            RtcEngine.getInstance(context).enterRoom(roomParams);
        }
    }
}
