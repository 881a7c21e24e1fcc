/*
 * Holds one log entry of an activity together with its author, theme, media and praise data. The
 * first block of fields, activityId through userId, has setters. The remaining fields are
 * getter-only, so only reflection such as JSON or Java deserialization can change them. No
 * accessor adds checks or defaults beyond Java's own.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class ClockDataBean implements Serializable {

    private int activityId;
    private String createDate;
    private String curriculumCode;
    private String curriculumName;
    private int id;
    private int isDelete;
    /**
     * isGive and userGiveNum are independent ints; setting one leaves the other as it was.
     */
    private int isGive;
    private int sort;
    private int status;
    private int themeId;
    private int userGiveNum;
    private int userId;
    private int commentNumber;
    private String commentPoint;
    private String headimgurl;
    /**
     * logContent and logPravideo are returned exactly as stored; the bean neither parses nor trims
     * them.
     */
    private String logContent;
    private String logPravideo;
    private String openid;
    private String punchTime;
    private String themeExplain;
    private String themeTitle;
    private String wxname;
    private String coverUrl;
    private String signs;
    private int logDetailId;

    /**
     * Unlike ClassifyDataBean.getChildren, getPraiseList has no null guard. It returns null when
     * the list was never filled, so callers must check before iterating.
     */
    private List<String> praiseList;

    public int getActivityId() {
        return activityId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsGive() {
        return isGive;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getThemeId() {
        return themeId;
    }

    public int getUserGiveNum() {
        return userGiveNum;
    }

    public int getUserId() {
        return userId;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public String getCommentPoint() {
        return commentPoint;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getLogContent() {
        return logContent;
    }

    public String getLogPravideo() {
        return logPravideo;
    }

    public String getPunchTime() {
        return punchTime;
    }

    public String getThemeExplain() {
        return themeExplain;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public String getWxname() {
        return wxname;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getSigns() {
        return signs;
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

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setUserGiveNum(int userGiveNum) {
        this.userGiveNum = userGiveNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Reads a field declared just below; declaration order has no effect in Java. Nothing in the
     * class assigns thisIsMy, so it stays false unless filled by reflection.
     */
    public boolean isThisIsMy() {
        return thisIsMy;
    }

    private boolean thisIsMy;

    public List<String> getPraiseList() {
        return praiseList;
    }

    /**
     * Returns 0 when logDetailId was never filled, since it is a primitive int.
     */
    public int getLogDetailId() {
        return logDetailId;
    }
}
