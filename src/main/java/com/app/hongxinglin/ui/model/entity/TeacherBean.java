/*
 * Read-only shop name and numeric shop id of a teacher, with no setters.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * A teacher's shop.
 */
public class TeacherBean implements Serializable {
    private String shopName;
    private int shopId;

    public String getShopName() {
        return shopName;
    }

    public int getShopId() {
        return shopId;
    }
}
