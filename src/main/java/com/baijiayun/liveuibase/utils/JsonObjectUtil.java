package com.baijiayun.liveuibase.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonObjectUtil {
    /** Whether the key is missing from the object, or is JSON null. */
    public static boolean isJsonNull(JsonObject object, String key) {
        if (object == null) return true;
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull();
    }

    public static int getAsInt(JsonObject object, String key) {
        // Expects the key to be present and numeric; check isJsonNull first.
        return object.get(key).getAsInt();
    }
}
