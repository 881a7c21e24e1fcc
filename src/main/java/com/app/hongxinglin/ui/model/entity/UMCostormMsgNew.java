/*
 * Has the same shape as UMCostormBean (display_type, msg_id and a body), but its body is a
 * UMBodyBeanNew, so the two wrappers can't be used in place of each other.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 友盟推送
 */
public class UMCostormMsgNew implements Serializable {
    /**
     * body is null when never set, and getBody returns the stored reference unchanged.
     */
    private UMBodyBeanNew body;
    private String display_type;
    private String msg_id;

    public UMBodyBeanNew getBody() {
        return body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setBody(UMBodyBeanNew body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
