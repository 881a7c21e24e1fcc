/*
 * Immutable pair carrying one named argument to a fragment; both fields are final, and the value
 * stays an untyped Object the receiver must cast.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * A named value handed to a fragment.
 */
public class FragParamData implements Serializable {
    private final String key;
    private final Object value;

    public FragParamData(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
