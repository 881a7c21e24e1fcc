/*
 * Describes one homepage recommendation entry as a serializable bean of metadata plus two child
 * lists, courses and teachers. No getter or setter changes its value, so null fields, either list
 * included, reach callers unchanged.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页各种推荐的bean 封装的条目的javabean;
 */
public class RecommendLabelBean implements Serializable {

    /**
     * Dates are kept as unparsed strings, so comparing them by time means parsing them first.
     */
    private String createDate;
    private String createUser;
    /**
     * Primitive int fields read 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int id;
    private int isDelete;
    private String jumpLink;
    private int showType;
    private int sort;
    private int source;
    private int sourceId;
    private String sourceName;
    private int sourceType;
    private String typeImg;
    private String updateDate;
    private String updateUser;
    /**
     * Stored by reference: setCurriculumInfos keeps the caller's list and getCurriculumInfos hands
     * it back, so changes made through either side show in the other. When this bean is
     * Java-serialized, a non-null list and its elements are serialized with it, so the element
     * type must be serializable too.
     */
    private List<CurriculumInfosBean> curriculumInfos;
    /**
     * Handled by reference like curriculumInfos, with the same serialization rule; it stays null
     * until setTeachers is called.
     */
    private List<TeacherBean> teachers;//属于老师的推荐


    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public List<CurriculumInfosBean> getCurriculumInfos() {
        return curriculumInfos;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public int getShowType() {
        return showType;
    }

    public int getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCurriculumInfos(List<CurriculumInfosBean> curriculumInfos) {
        this.curriculumInfos = curriculumInfos;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }


}
