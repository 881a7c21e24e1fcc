/* Stand-in for the app's HTTP backend (the Retrofit interfaces of app/network/api; the real server
 * can't be had): a small HTTP server on 127.0.0.1 that answers in the BaseResponse envelope
 * {code, msg, data} from records kept in memory. The records come from the JSON seed files
 * stubs/backend/seed/*.json ({"collection": [record, ...]}), the routes from stubs/backend/routes/*.json
 * ({"METHOD path": {"collection": ..., "op": ...}}); README "Backend stand-in" describes the format. */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendServer running;

    private final Map<String, JsonObject> routes = new HashMap<>();
    private final Map<String, JsonArray> records = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final String baseUrl;

    /**
     * Starts the stand-in once (per class loader) and returns its base URL, "http://127.0.0.1:port/".
     * The folder holding routes/ and seed/ is the system property backend.dir (default
     * stubs/backend), the port backend.port (default 0: a free one).
     */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new BackendServer(new File(System.getProperty("backend.dir", "stubs/backend")),
                    Integer.getInteger("backend.port", 0));
        }
        return running.baseUrl;
    }

    /** A copy of the records the running stand-in holds in the collection (what POSTs stored, for instance). */
    public static JsonArray records(String collection) {
        synchronized (running) {
            return running.collection(collection).deepCopy();
        }
    }

    private BackendServer(File dir, int port) throws IOException {
        for (File f : jsonFiles(new File(dir, "routes"))) {
            for (Map.Entry<String, JsonElement> e : read(f).entrySet()) {
                routes.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        for (File f : jsonFiles(new File(dir, "seed"))) {
            for (Map.Entry<String, JsonElement> e : read(f).entrySet()) {
                collection(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static File[] jsonFiles(File dir) {
        File[] found = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (found == null) return new File[0];
        Arrays.sort(found);
        return found;
    }

    private static JsonObject read(File f) throws IOException {
        try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private JsonArray collection(String name) {
        return records.computeIfAbsent(name, k -> new JsonArray());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] file;
            synchronized (this) {
                file = files.get(path);
            }
            if (file != null) {
                send(ex, 200, "application/octet-stream", file);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            List<String[]> uploads = new ArrayList<>();
            JsonElement body = JsonNull.INSTANCE;
            if (type.startsWith("multipart/")) {
                multipart(raw, type.substring(type.indexOf("boundary=") + 9), params, uploads);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(raw, StandardCharsets.UTF_8), params);
            } else if (raw.length > 0) {
                body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
            JsonObject route = routes.get(ex.getRequestMethod() + " " + path);
            if (route != null && "page".equals(route.get("op").getAsString())) {
                send(ex, 200, "text/html;charset=UTF-8", page(path, params).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement answer;
            if (route == null) {
                answer = envelope(404, "no route for " + ex.getRequestMethod() + " " + path, JsonNull.INSTANCE);
            } else {
                synchronized (this) {
                    answer = answer(route, params, body, uploads, ex.getRequestHeaders().getFirst("HuId"));
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json;charset=UTF-8",
                    GSON.toJson(envelope(500, String.valueOf(e), JsonNull.INSTANCE)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs the route's operation: one, list, add, remove or upload; "raw" routes answer the data without the envelope.
     *  The user is the requester (the HuId header). */
    private JsonElement answer(JsonObject route, Map<String, String> params, JsonElement body, List<String[]> uploads, String user) {
        JsonArray all = collection(route.get("collection").getAsString());
        JsonObject match = route.has("match") ? route.getAsJsonObject("match") : new JsonObject();
        JsonArray any = route.has("any") ? route.getAsJsonArray("any") : new JsonArray();
        JsonObject like = route.has("like") ? route.getAsJsonObject("like") : new JsonObject();
        String key = route.has("key") ? route.get("key").getAsString() : "id";
        String userField = route.has("user") ? route.get("user").getAsString() : null;
        JsonElement data = JsonNull.INSTANCE;
        switch (route.get("op").getAsString()) {
            case "one": {
                List<JsonObject> found = select(all, params, match, any, like);
                if (found.isEmpty()) {
                    if (route.has("missing")) return route.getAsJsonObject("missing").deepCopy();
                } else {
                    data = field(route, found.get(0));
                }
                break;
            }
            case "list": {
                JsonArray list = new JsonArray();
                List<JsonObject> found = select(all, params, match, any, like);
                // "mine": the parameter that, sent as 1, keeps the requester's records only
                if (route.has("mine") && "1".equals(params.get(route.get("mine").getAsString()))) {
                    found.removeIf(r -> !new JsonPrimitive(String.valueOf(user)).equals(r.get(userField)));
                }
                if (route.has("latest")) {
                    String by = route.get("latest").getAsString();
                    found.sort(Comparator.comparing((JsonObject r) -> r.has(by) ? r.get(by).getAsString() : "").reversed());
                }
                for (JsonObject r : found) list.add(field(route, join(route, r)));
                if (route.has("missing") && list.size() == 0) return route.getAsJsonObject("missing").deepCopy();
                data = route.has("page") ? page(route.getAsJsonObject("page"), params, list) : list;
                break;
            }
            case "add": {
                JsonArray sent = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
                if (body.isJsonObject()) sent.add(body);
                if (body.isJsonNull()) sent.add(GSON.toJsonTree(params));
                for (JsonElement e : sent) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    if (userField != null) r.addProperty(userField, user);
                    data = store(all, key, r);
                }
                if (!route.has("answer")) data = JsonNull.INSTANCE;
                else if (data.isJsonObject()) data = field(route.get("answer").getAsString(), data.getAsJsonObject());
                break;
            }
            case "remove": {
                // without a selecting parameter nothing is removed
                if (match.keySet().stream().anyMatch(params::containsKey)) {
                    for (JsonObject r : select(all, params, match, any, like)) all.remove(r);
                }
                break;
            }
            case "upload": {
                for (String[] up : uploads) {
                    JsonObject r = GSON.toJsonTree(params).getAsJsonObject();
                    r.addProperty("fileName", up[0]);
                    r = store(all, key, r);
                    String at = "files/" + r.get(key).getAsString() + "/" + URLEncoder.encode(up[0], StandardCharsets.UTF_8);
                    files.put(at, up[1].getBytes(StandardCharsets.ISO_8859_1));
                    r.addProperty(route.has("urlField") ? route.get("urlField").getAsString() : "url", baseUrl + at);
                    data = field(route, r);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("unknown op " + route.get("op"));
        }
        return route.has("raw") && route.get("raw").getAsBoolean() ? data : envelope(200, "success", data);
    }

    /** Records whose fields equal every request parameter that the route's match maps (param -> field)
     *  and hold every one that its like maps. */
    private static List<JsonObject> select(JsonArray all, Map<String, String> params, JsonObject match, JsonArray any, JsonObject like) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject r = e.getAsJsonObject();
            boolean ok = true;
            for (Map.Entry<String, JsonElement> m : match.entrySet()) {
                String want = params.get(m.getKey());
                if (want == null || any.contains(new JsonPrimitive(want))) continue;
                JsonElement have = r.get(m.getValue().getAsString());
                ok &= have != null && have.isJsonPrimitive() && have.getAsString().equals(want);
            }
            for (Map.Entry<String, JsonElement> m : like.entrySet()) {
                String want = params.get(m.getKey());
                JsonElement have = r.get(m.getValue().getAsString());
                ok &= want == null || have != null && have.isJsonPrimitive() && have.getAsString().contains(want);
            }
            if (ok) found.add(r);
        }
        return found;
    }

    /** The page the paging parameters ask for, in the page shape that the route's page names. */
    private static JsonElement page(JsonObject page, Map<String, String> params, JsonArray list) {
        String num = name(page, "num", "pageNum"), size = name(page, "size", "pageSize");
        int n = params.containsKey(num) ? Integer.parseInt(params.get(num)) : 1;
        int s = params.containsKey(size) ? Integer.parseInt(params.get(size)) : Math.max(list.size(), 1);
        JsonArray slice = new JsonArray();
        for (int i = (n - 1) * s; i >= 0 && i < Math.min(list.size(), n * s); i++) slice.add(list.get(i));
        if (page.has("bare") && page.get("bare").getAsBoolean()) return slice;
        JsonObject out = new JsonObject();
        out.add(name(page, "list", "list"), slice);
        out.addProperty(name(page, "total", "total"), list.size());
        out.addProperty(num, n);
        out.addProperty(size, s);
        return out;
    }

    /** The record with the fields it lacks from the record of the joined collection ("join": {collection, on}) that
     *  has the same value in the field on; "item": {list, on, as} also answers, as the field as, the entry of that
     *  record's list with the same value in its field on. */
    private JsonObject join(JsonObject route, JsonObject r) {
        if (!route.has("join")) return r;
        JsonObject join = route.getAsJsonObject("join"), out = r.deepCopy();
        JsonObject joined = find(collection(join.get("collection").getAsString()), join.get("on").getAsString(), r);
        if (joined == null) return out;
        for (Map.Entry<String, JsonElement> f : joined.entrySet()) {
            if (!out.has(f.getKey())) out.add(f.getKey(), f.getValue());
        }
        JsonObject item = join.has("item") ? join.getAsJsonObject("item") : null;
        if (item != null && joined.has(item.get("list").getAsString()) && !out.has(item.get("as").getAsString())) {
            JsonObject entry = find(joined.getAsJsonArray(item.get("list").getAsString()), item.get("on").getAsString(), r);
            if (entry != null) out.add(item.get("as").getAsString(), entry);
        }
        return out;
    }

    private static JsonObject find(JsonArray all, String on, JsonObject r) {
        for (JsonElement e : all) {
            if (r.has(on) && r.get(on).equals(e.getAsJsonObject().get(on))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A plain web page (the app's web pages): the page's path and its parameters, one a line. */
    private static String page(String path, Map<String, String> params) {
        StringBuilder html = new StringBuilder("<html><body><h1>").append(path).append("</h1>");
        for (Map.Entry<String, String> p : params.entrySet()) {
            html.append("<p>").append(p.getKey()).append(": ").append(p.getValue().replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String name(JsonObject o, String key, String otherwise) {
        return o.has(key) ? o.get(key).getAsString() : otherwise;
    }

    /** Adds the record, or replaces the one with the same key; a record without a key gets the next number. */
    private static JsonObject store(JsonArray all, String key, JsonObject r) {
        if (!r.has(key) || r.get(key).isJsonNull()) {
            long next = 1;
            for (JsonElement e : all) {
                JsonElement k = e.getAsJsonObject().get(key);
                if (k != null && k.isJsonPrimitive() && k.getAsJsonPrimitive().isNumber()) next = Math.max(next, k.getAsLong() + 1);
            }
            r.addProperty(key, next);
        }
        for (int i = 0; i < all.size(); i++) {
            if (r.get(key).equals(all.get(i).getAsJsonObject().get(key))) {
                all.set(i, r);
                return r;
            }
        }
        all.add(r);
        return r;
    }

    private static JsonElement field(JsonObject route, JsonObject r) {
        return route.has("field") ? field(route.get("field").getAsString(), r) : r;
    }

    private static JsonElement field(String name, JsonObject r) {
        return "record".equals(name) ? r : r.has(name) ? r.get(name) : JsonNull.INSTANCE;
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("code", new JsonPrimitive(code));
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static void form(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: plain parts become parameters, file parts {name, bytes as ISO-8859-1} uploads. */
    private static void multipart(byte[] raw, String boundary, Map<String, String> params, List<String[]> uploads) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            String name = attribute(head, "name"), fileName = attribute(head, "filename");
            if (fileName != null) {
                uploads.add(new String[]{new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), content});
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) at = head.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int from = at + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
