/*
 * Holds one advertisement record as plain fields, each with a getter and setter, and does no
 * checking or conversion of its own; since it is Serializable, all twenty fields travel with it.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class AdvertBean implements Serializable {
    /**
     * Content, image and link are kept as raw Strings; the image and link are not checked to be
     * URLs, and each is null until set.
     */
    private String advertContent;
    private String advertImg;
    private String advertLink;
    private String advertTitle;
    /**
     * An int code that this class never interprets; an unset value reads as 0, so 0 cannot be told
     * apart from a missing value.
     */
    private int advertType;
    /**
     * Creation time is kept as the String it arrives as; nothing parses it, so comparing two dates
     * means parsing them elsewhere.
     */
    private String createDate;
    private String createUser;
    private String currCode;
    /**
     * Start and end times are likewise unparsed Strings, and nothing checks that startTime comes
     * before endTime.
     */
    private String endTime;
    private int id;
    /**
     * Stored as an int flag with no meaning enforced here; callers that want to skip deleted
     * records must test it themselves.
     */
    private int isDelete;
    private String positionInfo;
    /**
     * Ordering key as an int; the class does not sort anything, so a list of these keeps whatever
     * order it was built in.
     */
    private int sort;
    private String startTime;
    private int status;
    /**
     * typeId, types and whenCurrTypes are further int codes left uninterpreted here, and each
     * reads 0 when unset.
     */
    private int typeId;
    private int types;
    private String updateDate;
    private String updateUser;
    private int whenCurrTypes;

    public String getAdvertContent() {
        return advertContent;
    }

    public String getAdvertImg() {
        return advertImg;
    }

    public String getAdvertLink() {
        return advertLink;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public int getAdvertType() {
        return advertType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCurrCode() {
        return currCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getPositionInfo() {
        return positionInfo;
    }

    public int getSort() {
        return sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getTypes() {
        return types;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public int getWhenCurrTypes() {
        return whenCurrTypes;
    }

    public void setAdvertContent(String advertContent) {
        this.advertContent = advertContent;
    }

    public void setAdvertImg(String advertImg) {
        this.advertImg = advertImg;
    }

    public void setAdvertLink(String advertLink) {
        this.advertLink = advertLink;
    }

    public void setAdvertTitle(String advertTitle) {
        this.advertTitle = advertTitle;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCurrCode(String currCode) {
        this.currCode = currCode;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setPositionInfo(String positionInfo) {
        this.positionInfo = positionInfo;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setWhenCurrTypes(int whenCurrTypes) {
        this.whenCurrTypes = whenCurrTypes;
    }
}
