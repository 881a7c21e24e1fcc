/*
 * Holds one entry with a name, explanation text, an image address, codes, a sort order and
 * timestamps, and the list of GongYiTypesBean entries under it. Each private field has a getter
 * and setter that store and return values unchanged, so the bean does no validation or ordering of
 * its own.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class GongYiBean {

    private String createTime;
    private String detailedExplain;
    private int id;
    private String imgUrl;
    private int isDelete;
    /**
     * sort is an int, so ordering by it puts 2 before 10, unlike the String sort fields in the
     * IssueMail beans, where "10" sorts before "2" as text.
     */
    private int sort;
    private String studyCode;
    private String studyExplain;
    private String studyName;
    private String tooleCode;
    private String updateTime;
    /**
     * setDetailTypes keeps the given list reference rather than copying it, so the caller and this
     * bean share the same list; it is null until set.
     */
    private List<GongYiTypesBean> detailTypes;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetailedExplain() {
        return detailedExplain;
    }

    public void setDetailedExplain(String detailedExplain) {
        this.detailedExplain = detailedExplain;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public String getStudyExplain() {
        return studyExplain;
    }

    public void setStudyExplain(String studyExplain) {
        this.studyExplain = studyExplain;
    }

    public String getStudyName() {
        return studyName;
    }

    public void setStudyName(String studyName) {
        this.studyName = studyName;
    }

    public String getTooleCode() {
        return tooleCode;
    }

    public void setTooleCode(String tooleCode) {
        this.tooleCode = tooleCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<GongYiTypesBean> getDetailTypes() {
        return detailTypes;
    }

    public void setDetailTypes(List<GongYiTypesBean> detailTypes) {
        this.detailTypes = detailTypes;
    }

}
