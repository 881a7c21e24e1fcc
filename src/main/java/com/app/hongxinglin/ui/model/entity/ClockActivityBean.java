/*
 * Carries one activity record as plain fields with accessors and no logic of its own. Primitive
 * fields read 0 and object fields read null until filled.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockActivityBean implements Serializable {

    private int activityId;
    private String createDate;
    private String curriculumCode;
    /**
     * Declared as Object, so its runtime type is whatever the filler stored. Callers must check or
     * cast it before use. Java serialization of the bean fails if the stored value is not
     * Serializable.
     */
    private Object curriculumInfo;
    private int id;
    private String introduce;
    private int isDelete;
    private String qrCode;
    private int shopId;
    /**
     * sort is an int here, so ordering by it is numeric. ClassifyDataBean keeps sort as a String,
     * which orders as text.
     */
    private int sort;
    private int status;
    private int types;
    private String updateTime;
    /**
     * activityTitle, downTime, imagePath, partakeNum and punchNum have getters but no setters.
     * Only reflection, such as a JSON deserializer or Java deserialization, can fill them;
     * otherwise they keep null or 0.
     */
    private String activityTitle;
    private String downTime;
    private String imagePath;
    private int partakeNum;
    private int punchNum;

    public int getActivityId() {
        return activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public Object getCurriculumInfo() {
        return curriculumInfo;
    }

    public String getDownTime() {
        return downTime;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getPartakeNum() {
        return partakeNum;
    }

    public int getPunchNum() {
        return punchNum;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getShopId() {
        return shopId;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getTypes() {
        return types;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setCurriculumInfo(Object curriculumInfo) {
        this.curriculumInfo = curriculumInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
