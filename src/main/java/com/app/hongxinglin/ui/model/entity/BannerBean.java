/*
 * Holds one banner record, with image, jump target, click data, display window and audit fields,
 * each behind a getter and setter and none checked or converted. Since it is Serializable, the
 * whole record can be written out as one object.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String appId;
    /**
     * The click count is a String, not a number, so adding to it or comparing sizes needs parsing
     * first; null until set.
     */
    private String clickNumber;
    /**
     * clickType is an int code this class never interprets; an unset value reads as 0.
     */
    private int clickType;
    private String createTime;
    private String createUser;
    private String detailedExplan;
    private String endTime;
    private int id;
    /**
     * imgUrl and jumpUrl are raw Strings with no URL check, and either may be null.
     */
    private String imgUrl;
    private int isDelete;
    private String jumpUrl;
    private String positionInfo;
    /**
     * sort is a String, so ordering by it directly is lexical: "10" sorts before "9". Parse it to
     * a number first when banners must follow their numeric order.
     */
    private String sort;
    /**
     * source and sourceId are int codes left uninterpreted here; both read 0 when unset.
     */
    private int source;
    private int sourceId;
    /**
     * Start and end times are unparsed Strings; nothing here checks that the current time lies
     * between them.
     */
    private String startTime;
    private String updateTime;
    private String updateUser;

    public String getAppId() {
        return appId;
    }

    public String getClickNumber() {
        return clickNumber;
    }

    public int getClickType() {
        return clickType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDetailedExplan() {
        return detailedExplan;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPositionInfo() {
        return positionInfo;
    }

    public String getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClickNumber(String clickNumber) {
        this.clickNumber = clickNumber;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDetailedExplan(String detailedExplan) {
        this.detailedExplan = detailedExplan;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPositionInfo(String positionInfo) {
        this.positionInfo = positionInfo;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
