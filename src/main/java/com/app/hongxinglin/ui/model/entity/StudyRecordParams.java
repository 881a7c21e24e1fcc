/*
 * Carries one playback study record as private fields behind getters and setters, each storing or
 * returning its value unchanged.
 */
package com.app.hongxinglin.ui.model.entity;

public class StudyRecordParams {
    private String curriculumCode; //课程编码
    private String contentCode;// 内容编码
    /**
     * Counted in whole seconds as an int; it reads 0 when unset, and nothing here rejects negative
     * values.
     */
    private int lastPlaySecond; //最后一次播放时长（单位秒）
    /**
     * Named currName here, while StudyRecordData calls the matching field curriculumName, so
     * copying between the two by property name will not carry this value across.
     */
    private String currName;//需要跟换的课程
    private String startDate;//首次播放时间
    private String endDate;//结束播放的时间

    public String getContentCode() {
        return contentCode;
    }

    public String getCurrName() {
        return currName;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getLastPlaySecond() {
        return lastPlaySecond;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLastPlaySecond(int lastPlaySecond) {
        this.lastPlaySecond = lastPlaySecond;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
