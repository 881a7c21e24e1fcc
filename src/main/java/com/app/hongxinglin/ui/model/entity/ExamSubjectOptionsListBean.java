/*
 * Holds one answer option for an exam question: its text, label, sort order, ids and media
 * strings, plus an isCheck flag. Fields are private behind getters and setters that store and
 * return values unchanged, and the class is Serializable, so it can travel inside a serialized
 * ExamSingleBean.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ExamSubjectOptionsListBean implements Serializable {

    private int createId;
    private String createTime;
    private int id;
    private int isDelete;
    private String optionInfo;
    private String optionNumber;
    private int sort;
    private String subjectAudio;
    private int subjectId;
    private String subjectOptionsImg;
    private String subjectVideo;
    /**
     * Starts false; isCheck() and setCheck() expose it under the JavaBeans property name check
     * rather than isCheck.
     */
    private boolean isCheck;
    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    /**
     * The return type is Object while the field and setter are String, so callers must cast to use
     * it as text; that cast to String cannot fail, because only strings or null can be stored.
     */
    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getOptionInfo() {
        return optionInfo;
    }

    public void setOptionInfo(String optionInfo) {
        this.optionInfo = optionInfo;
    }

    public String getOptionNumber() {
        return optionNumber;
    }

    public void setOptionNumber(String optionNumber) {
        this.optionNumber = optionNumber;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSubjectAudio() {
        return subjectAudio;
    }

    public void setSubjectAudio(String subjectAudio) {
        this.subjectAudio = subjectAudio;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectOptionsImg() {
        return subjectOptionsImg;
    }

    public String getSubjectVideo() {
        return subjectVideo;
    }

    public void setSubjectVideo(String subjectVideo) {
        this.subjectVideo = subjectVideo;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
