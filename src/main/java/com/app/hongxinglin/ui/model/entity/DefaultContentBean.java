/*
 * Holds one content entry with its code, file, name, type, lock and view flags, live and unlock
 * data. Getters and setters pass values through unchanged, except the file-time getter, which
 * replaces null with 0.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 课程资料
 * 实体类
 *
 */
public class DefaultContentBean implements Serializable {

    private String contentCode;
    private String contentFile;
    private String contentName;
    private int contentType;
    /**
     * fileTime is a boxed Integer so it can be null when no value was set; this class has no
     * setter for it.
     */
    private Integer fileTime;
    /**
     * isLock, isLook and isTry are ints with no range check, so any number can be stored in them.
     */
    private int isLock;
    private int isLook;
    private int isTry;
    private String liveId;
    private int liveSurplusTime;
    private int showStatus;
    private String site;
    private int status;
    private String unlockDate;
    /**
     * reviewToken and sign, like fileTime, have getters but no setters here, so callers can read
     * but not assign them through this type.
     */
    private String reviewToken;
    private String sign;

    public String getContentCode() {
        return contentCode;
    }

    public String getContentFile() {
        return contentFile;
    }

    public String getContentName() {
        return contentName;
    }

    public int getContentType() {
        return contentType;
    }

    /**
     * Unboxes the stored Integer and maps null to 0, so an absent file time and a stored 0 both
     * return 0, while a stored 125 returns 125. Without the null check, unboxing null would throw
     * NullPointerException.
     */
    public int getFileTime() {
        return fileTime == null ? 0 : fileTime;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getIsLook() {
        return isLook;
    }

    public int getIsTry() {
        return isTry;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getLiveSurplusTime() {
        return liveSurplusTime;
    }

    public String getReviewToken() {
        return reviewToken;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getSign() {
        return sign;
    }

    public String getSite() {
        return site;
    }

    public int getStatus() {
        return status;
    }

    public String getUnlockDate() {
        return unlockDate;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public void setContentFile(String contentFile) {
        this.contentFile = contentFile;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setIsLook(int isLook) {
        this.isLook = isLook;
    }

    public void setIsTry(int isTry) {
        this.isTry = isTry;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveSurplusTime(int liveSurplusTime) {
        this.liveSurplusTime = liveSurplusTime;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnlockDate(String unlockDate) {
        this.unlockDate = unlockDate;
    }
}
