/* Stand-in for MMKV's native library (libmmkv, which cannot load under Robolectric): a Robolectric
 * shadow, listed in robolectric.properties, of MMKV's initialisation and of the `native` methods
 * behind its stores. MMKV's own Java code (mmkvWithID, defaultMMKV, encode, decodeBool, ...) runs
 * as served; each store keeps its values in memory, by its id, for the life of the test. */
package mmkv;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();
    private static final Map<String, Long> handles = new HashMap<>();

    /** Skips loading libmmkv; MMKV only needs its root directory set. */
    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader,
                                         MMKVLogLevel logLevel, boolean wantLogReDirecting) {
        try {
            Field field = MMKV.class.getDeclaredField("rootDir");
            field.setAccessible(true);
            field.set(null, rootDir);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rootDir;
    }

    private static long handle(String id) {
        Long handle = handles.get(id);
        if (handle == null) {
            handle = (long) handles.size() + 1;
            handles.put(id, handle);
            stores.put(handle, new LinkedHashMap<>());
        }
        return handle;
    }

    private static Map<String, Object> store(long handle) {
        return stores.get(handle);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        Object value = store(handle).get(key);
        return value == null ? defaultValue : (T) value;
    }

    private static boolean put(long handle, String key, Object value) {
        store(handle).put(key, value);
        return true;
    }

    /**
     * The mode, crypt key, root path and capacity are ignored, so an id always maps to the same
     * plain in-memory store. MMKV itself encrypts a store opened with a crypt key and keeps it in
     * a file under the root path.
     */
    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        return handle(mmapID);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handle("mmkv.default");
    }

    /**
     * Always true here, whereas MMKV's native check reports false when the store was opened in a
     * different process mode.
     */
    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }

    @Resetter
    public static void reset() {
        stores.clear();
        handles.clear();
    }
}
