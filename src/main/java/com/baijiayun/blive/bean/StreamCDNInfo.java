package com.baijiayun.blive.bean;

/** One CDN line of a mixed stream. */
public class StreamCDNInfo {
    /**
     * null when the answer gives this line no rtmpUrl.
     */
    private String rtmpUrl;

    public String getRtmpUrl() {
        return rtmpUrl;
    }
}
