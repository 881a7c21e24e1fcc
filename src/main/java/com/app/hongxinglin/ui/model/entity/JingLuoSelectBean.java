/*
 * Pairs a name with an isSelect flag that starts false and is read and written directly.
 */
package com.app.hongxinglin.ui.model.entity;

public class JingLuoSelectBean {
    public String name;
    public boolean isSelect;
}
