package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * The server's answer envelope: a status code, a message and the payload. Code 200 is success.
 */
public class BaseResponse<T> implements Serializable {
    /**
     * A response whose code is never set keeps 0 and counts as a failure.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only exactly 200 is success; every other code, including other 2xx values, goes down the
     * message path in the presenters.
     */
    public boolean isCodeSuccess() {
        return code == 200;
    }
}
