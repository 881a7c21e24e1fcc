/*
 * Pairs a name string with a description string through plain getters and setters; both start
 * null.
 */
package com.app.hongxinglin.ui.model.entity;

public class FindDetailBean {
    private String name;
    private String nameDesc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameDesc() {
        return nameDesc;
    }

    public void setNameDesc(String nameDesc) {
        this.nameDesc = nameDesc;
    }
}
