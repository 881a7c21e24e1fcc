/*
 * Read-only holder of a sub-type's display name and code; no setter or constructor sets them here.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * A sub-type of a professional-class group.
 */
public class GongYiTypesBean implements Serializable {
    private String typeName;
    private String typeCode;

    public String getTypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
