package com.baijiayun.blive.bean;

import java.util.List;

/** One resolution of a mixed stream: its CDN lines. */
public class StreamResolution {
    /**
     * null when the answer leaves cdnList out.
     */
    private List<StreamCDNInfo> cdnList;

    public List<StreamCDNInfo> getCdnList() {
        return cdnList;
    }
}
