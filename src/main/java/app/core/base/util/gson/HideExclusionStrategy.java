package app.core.base.util.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import k.b.a.h.r0.a;

/**
 * Leaves the fields marked with the hide annotation (k.b.a.h.r0.a) out of Gson's JSON.
 */
public class HideExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Only the presence of the annotation counts. Fields without it are written as usual.
        return f.getAnnotation(a.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // No whole class is ever skipped.
        return false;
    }
}
