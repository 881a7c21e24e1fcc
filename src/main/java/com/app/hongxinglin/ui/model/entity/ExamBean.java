/*
 * Holds one exam question with its text, media, score values, answers, a last-question marker and
 * its option list, through getters and setters that store and return values unchanged.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class ExamBean implements Serializable {

    /**
     * answer, subjectAnswer and userAnswer are three independent strings; nothing here compares
     * them or derives one from another.
     */
    private String answer;
    private int createId;
    private String createTime;
    private int examId;
    private int id;
    private int isDelete;
    /**
     * isTrue is an int with no range check and is not computed from the answer fields, so readers
     * decide which values mean a correct result.
     */
    private int isTrue;
    /**
     * The field is named isLast but its accessors are isLast() and setLast(boolean), so
     * JavaBeans-style tools see a property named last, while tools that read fields directly see
     * isLast.
     */
    private boolean isLast;
    /**
     * setUpFraction and subjectFraction are separate ints with no link between them; neither is
     * checked or derived from the other.
     */
    private int setUpFraction;
    /**
     * sort is stored as given and no list ordering happens in this class.
     */
    private int sort;
    private String subjectAnalysis;
    private String subjectAnswer;
    /**
     * Media fields are plain strings stored as given; an unset one is null, not empty.
     */
    private String subjectAudio;
    private int subjectFraction;
    private String subjectImg;
    private String subjectInfo;
    private int subjectTypes;
    private String subjectVideo;
    private int tiKuId;
    private int typesId;
    private String userAnswer;
    /**
     * The option list is null until setExamSubjectOptionsList is called, and then holds the
     * caller's own list object, so edits on either side are shared.
     */
    private List<ExamSubjectOptionsListBean> examSubjectOptionsList;

    /**
     * Returns false until setLast(true) is called, because a boolean field defaults to false.
     */
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public String getAnswer() {
        return answer;
    }

    public int getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getExamId() {
        return examId;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsTrue() {
        return isTrue;
    }

    public int getSetUpFraction() {
        return setUpFraction;
    }

    public int getSort() {
        return sort;
    }

    public String getSubjectAnalysis() {
        return subjectAnalysis;
    }

    public String getSubjectAnswer() {
        return subjectAnswer;
    }

    public String getSubjectAudio() {
        return subjectAudio;
    }

    public int getSubjectFraction() {
        return subjectFraction;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public String getSubjectInfo() {
        return subjectInfo;
    }

    public int getSubjectTypes() {
        return subjectTypes;
    }

    public String getSubjectVideo() {
        return subjectVideo;
    }

    public int getTiKuId() {
        return tiKuId;
    }

    public int getTypesId() {
        return typesId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsTrue(int isTrue) {
        this.isTrue = isTrue;
    }

    public void setSetUpFraction(int setUpFraction) {
        this.setUpFraction = setUpFraction;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubjectAnalysis(String subjectAnalysis) {
        this.subjectAnalysis = subjectAnalysis;
    }

    public void setSubjectAnswer(String subjectAnswer) {
        this.subjectAnswer = subjectAnswer;
    }

    public void setSubjectAudio(String subjectAudio) {
        this.subjectAudio = subjectAudio;
    }

    public void setSubjectFraction(int subjectFraction) {
        this.subjectFraction = subjectFraction;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public void setSubjectInfo(String subjectInfo) {
        this.subjectInfo = subjectInfo;
    }

    public void setSubjectTypes(int subjectTypes) {
        this.subjectTypes = subjectTypes;
    }

    public void setSubjectVideo(String subjectVideo) {
        this.subjectVideo = subjectVideo;
    }

    public void setTiKuId(int tiKuId) {
        this.tiKuId = tiKuId;
    }

    public void setTypesId(int typesId) {
        this.typesId = typesId;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public List<ExamSubjectOptionsListBean> getExamSubjectOptionsList() {
        return examSubjectOptionsList;
    }

    public void setExamSubjectOptionsList(List<ExamSubjectOptionsListBean> examSubjectOptionsList) {
        this.examSubjectOptionsList = examSubjectOptionsList;
    }
}
