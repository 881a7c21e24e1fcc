/*
 * Gathers the values sent when binding a third-party account, each as a plain field with no
 * checks; the class only stores what callers set.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 功能：第三方绑定时参数
 **/

public class BindParams implements Serializable {
    private String code;
    /**
     * mobileSystem and source are int codes this class does not interpret; both read 0 until set.
     */
    private int mobileSystem;
    private String phone;
    private String phoneCode;
    /**
     * smsType has a setter but no getter, so Java callers can write it but not read it back; it is
     * 0 until set.
     */
    private int smsType;
    private int source;
    private String umengToken;

    public String getCode() {
        return code;
    }

    public int getMobileSystem() {
        return mobileSystem;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public int getSource() {
        return source;
    }

    public String getUmengToken() {
        return umengToken;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobileSystem(int mobileSystem) {
        this.mobileSystem = mobileSystem;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUmengToken(String umengToken) {
        this.umengToken = umengToken;
    }
}
