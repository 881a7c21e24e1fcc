/*
 * Holds one record linking a user to a source item, with its creation date, address, delete flag
 * and the user's nickname and avatar. Each accessor copies its field unchanged.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockGiveUp implements Serializable {

    private int id;
    private int userId;
    /**
     * source and sourceId are separate ints with no check that they belong together. Both default
     * to 0 when absent, so a missing pair cannot be told apart from zero ids.
     */
    private int source;
    private int sourceId;
    private String createDate;
    /**
     * ipAddress is a plain String; the bean does not validate its format.
     */
    private String ipAddress;
    private int isDelete;
    private String nickName;
    private String headImg;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getSource() {
        return source;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
