/*
 * Serializable carrier for appID, fileID, contentCode and psign strings plus an isTry flag, each
 * read and written through plain accessors without validation.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class VideoPSignBean implements Serializable {

    private String contentCode;//视频ID
    private String appID;
    private String fileID;
    private String psign; //安全签名
    /**
     * Defaults to false when never set; its accessors are named isTry and setTry rather than
     * getIsTry.
     */
    private boolean isTry;

    public String getAppID() {
        return appID;
    }

    public String getContentCode() {
        return contentCode;
    }

    public String getFileID() {
        return fileID;
    }

    public String getPsign() {
        return psign;
    }

    public boolean isTry() {
        return isTry;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public void setPsign(String psign) {
        this.psign = psign;
    }

    public void setTry(boolean aTry) {
        isTry = aTry;
    }
}
