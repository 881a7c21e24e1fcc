/*
 * Holds the values for one collection entry, with huid taken from the current UserManager user
 * when each instance is built and the other fields read and written through plain accessors.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

import app.core.common.util.UserManager;

public class CollectionParams implements Serializable {

    private int source;
    private int userId ;
    private String sourceId;
    /**
     * Runs during construction, so each instance keeps the huid that UserManager.get() returns at
     * that moment; if the current user changes later, setHuid is needed to update it.
     */
    private String huid = UserManager.get().getHuid();

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHuid(String huid) {
        this.huid = huid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Declared after the methods, but Java gives every field its default before any method runs,
     * so this order has no effect.
     */
    private int id;
    private int isDelete ;
    private String createDate;
    private String updateDate;
}
