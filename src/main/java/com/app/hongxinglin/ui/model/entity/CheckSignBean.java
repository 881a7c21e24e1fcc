/*
 * Bundles a sign-check result: an int status, the names held in curLevelName and superLevelName,
 * and the related course info as a nested CurriculumInfosBean.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class CheckSignBean implements Serializable {
    private String curLevelName;
    /**
     * The nested bean is held by reference. Because this class is Serializable, serializing it
     * also serializes this field, which fails at runtime if the held object is not Serializable.
     */
    private CurriculumInfosBean curriculumInfo;
    private int status;
    private String superLevelName;

    public String getCurLevelName() {
        return curLevelName;
    }

    public CurriculumInfosBean getCurriculumInfo() {
        return curriculumInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getSuperLevelName() {
        return superLevelName;
    }

    public void setCurLevelName(String curLevelName) {
        this.curLevelName = curLevelName;
    }

    public void setCurriculumInfo(CurriculumInfosBean curriculumInfo) {
        this.curriculumInfo = curriculumInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuperLevelName(String superLevelName) {
        this.superLevelName = superLevelName;
    }
}
