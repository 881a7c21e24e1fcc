/*
 * Read-only holder pairing a column level's name with its course list; there are no setters, so
 * callers only read what was filled in.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A level of a column with its courses.
 */
public class RecommendCurriculumBean implements Serializable {
    private String levelName;
    private List<CurriculumInfosBean> curriculumInfoList;

    public String getLevelName() {
        return levelName;
    }

    public List<CurriculumInfosBean> getCurriculumInfoList() {
        return curriculumInfoList;
    }
}
