/*
 * Holds one course record with its name, code, cover, default content, enrolment window and status
 * values. Most fields have getters and some have setters; showStatus is the only one given a
 * fallback.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClassRecorderBean implements Serializable {
    private int curriculumCategory;
    private String curriculumCode;
    private String curriculumCover;
    private String curriculumIntroduce;
    private String curriculumName;
    private CurriculumContentsBean defaultContent;
    private String enrollEndDate;
    private String enrollStartDate;
    private int isSign;
    /**
     * Boxed Integer, so a missing value stays null instead of becoming 0.
     */
    private Integer showStatus;
    private int studyStatus;

    public int getCurriculumCategory() {
        return curriculumCategory;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getCurriculumCover() {
        return curriculumCover;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public CurriculumContentsBean getDefaultContent() {
        return defaultContent;
    }

    public String getEnrollEndDate() {
        return enrollEndDate;
    }

    public String getEnrollStartDate() {
        return enrollStartDate;
    }

    /**
     * Maps a null showStatus to 4: an unset field returns 4, while a stored 2 returns 2. Unboxing
     * a null directly would throw NullPointerException.
     */
    public int getShowStatus() {
        return showStatus == null ? 4 : showStatus;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setCurriculumCategory(int curriculumCategory) {
        this.curriculumCategory = curriculumCategory;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setCurriculumCover(String curriculumCover) {
        this.curriculumCover = curriculumCover;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }
}
