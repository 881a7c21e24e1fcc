package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * A matrix row: its label and the column picked for it.
 */
public class CollectionXYData implements Serializable {
    private String lable;
    /**
     * xKey must match the key of a column in the config's xData; xLable is its shown text.
     */
    private String xKey;
    private String xLable;

    public String getLable() {
        return lable;
    }

    public String getXKey() {
        return xKey;
    }

    public String getXLable() {
        return xLable;
    }

    /**
     * Set when the user picks a column for this row.
     */
    public void setXKey(String xKey) {
        this.xKey = xKey;
    }

    public void setXLable(String xLable) {
        this.xLable = xLable;
    }
}
