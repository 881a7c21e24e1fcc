/* Stand-in for the BLive servers (the vendor's token service, report collector and room server
 * can't be had): on 127.0.0.1, an HTTP server for the token and the reports and a websocket room
 * server, keeping their records in memory.
 * - POST room/token {room_id, user_id, sig}: a token for that user in that room (a plain sign-in:
 *   any sig that is not empty) with the services: agents (the room server's address), collection
 *   (the report address) and what the seed file stubs/blive/seed.json adds ("services").
 * - any other request is a report: its query parameters, or each of the "reports" of its JSON body,
 *   are stored under its path (reports(path)).
 * - the room server: enterRoom with the token of that room and user logs in (a second login of the
 *   same user pushes loginConflict to the first); switchRole changes the user's role (userUpdate to
 *   the others); startMixTranscode and stopMixTranscode keep the room's mix tasks and push their
 *   streams (streamAdded, streamUpdate, streamRemove) to everyone in the room, and a user who logs
 *   in gets the room's streams; leaveRoom or a closed socket logs out. Each request is answered
 *   with its action and a code, 0 for success. */
package stubs.blive;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class BLiveServer {
    private static BLiveServer running;

    private final JsonObject services;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> reports = new HashMap<>();
    private final Map<String, Map<String, WebSocket>> members = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> mixes = new HashMap<>();
    private final HttpServer http;
    private final Rooms rooms;
    private final String baseUrl;
    private final String roomUrl;

    /**
     * The shared stand-in, started once (per class loader): the HTTP port is the system property
     * blive.port (default 0: a free one), the seed folder blive.dir (default stubs/blive).
     */
    public static synchronized BLiveServer start() throws IOException {
        if (running == null) {
            running = new BLiveServer(Integer.getInteger("blive.port", 0));
        }
        return running;
    }

    /** A stand-in of its own, its HTTP server on the given port (0: a free one). */
    public BLiveServer(int port) throws IOException {
        File seed = new File(System.getProperty("blive.dir", "stubs/blive"), "seed.json");
        services = JsonParser.parseString(Files.readString(seed.toPath())).getAsJsonObject().getAsJsonObject("services");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "blive-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        rooms = new Rooms();
        rooms.start();
        try {
            rooms.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        roomUrl = "ws://127.0.0.1:" + rooms.getPort() + "/";
    }

    /** "http://127.0.0.1:port/": the token service's address (RetrofitManager's setting). */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The reports stored under a path, e.g. "collection/player/reports". */
    public synchronized List<JsonObject> reports(String path) {
        return new ArrayList<>(reports.getOrDefault(path, new ArrayList<>()));
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        rooms.stop(1000);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer;
        synchronized (this) {
            answer = path.equals("room/token") ? token(body) : report(path, ex.getRequestURI().getRawQuery(), body);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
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
        agent.addProperty("url", roomUrl);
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

    private JsonObject report(String path, String query, String body) {
        List<JsonObject> stored = reports.computeIfAbsent(path, k -> new ArrayList<>());
        JsonElement sent = body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
        if (sent.isJsonObject() && sent.getAsJsonObject().has("reports")) {
            for (JsonElement r : sent.getAsJsonObject().getAsJsonArray("reports")) stored.add(r.getAsJsonObject());
        } else {
            JsonObject record = sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) record.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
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

    /** One logged-in user: his room ("roomId@appId"), id and role type. */
    private static final class Member {
        final String room;
        final String userId;
        int roleType;

        Member(String room, String userId, int roleType) {
            this.room = room;
            this.userId = userId;
            this.roleType = roleType;
        }

        JsonObject user() {
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("roleType", roleType);
            return o;
        }
    }

    private final class Rooms extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Rooms() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            setReuseAddr(true);
            setDaemon(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (BLiveServer.this) {
                leave(conn);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            synchronized (BLiveServer.this) {
                request(conn, JsonParser.parseString(text).getAsJsonObject());
            }
        }
    }

    private void request(WebSocket conn, JsonObject m) {
        String action = m.get("action").getAsString();
        Member me = conn.getAttachment();
        if (action.equals("enterRoom")) {
            login(conn, m);
            return;
        }
        if (me == null) {
            conn.send(answer(action, 1, "not logged in").toString());
            return;
        }
        switch (action) {
            case "switchRole": {
                me.roleType = m.get("roleType").getAsInt();
                JsonObject answer = answer(action, 0, "success");
                answer.add("user", me.user());
                conn.send(answer.toString());
                JsonObject update = answer("userUpdate", 0, "success");
                update.add("user", me.user());
                push(me.room, conn, update);
                break;
            }
            case "startMixTranscode": {
                String taskId = m.get("taskId").getAsString();
                JsonObject stream = mixStream(taskId, m.get("layout").getAsInt());
                boolean known = mixes.computeIfAbsent(me.room, k -> new LinkedHashMap<>()).put(taskId, stream) != null;
                JsonObject answer = answer(action, 0, "success");
                answer.addProperty("taskId", taskId);
                conn.send(answer.toString());
                push(me.room, null, streamMessage(known ? "streamUpdate" : "streamAdded", stream));
                break;
            }
            case "stopMixTranscode": {
                String taskId = m.get("taskId").getAsString();
                JsonObject stream = mixes.computeIfAbsent(me.room, k -> new LinkedHashMap<>()).remove(taskId);
                JsonObject answer = answer(action, stream == null ? 2 : 0, stream == null ? "no such task" : "success");
                answer.addProperty("taskId", taskId);
                conn.send(answer.toString());
                if (stream != null) push(me.room, null, streamMessage("streamRemove", stream));
                break;
            }
            case "leaveRoom":
                leave(conn);
                break;
            default:
                conn.send(answer(action, 1, "unknown action").toString());
        }
    }

    private void login(WebSocket conn, JsonObject m) {
        String room = text(m, "room"), userId = text(m, "userId");
        String roomId = room.contains("@") ? room.substring(0, room.indexOf('@')) : room;
        if (!text(m, "token").equals(tokens.get(roomId + "/" + userId))) {
            conn.send(answer("enterRoom", 1, "token invalid").toString());
            return;
        }
        Map<String, WebSocket> users = members.computeIfAbsent(room, k -> new LinkedHashMap<>());
        WebSocket old = users.put(userId, conn);
        if (old != null && old != conn) {
            old.setAttachment(null);
            old.send(answer("loginConflict", 0, "登陆冲突").toString());
            old.close();
        }
        conn.setAttachment(new Member(room, userId, m.get("roleType").getAsInt()));
        conn.send(answer("enterRoom", 0, "success").toString());
        for (JsonObject stream : mixes.getOrDefault(room, new LinkedHashMap<>()).values()) {
            conn.send(streamMessage("streamAdded", stream).toString());
        }
    }

    private void leave(WebSocket conn) {
        Member me = conn.getAttachment();
        if (me != null) {
            members.get(me.room).remove(me.userId, conn);
            conn.setAttachment(null);
        }
    }

    /** Sends the message to everyone in the room but the one named. */
    private void push(String room, WebSocket except, JsonObject message) {
        for (WebSocket to : members.getOrDefault(room, new LinkedHashMap<>()).values()) {
            if (to != except) to.send(message.toString());
        }
    }

    /** A mix task's stream: one line, its address on this host. */
    private JsonObject mixStream(String taskId, int layout) {
        JsonObject cdn = new JsonObject();
        cdn.addProperty("rtmpUrl", "rtmp://127.0.0.1:" + rooms.getPort() + "/live/" + taskId + "?layout=" + layout);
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
