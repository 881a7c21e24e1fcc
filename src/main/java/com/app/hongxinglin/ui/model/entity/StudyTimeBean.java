/*
 * Read-only holder for three study figures kept as strings. It has no setters and no constructor,
 * so only reflective field filling such as JSON parsing gives them values.
 */
package com.app.hongxinglin.ui.model.entity;

public class StudyTimeBean {
    private String completeCurriculum;
    private String continuousStudy;
    private String todayStudy;

    public String getCompleteCurriculum() {
        return completeCurriculum;
    }

    public String getContinuousStudy() {
        return continuousStudy;
    }

    public String getTodayStudy() {
        return todayStudy;
    }
}
