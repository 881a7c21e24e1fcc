package com.baijiayun.blive.bean;

import com.google.gson.JsonElement;

/** The web servers' answer {code, msg, data}; code 200 is success. */
public class ResponModel {
    private int code;
    private String msg;
    private JsonElement data;

    public boolean isSuccess() {
        // Only 200 succeeds. A missing code parses as 0 and fails.
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public JsonElement getData() {
        return data;
    }
}
