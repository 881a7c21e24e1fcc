/*
 * Serializable holder for the status of one live session, filled field by field and read through
 * getters. Only some fields have setters; others, such as reviewToken, sign, status and validDate,
 * can only be read here. The start time is held twice, as a Date and as a String, in two fields
 * whose names differ only in case.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.Date;

public class LiveInfoStatusBean implements Serializable {

    /**
     * Int flags and statuses read as 0 when never set; the class gives no meaning to any value.
     */
    private int isReview;
    private String reviewToken;
    private int reviewStatus;
    private int isShow;
    private String contentCode;
    private String validDate;
    private String sign;
    private int puid;
    private int status;
    private int isJoinLive;
    private int signUpStatus;
    private int validStatus;
    private String videoId;
    private String liveId;
    private String bjySite;
    private String contentName;
    private String nickName;
    private String headUrl;
    private int showStatus;
    private String reason;
    private int curriculumCategory;
    private String curriculumCode;
    /**
     * Date form of the start time, read through getLiveStartTimeD and written by the
     * setLiveStartTime(Date) overload.
     */
    private Date liveStartTime;
    private int isPermanent;
    private int liveType;
    //直播开始时间
    private String LiveStartTime;

    public String getBjySite() {
        return bjySite;
    }

    public String getContentCode() {
        return contentCode;
    }

    public String getContentName() {
        return contentName;
    }

    public int getCurriculumCategory() {
        return curriculumCategory;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getIsJoinLive() {
        return isJoinLive;
    }

    public int getIsPermanent() {
        return isPermanent;
    }

    public int getIsReview() {
        return isReview;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * Returns the String field, not the Date one.
     */
    public String getLiveStartTime() {
        return LiveStartTime;
    }
    public Date getLiveStartTimeD() {
        return liveStartTime;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPuid() {

        return puid;
    }

    /**
     * The field is a String but is returned typed as Object, so callers need a cast to use it as
     * text.
     */
    public Object getReason() {
        return reason;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public String getReviewToken() {
        return reviewToken;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getSign() {
        return sign;
    }

    public int getSignUpStatus() {
        return signUpStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getValidDate() {
        return validDate;
    }

    public int getValidStatus() {
        return validStatus;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setBjySite(String bjySite) {
        this.bjySite = bjySite;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setCurriculumCategory(int curriculumCategory) {
        this.curriculumCategory = curriculumCategory;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsJoinLive(int isJoinLive) {
        this.isJoinLive = isJoinLive;
    }

    public void setIsReview(int isReview) {
        this.isReview = isReview;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * The parameter name matches the Date field, but this assigns the capitalised String field.
     */
    public void setLiveStartTime(String liveStartTime) {
        LiveStartTime = liveStartTime;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPuid(int puid) {
        this.puid = puid;
    }

    public void setSignUpStatus(int signUpStatus) {
        this.signUpStatus = signUpStatus;
    }

    /**
     * Java picks this overload when the argument's static type is Date; a bare null argument would
     * be ambiguous between the two setters and fail to compile.
     */
    public void setLiveStartTime(Date liveStartTime) {
        this.liveStartTime = liveStartTime;
    }
}
