/*
 * Describes one tool entry with its code, name, description, image, status, reminder text and
 * access flags, plus a course bean and a list of codes. Most fields have plain getters and setters
 * that store values unchanged. Unlike ExamSingleBean, it does not implement Serializable.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class FindBean {

    /**
     * All three booleans start false, so a bean that was never filled reads as haveRole false,
     * isJump false and isTimeOut false.
     */
    private boolean haveRole;
    private int id;
    /**
     * isJump() and setJump() map to the JavaBeans property jump, and isTimeOut() with setTimeOut()
     * to timeOut, not to the field names.
     */
    private boolean isJump;
    private boolean isTimeOut;
    private String remind;
    private String remindCode;
    private String toolCode;
    private String toolDescs;
    private String toolImg;
    private String toolName;
    /**
     * Stored as an int with no range check in the setter; any value the caller passes is kept, and
     * 0 is the value before any set.
     */
    private int toolStatus;
    private CurriculumInfosBean curriculumInfo;
    private List<String> currCodeList;

    public boolean isHaveRole() {
        return haveRole;
    }

    public void setHaveRole(boolean haveRole) {
        this.haveRole = haveRole;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isJump() {
        return isJump;
    }

    public void setJump(boolean jump) {
        isJump = jump;
    }

    public boolean isTimeOut() {
        return isTimeOut;
    }

    public void setTimeOut(boolean timeOut) {
        isTimeOut = timeOut;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getRemindCode() {
        return remindCode;
    }

    public void setRemindCode(String remindCode) {
        this.remindCode = remindCode;
    }

    public String getToolCode() {
        return toolCode;
    }

    public void setToolCode(String toolCode) {
        this.toolCode = toolCode;
    }

    public String getToolDescs() {
        return toolDescs;
    }

    public void setToolDescs(String toolDescs) {
        this.toolDescs = toolDescs;
    }

    public String getToolImg() {
        return toolImg;
    }

    public void setToolImg(String toolImg) {
        this.toolImg = toolImg;
    }

    public String getToolName() {
        return toolName;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public int getToolStatus() {
        return toolStatus;
    }

    public void setToolStatus(int toolStatus) {
        this.toolStatus = toolStatus;
    }

}
