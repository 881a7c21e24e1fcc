/*
 * Keeps one room-server socket at a time and routes its JSON traffic into one subject per topic,
 * which callers subscribe to. Callers set the address and the backup agents, call connect(), then
 * login(); every outgoing request goes through send(), which does nothing while no socket exists.
 * Each listener callback compares its socket with the current webSocket field, so callbacks from a
 * cancelled, closed or replaced socket are ignored. The stored login message is what lets a
 * failover socket re-enter the room without the caller sending it again.
 */
package com.baijiayun.blive.network;

import com.baijiahulian.common.networkv2_ws.common.BJNetworkClientState;
import com.baijiayun.blive.bean.Agent;
import com.baijiayun.blive.bean.LoginReq;
import com.baijiayun.blive.bean.MixSteamAddressBean;
import com.baijiayun.blive.bean.User;
import com.baijiayun.blive.context.BLiveDef;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static com.baijiayun.blive.bean.BLiveActions.ENTERROOM_REQ;
import static com.baijiayun.blive.bean.BLiveActions.LEAVEROOM_REQ;
import static com.baijiayun.blive.bean.BLiveActions.RECV_STREAMADD;
import static com.baijiayun.blive.bean.BLiveActions.RECV_STREAMREMOVE;
import static com.baijiayun.blive.bean.BLiveActions.RECV_STREAMUPDATE;
import static com.baijiayun.blive.bean.BLiveActions.STARTMIXSTREAM_REQ;
import static com.baijiayun.blive.bean.BLiveActions.STOPMIXSTREAM_REQ;
import static com.baijiayun.blive.bean.BLiveActions.SWITCH_RELE_REQ;

/**
 * The room-server client: a websocket carrying JSON messages {"action": ..., ...}. Requests are
 * enterRoom (the login), switchRole, startMixTranscode, stopMixTranscode and leaveRoom; the server
 * answers each with the same action and a code (0 is success) and pushes the room's mix streams
 * (streamAdded, streamUpdate, streamRemove), loginConflict, releaseRoom and kickOut. What arrives
 * is handed on through the subjects, on OkHttp's thread. When the connection fails, the backup
 * addresses are tried in turn (the login is sent again) before the failure is handed on.
 */
public class RoomServer {
    /**
     * Pushed actions matched as plain strings in onMessage, next to the imported request and
     * stream action constants.
     */
    private static final String LOGIN_CONFLICT = "loginConflict";
    private static final String RELEASE_ROOM = "releaseRoom";
    private static final String KICK_OUT = "kickOut";

    /**
     * One OkHttp client serves every socket this object opens, failover sockets included.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * Consumed from the front by onFailure, so each backup is tried at most once until
     * setBackupIpAddrs or reset refills or empties the list.
     */
    private final List<String> backupAddrs = new ArrayList<>();
    private String address;
    private WebSocket webSocket;
    /**
     * The last enterRoom message, resent by onFailure on the backup socket; null before login and
     * after reset.
     */
    private JsonObject loginMessage;
    /**
     * Volatile because onOpen writes it on OkHttp's thread without the lock, while
     * getWSConnectionState reads it from any thread.
     */
    private volatile BJNetworkClientState state = BJNetworkClientState.Offline;

    /**
     * Serialized so that emissions from different OkHttp threads reach subscribers one at a time;
     * as PublishSubjects they give a late subscriber nothing that came earlier.
     */
    private final Subject<MixSteamAddressBean> subjectOfMixAddressAdd = PublishSubject.<MixSteamAddressBean>create().toSerialized();
    private final Subject<MixSteamAddressBean> subjectOfMixAddressUpdate = PublishSubject.<MixSteamAddressBean>create().toSerialized();
    private final Subject<MixSteamAddressBean> subjectOfMixAddressRemove = PublishSubject.<MixSteamAddressBean>create().toSerialized();
    private final Subject<User> subjectOfSwitchRole = PublishSubject.<User>create().toSerialized();
    private final Subject<String> subjectOfStartMixTranscode = PublishSubject.<String>create().toSerialized();
    private final Subject<String> subjectOfStopMixTranscode = PublishSubject.<String>create().toSerialized();
    private final Subject<Boolean> subjectOfLogin = PublishSubject.<Boolean>create().toSerialized();
    private final Subject<Throwable> subjectOfFailure = PublishSubject.<Throwable>create().toSerialized();
    private final Subject<String> subjectOfConflictLogin = PublishSubject.<String>create().toSerialized();
    private final Subject<String> subjectOfReleaseRoom = PublishSubject.<String>create().toSerialized();
    private final Subject<String> subjectOfKickOut = PublishSubject.<String>create().toSerialized();

    /**
     * Not locked; set it before connect(). onFailure overwrites it with the backup address it
     * moves on to.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /** The agents' addresses other than the one in use, tried in order when the connection fails. */
    public synchronized void setBackupIpAddrs(List<Agent> agents) {
        // The comparison uses the current address, so call setAddress first; null agents and urls
        // are skipped and duplicates are kept, e.g. agents with urls A, B, C and address B give
        // backups [A, C].
        backupAddrs.clear();
        for (Agent agent : agents) {
            if (agent != null && agent.getUrl() != null && !agent.getUrl().equals(address)) {
                backupAddrs.add(agent.getUrl());
            }
        }
    }

    public BJNetworkClientState getWSConnectionState() {
        return state;
    }

    /** Opens the socket to the address; an address that is no ws(s) or http(s) URL throws IllegalArgumentException. */
    public synchronized void connect() {
        // Request.Builder.url throws before state or webSocket change, so a bad address leaves
        // both as they were.
        Request request = new Request.Builder().url(address).build();
        state = BJNetworkClientState.Connecting;
        // Replacing the field makes the listener ignore anything still arriving from an earlier
        // socket.
        webSocket = client.newWebSocket(request, new Listener());
    }

    /** Leaves the room and closes the socket. */
    public synchronized void disconnect() {
        if (webSocket != null) {
            JsonObject leave = new JsonObject();
            leave.addProperty("action", LEAVEROOM_REQ);
            // Queued before close, and OkHttp sends queued messages ahead of the close frame; 1000
            // is the normal-closure code.
            webSocket.send(leave.toString());
            webSocket.close(1000, LEAVEROOM_REQ);
            // Clearing the field now makes onClosing and onFailure for this socket no-ops, so a
            // deliberate leave neither fails over nor emits a failure.
            webSocket = null;
        }
        state = BJNetworkClientState.Offline;
    }

    /** Drops a socket still connecting, the login and the backup addresses, for a fresh connect. */
    public synchronized void reset() {
        if (webSocket != null) {
            // cancel drops the socket at once, with no leave message and no close handshake,
            // unlike disconnect.
            webSocket.cancel();
            webSocket = null;
        }
        loginMessage = null;
        backupAddrs.clear();
        state = BJNetworkClientState.Offline;
    }

    public void login(LoginReq loginReq) {
        // Gson turns the LoginReq's fields into the message body, then action is added; the
        // server's enterRoom reply comes back through subjectOfLogin.
        JsonObject message = gson.toJsonTree(loginReq).getAsJsonObject();
        message.addProperty("action", ENTERROOM_REQ);
        // Only the assignment is locked; send takes the lock itself. A login made before connect()
        // is stored but not sent, and goes out only if a failover resends it.
        synchronized (this) {
            loginMessage = message;
        }
        send(message);
    }

    public void switchRole(BLiveDef.BLiveRoleType roleType) {
        JsonObject message = new JsonObject();
        message.addProperty("action", SWITCH_RELE_REQ);
        message.addProperty("roleType", roleType.getType());
        send(message);
    }

    /** Asks the server to mix the room's streams as params say, the room named "roomId@appId". */
    public void startMixTranscode(BLiveDef.MixStreamParams params, String appId, String room) {
        JsonObject message = new JsonObject();
        message.addProperty("action", STARTMIXSTREAM_REQ);
        // The server echoes taskId in its reply, and onMessage emits it on the start or stop
        // subject.
        message.addProperty("taskId", params.getMixStreamId());
        message.addProperty("layout", params.getMode().getLayout());
        message.addProperty("appId", appId);
        message.addProperty("room", room);
        send(message);
    }

    public void stopMixTranscode(String taskId) {
        JsonObject message = new JsonObject();
        message.addProperty("action", STOPMIXSTREAM_REQ);
        message.addProperty("taskId", taskId);
        send(message);
    }

    /**
     * A message is dropped, not queued, while no socket exists; the boolean result of
     * WebSocket.send is not used.
     */
    private synchronized void send(JsonObject message) {
        if (webSocket != null) {
            webSocket.send(message.toString());
        }
    }

    private void onMessage(JsonObject message) {
        String action = message.get("action").getAsString();
        // A missing code counts as success: {"action":"x","code":3} gives ok false, {"action":"x"}
        // gives ok true.
        boolean ok = !message.has("code") || message.get("code").getAsInt() == 0;
        // Pushed events carry the action name itself when the server sends no msg.
        String text = message.has("msg") ? message.get("msg").getAsString() : action;
        switch (action) {
            case ENTERROOM_REQ:
                // Login is the only reply whose failure is emitted too, as false; failed role and
                // mix replies emit nothing.
                subjectOfLogin.onNext(ok);
                break;
            case SWITCH_RELE_REQ:
                if (ok) subjectOfSwitchRole.onNext(gson.fromJson(message.get("user"), User.class));
                break;
            case STARTMIXSTREAM_REQ:
                if (ok) subjectOfStartMixTranscode.onNext(message.get("taskId").getAsString());
                break;
            case STOPMIXSTREAM_REQ:
                if (ok) subjectOfStopMixTranscode.onNext(message.get("taskId").getAsString());
                break;
            // Stream pushes are emitted whatever their code.
            case RECV_STREAMADD:
                subjectOfMixAddressAdd.onNext(stream(message));
                break;
            case RECV_STREAMUPDATE:
                subjectOfMixAddressUpdate.onNext(stream(message));
                break;
            case RECV_STREAMREMOVE:
                subjectOfMixAddressRemove.onNext(stream(message));
                break;
            case LOGIN_CONFLICT:
                subjectOfConflictLogin.onNext(text);
                break;
            case RELEASE_ROOM:
                subjectOfReleaseRoom.onNext(text);
                break;
            case KICK_OUT:
                subjectOfKickOut.onNext(text);
                break;
            // Actions not listed here are ignored.
            default:
                break;
        }
    }

    private MixSteamAddressBean stream(JsonObject message) {
        // Only the nested stream object is parsed into the bean.
        return gson.fromJson(message.get("stream"), MixSteamAddressBean.class);
    }

    /** A failed connection goes on to the next backup address, with the login; without one the failure is handed on. */
    private void onFailure(WebSocket socket, Throwable t) {
        synchronized (this) {
            // A failure from a socket already replaced, reset or disconnected is dropped, so only
            // the socket in use can fail over.
            if (socket != webSocket) {
                return;
            }
            webSocket = null;
            state = BJNetworkClientState.Offline;
            if (!backupAddrs.isEmpty()) {
                // With backups [A, C], a first failure moves to A, a second to C, and a third
                // reaches subjectOfFailure.
                address = backupAddrs.remove(0);
                // connect() takes the same monitor, which Java lets this thread enter again; the
                // login sent right after is queued by OkHttp until the new socket opens.
                connect();
                if (loginMessage != null) {
                    send(loginMessage);
                }
                return;
            }
        }
        // Emitted after the lock is released, so subscriber code does not run while holding this
        // object's monitor.
        subjectOfFailure.onNext(t);
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            // Only the current socket may mark the client Connected, so a late open from a
            // replaced socket leaves the state alone.
            if (socket == webSocket) {
                state = BJNetworkClientState.Connected;
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (socket == webSocket) {
                // Parsing and every subject emission run on OkHttp's reader thread, and so do
                // subscribers unless they observe on another scheduler.
                RoomServer.this.onMessage(JsonParser.parseString(text).getAsJsonObject());
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answering the server's close frame completes the close handshake. A close started by
            // the server only goes Offline here: unlike onFailure, it tries no backup and emits
            // nothing.
            socket.close(1000, null);
            synchronized (RoomServer.this) {
                if (socket == webSocket) {
                    webSocket = null;
                    state = BJNetworkClientState.Offline;
                }
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            RoomServer.this.onFailure(socket, t);
        }
    }

    public Subject<MixSteamAddressBean> getSubjectOfMixAddressAdd() {
        return subjectOfMixAddressAdd;
    }

    public Subject<MixSteamAddressBean> getSubjectOfMixAddressUpdate() {
        return subjectOfMixAddressUpdate;
    }

    public Subject<MixSteamAddressBean> getSubjectOfMixAddressRemove() {
        return subjectOfMixAddressRemove;
    }

    public Subject<User> getSubjectOfSwitchRole() {
        return subjectOfSwitchRole;
    }

    public Subject<String> getSubjectOfStartMixTranscode() {
        return subjectOfStartMixTranscode;
    }

    public Subject<String> getSubjectOfStopMixTranscode() {
        return subjectOfStopMixTranscode;
    }

    public Subject<Boolean> getSubjectOfLogin() {
        return subjectOfLogin;
    }

    public Subject<Throwable> getSubjectOfFailure() {
        return subjectOfFailure;
    }

    public Subject<String> getSubjectOfConflictLogin() {
        return subjectOfConflictLogin;
    }

    public Subject<String> getSubjectOfReleaseRoom() {
        return subjectOfReleaseRoom;
    }

    public Subject<String> getSubjectOfKickOut() {
        return subjectOfKickOut;
    }
}
