/*
 * Holds a course summary: category, code, cover, introduction, name, service text and a default
 * content item. Only curriculumCode has a setter, so the other fields change only through
 * reflective filling such as JSON parsing.
 */
package com.app.hongxinglin.ui.model.entity;

public class UserNearCurrInfoBean {
    private int curriculumCategory;
    private String curriculumCode;
    private String curriculumCover;
    private String curriculumIntroduce;
    private String curriculumName;
    private String curriculumService;
    /**
     * defaultContent is null unless filled, so check it before reading its fields.
     */
    private CurriculumContentsBean defaultContent;

    public int getCurriculumCategory() {
        return curriculumCategory;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getCurriculumCover() {
        return curriculumCover;
    }

    public String getCurriculumIntroduce() {
        return curriculumIntroduce;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getCurriculumService() {
        return curriculumService;
    }

    public CurriculumContentsBean getDefaultContent() {
        return defaultContent;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }
}
