/*
 * Holds one selectable entry with an id, a label and value string, a sort key, a creation time and
 * an untyped dict, all behind plain getters and setters. It matches IssueMailTypeBean field for
 * field but is a separate type, so the two cannot stand in for each other.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class IssueMailProjectBean implements Serializable {

    private String createTime;
    private Object dict;
    private String label;
    private int id;
    /**
     * sort is a String, so comparing it as text orders "10" before "9"; numeric ordering needs
     * Integer.parseInt first, which throws NumberFormatException on null or non-numeric input.
     */
    private String sort;
    private String value;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getDict() {
        return dict;
    }

    public void setDict(Object dict) {
        this.dict = dict;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
