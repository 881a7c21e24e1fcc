package com.baijiayun.blive.bean;

/** A room-server address of the token answer's services.agents. */
public class Agent {
    /**
     * There is no setter, so only parsing fills this; it stays null when the answer has no url.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
