/* Stand-in for the live SDK's LPJsonUtils (com.baijiayun.livecore, closed, not served): JSON over Gson. */
package com.baijiayun.livecore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class LPJsonUtils {
    public static final Gson gson = new Gson();

    public static <T> T parseString(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T parseJsonObject(JsonObject json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /** A JSON text is parsed; any other value is turned into its JSON tree. */
    public static JsonObject toJsonObject(Object value) {
        if (value instanceof JsonObject) return (JsonObject) value;
        if (value instanceof String) return JsonParser.parseString((String) value).getAsJsonObject();
        JsonElement tree = gson.toJsonTree(value);
        return tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }

    public static String toString(Object value) {
        return gson.toJson(value);
    }
}
