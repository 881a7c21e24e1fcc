/*
 * Wraps a push message as a body object plus display_type and msg_id strings. It is Serializable
 * so it can pass through Java serialization.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 友盟推送
 */
public class UMCostormBean implements Serializable {

    private UMBodyBean body;
    /**
     * The snake_case names are kept so that a field-name-based JSON mapper matches the keys
     * display_type and msg_id directly.
     */
    private String display_type;
    private String msg_id;

    public UMBodyBean getBody() {
        return body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setBody(UMBodyBean body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
