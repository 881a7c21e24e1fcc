/*
 * Holds one coupon's amounts, dates, counts and status, builds a display date range in
 * getStartEndDate, and carries a boolean selection flag read through getIsCheck.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class CouponBean implements Serializable {

    private String activityEndDate;
    private String activityStartDate;
    private String couponName;
    private String createDate;
    private String createUser;
    private String endDate;
    /**
     * Amounts are double, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3;
     * round them before showing or comparing.
     */
    private double faceAmount;

    public int getGiveNum() {
        return giveNum;
    }

    private int giveNum;
    private int grantNum;
    private int id;
    private int isDelete;
    private int isThreshold;
    private String remark;
    private String startDate;
    private int status;
    private String updateDate;
    private String updateUser;
    private double usedAmount;
    private int usedType;

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Defaults to false; getIsCheck and setIsCheck are the only methods that touch it.
     */
    private boolean isCheck;

    public int getIsThreshold() {
        return isThreshold;
    }
    public String getActivityEndDate() {
        return activityEndDate;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getFaceAmount() {
        return faceAmount;
    }

    public void setFaceAmount(double faceAmount) {
        this.faceAmount = faceAmount;
    }

    /**
     * Each date has its '-' characters turned into '.' before the joining '-' is appended, so the
     * separator survives the replacement. For a start of "a-b" and an end of "c-d" the result is
     * "a.b-c.d"; a null date becomes empty, so two null dates give "-".
     */
    public String getStartEndDate(){
        StringBuilder builder = new StringBuilder();
        return builder.append(startDate == null ? "" : startDate.replace("-", ".")).append("-")
                .append(endDate == null ? "" : endDate.replace("-", ".")).toString();
    }

    public int getGrantNum() {
        return grantNum;
    }

    public void setGrantNum(int grantNum) {
        this.grantNum = grantNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public double getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(double usedAmount) {
        this.usedAmount = usedAmount;
    }

    public int getUsedType() {
        return usedType;
    }

    public void setUsedType(int usedType) {
        this.usedType = usedType;
    }
}
