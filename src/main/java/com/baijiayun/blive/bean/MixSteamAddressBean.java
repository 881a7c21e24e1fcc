package com.baijiayun.blive.bean;

import java.util.List;

/**
 * A mixed stream that the room server announces: its task id, its streams and, for each, the
 * resolution with its CDN addresses; timeout is the seconds a player waits for it. index is the
 * line a player picked, kept on this side only.
 */
public class MixSteamAddressBean {
    private String taskId;
    private List<String> streamList;
    private List<StreamResolution> streamResolutionList;
    private int timeout;
    /**
     * transient, so Gson neither reads nor writes it; it starts at 0.
     */
    private transient int index;

    public String getTaskId() {
        return taskId;
    }

    public List<String> getStreamList() {
        return streamList;
    }

    public List<StreamResolution> getStreamResolutionList() {
        return streamResolutionList;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
