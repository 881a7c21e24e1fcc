/* Stand-in for the BLive servers (the vendor's token service, report collector and room server
 * can't be had): one server on 127.0.0.1 (OkHttp's MockWebServer with a dispatcher of its own)
 * for the token, the reports and the room websocket, keeping its records in memory.
 * - POST room/token {room_id, user_id, sig}: a token for that user in that room (a plain sign-in:
 *   any sig that is not empty) with the services: agents (the room server's address), collection
 *   (the report address) and what the seed file stubs/blive/seed.json adds ("services").
 * - the room server, a websocket at "rooms": enterRoom with the token of that room and user logs in
 *   (a second login of the same user pushes loginConflict to the first); switchRole changes the
 *   user's role (userUpdate to the others); startMixTranscode and stopMixTranscode keep the room's
 *   mix tasks and push their streams (streamAdded, streamUpdate, streamRemove) to everyone in the
 *   room, and a user who logs in gets the room's streams; leaveRoom or a closed socket logs out.
 *   Each request is answered with its action and a code, 0 for success.
 * - any other request is a report: its query parameters, or each of the "reports" of its JSON body,
 *   are stored under its path (reports(path)). */
package stubs.blive;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BLiveServer {
    private static BLiveServer running;

    private final JsonObject services;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> reports = new HashMap<>();
    private final Map<String, Map<String, Member>> members = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> mixes = new HashMap<>();
    private final MockWebServer server = new MockWebServer();
    private final String baseUrl;

    /**
     * The shared stand-in, started once (per class loader): the port is the system property
     * blive.port (default 0: a free one), the seed folder blive.dir (default stubs/blive).
     */
    public static synchronized BLiveServer start() throws IOException {
        if (running == null) {
            running = new BLiveServer(Integer.getInteger("blive.port", 0));
        }
        return running;
    }

    /** A stand-in of its own on the given port (0: a free one). */
    public BLiveServer(int port) throws IOException {
        File seed = new File(System.getProperty("blive.dir", "stubs/blive"), "seed.json");
        services = JsonParser.parseString(Files.readString(seed.toPath())).getAsJsonObject().getAsJsonObject("services");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return BLiveServer.this.dispatch(request);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), port);
        baseUrl = "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** "http://127.0.0.1:port/": the token service's address (RetrofitManager's setting). */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The reports stored under a path, e.g. "collection/player/reports". */
    public synchronized List<JsonObject> reports(String path) {
        return new ArrayList<>(reports.getOrDefault(path, new ArrayList<>()));
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceFirst("^/+", "");
        if (path.equals("rooms")) {
            return new MockResponse().withWebSocketUpgrade(new Member());
        }
        String body = request.getBody().readUtf8();
        JsonObject answer;
        synchronized (this) {
            answer = path.equals("room/token") ? token(body) : report(path, url, body);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(answer.toString());
    }

    private JsonObject token(String body) {
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String room = text(request, "room_id"), user = text(request, "user_id"), sig = text(request, "sig");
        if (room.isEmpty() || user.isEmpty() || sig.isEmpty()) {
            return envelope(400, "room_id, user_id and sig are needed", JsonNull.INSTANCE);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(room + "/" + user, token);
        JsonObject agent = new JsonObject();
        agent.addProperty("url", "ws://127.0.0.1:" + server.getPort() + "/rooms");
        JsonArray agents = new JsonArray();
        agents.add(agent);
        JsonObject answer = services.deepCopy();
        answer.add("agents", agents);
        answer.addProperty("collection", baseUrl + "collection/player/reports");
        JsonObject data = new JsonObject();
        data.addProperty("bt", token);
        data.add("services", answer);
        return envelope(200, "success", data);
    }

    private JsonObject report(String path, HttpUrl url, String body) {
        List<JsonObject> stored = reports.computeIfAbsent(path, k -> new ArrayList<>());
        JsonElement sent = body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
        if (sent.isJsonObject() && sent.getAsJsonObject().has("reports")) {
            for (JsonElement r : sent.getAsJsonObject().getAsJsonArray("reports")) stored.add(r.getAsJsonObject());
        } else {
            JsonObject record = sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
            for (String name : url.queryParameterNames()) record.addProperty(name, url.queryParameter(name));
            stored.add(record);
        }
        return envelope(200, "success", JsonNull.INSTANCE);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** One connection to the room server; once logged in, its room ("roomId@appId"), user and role type. */
    private final class Member extends WebSocketListener {
        WebSocket socket;
        String room;
        String userId;
        int roleType;

        JsonObject user() {
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("roleType", roleType);
            return o;
        }

        void send(JsonObject message) {
            socket.send(message.toString());
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (BLiveServer.this) {
                request(this, JsonParser.parseString(text).getAsJsonObject());
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            onFailure(webSocket, null, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (BLiveServer.this) {
                leave(this);
            }
        }
    }

    private void request(Member me, JsonObject m) {
        String action = m.get("action").getAsString();
        if (action.equals("enterRoom")) {
            login(me, m);
            return;
        }
        if (me.room == null) {
            me.send(answer(action, 1, "not logged in"));
            return;
        }
        switch (action) {
            case "switchRole": {
                me.roleType = m.get("roleType").getAsInt();
                JsonObject answer = answer(action, 0, "success");
                answer.add("user", me.user());
                me.send(answer);
                JsonObject update = answer("userUpdate", 0, "success");
                update.add("user", me.user());
                push(me.room, me, update);
                break;
            }
            case "startMixTranscode": {
                String taskId = m.get("taskId").getAsString();
                JsonObject stream = mixStream(taskId, m.get("layout").getAsInt());
                boolean known = mixes.computeIfAbsent(me.room, k -> new LinkedHashMap<>()).put(taskId, stream) != null;
                JsonObject answer = answer(action, 0, "success");
                answer.addProperty("taskId", taskId);
                me.send(answer);
                push(me.room, null, streamMessage(known ? "streamUpdate" : "streamAdded", stream));
                break;
            }
            case "stopMixTranscode": {
                String taskId = m.get("taskId").getAsString();
                JsonObject stream = mixes.computeIfAbsent(me.room, k -> new LinkedHashMap<>()).remove(taskId);
                JsonObject answer = answer(action, stream == null ? 2 : 0, stream == null ? "no such task" : "success");
                answer.addProperty("taskId", taskId);
                me.send(answer);
                if (stream != null) push(me.room, null, streamMessage("streamRemove", stream));
                break;
            }
            case "leaveRoom":
                leave(me);
                break;
            default:
                me.send(answer(action, 1, "unknown action"));
        }
    }

    private void login(Member me, JsonObject m) {
        String room = text(m, "room"), userId = text(m, "userId");
        String roomId = room.contains("@") ? room.substring(0, room.indexOf('@')) : room;
        if (!text(m, "token").equals(tokens.get(roomId + "/" + userId))) {
            me.send(answer("enterRoom", 1, "token invalid"));
            return;
        }
        leave(me);
        Member old = members.computeIfAbsent(room, k -> new LinkedHashMap<>()).put(userId, me);
        if (old != null) {
            old.room = null;
            old.send(answer("loginConflict", 0, "登陆冲突"));
            old.socket.close(1000, "loginConflict");
        }
        me.room = room;
        me.userId = userId;
        me.roleType = m.get("roleType").getAsInt();
        me.send(answer("enterRoom", 0, "success"));
        for (JsonObject stream : mixes.getOrDefault(room, new LinkedHashMap<>()).values()) {
            me.send(streamMessage("streamAdded", stream));
        }
    }

    private void leave(Member me) {
        if (me.room != null) {
            members.get(me.room).remove(me.userId, me);
            me.room = null;
        }
    }

    /** Sends the message to everyone in the room but the one named. */
    private void push(String room, Member except, JsonObject message) {
        for (Member to : members.getOrDefault(room, new LinkedHashMap<>()).values()) {
            if (to != except) to.send(message);
        }
    }

    /** A mix task's stream: one line, its address on this host. */
    private JsonObject mixStream(String taskId, int layout) {
        JsonObject cdn = new JsonObject();
        cdn.addProperty("rtmpUrl", "rtmp://127.0.0.1:" + server.getPort() + "/live/" + taskId + "?layout=" + layout);
        JsonArray cdnList = new JsonArray();
        cdnList.add(cdn);
        JsonObject resolution = new JsonObject();
        resolution.add("cdnList", cdnList);
        JsonArray resolutions = new JsonArray();
        resolutions.add(resolution);
        JsonArray streams = new JsonArray();
        streams.add(taskId);
        JsonObject stream = new JsonObject();
        stream.addProperty("taskId", taskId);
        stream.add("streamList", streams);
        stream.add("streamResolutionList", resolutions);
        stream.addProperty("timeout", 10);
        return stream;
    }

    private static JsonObject streamMessage(String action, JsonObject stream) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.add("stream", stream);
        return o;
    }

    private static JsonObject answer(String action, int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }
}
