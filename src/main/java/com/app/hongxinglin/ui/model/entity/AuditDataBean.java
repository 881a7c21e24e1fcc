/*
 * Carries the audit result for a store-creation request: the status as an int code and as a
 * display String, the audit's comments and time, and the store's id and name.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 功能：创建店铺的审核信息
 */

public class AuditDataBean implements Serializable {
    private String auditComments;
    /**
     * auditStatus and auditStatusStr are set separately and never derived from each other, so a
     * caller that changes one must change the other to keep them agreeing.
     */
    private int auditStatus;
    private String auditStatusStr;
    private String auditTime;
    private int storeId;
    private String storeName;

    public String getAuditComments() {
        return auditComments;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusStr() {
        return auditStatusStr;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setAuditComments(String auditComments) {
        this.auditComments = auditComments;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditStatusStr(String auditStatusStr) {
        this.auditStatusStr = auditStatusStr;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
