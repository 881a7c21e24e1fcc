/*
 * Holds a custom push payload: an int jumpType and source, a string sourceId and a sortLink
 * string.
 */
package com.app.hongxinglin.ui.model.entity;

public class UMCustomMsgBean {
    private int jumpType;
    private int source;
    private String sourceId;
    /**
     * sortLink has only a getter, so only reflective field filling sets it. Otherwise it stays
     * null.
     */
    private String sortLink;

    public int getJumpType() {
        return jumpType;
    }

    public int getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSortLink() {
        return sortLink;
    }
}
