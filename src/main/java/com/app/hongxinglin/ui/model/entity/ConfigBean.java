/*
 * Carries a file path that callers can read and replace, plus a long nowDate that this class only
 * exposes for reading.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    private String filePath;
    private String signature;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getNowDate() {
        return nowDate;
    }

    private long nowDate;

}
