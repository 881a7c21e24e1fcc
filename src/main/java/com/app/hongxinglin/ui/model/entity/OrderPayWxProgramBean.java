/*
 * Serializable pair of strings, appId and path, with plain accessors; OrderGenderResultBean
 * returns it from getPayOrderVo.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class OrderPayWxProgramBean implements Serializable {

    private String appId;
    private String path;

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
