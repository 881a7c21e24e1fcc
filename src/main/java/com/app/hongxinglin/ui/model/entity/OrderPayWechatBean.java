/*
 * Holds the string fields of a payment request, appId, partnerid, prepayid, packages, nonceStr,
 * timeStamp, signType and paySign, plus a path, each with a plain getter and setter and no
 * validation.
 */
package com.app.hongxinglin.ui.model.entity;

public class OrderPayWechatBean {

    private String appId;
    private String nonceStr;
    private String packages;
    private String partnerid;
    private String path;
    /**
     * paySign and signType are stored as given; nothing here computes or verifies a signature over
     * the other fields.
     */
    private String paySign;
    private String prepayid;
    private String signType;
    /**
     * timeStamp is a String, so no numeric parsing or range check happens here.
     */
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackages() {
        return packages;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPath() {
        return path;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
