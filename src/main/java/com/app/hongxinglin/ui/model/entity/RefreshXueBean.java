/*
 * Holds three strings for a study record refresh, the acupoint, collect time and video address,
 * each stored and returned unchanged.
 */
package com.app.hongxinglin.ui.model.entity;

/**
 * 刷新学习记录
 */
public class RefreshXueBean {

    private String acupoint;
    /**
     * Kept as text; nothing here parses it as a time.
     */
    private String collectTime;
    private String videoUrl;

    public String getAcupoint() {
        return acupoint;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAcupoint(String acupoint) {
        this.acupoint = acupoint;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
