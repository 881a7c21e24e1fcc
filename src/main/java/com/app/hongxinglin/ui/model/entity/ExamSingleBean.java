/*
 * Holds one exam question record together with the learner's in-progress state: the identifying
 * and scoring numbers, the text, media and answer strings, the list of option beans, and two extra
 * fields, userAnswer and isPlay. Every field is private and reached only through a matching getter
 * and setter that store or return the value as is, with no checks or conversions. Because the
 * class is Serializable, an instance can be passed whole between components, as long as the list
 * it holds and each option in it can be serialized too.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this class needs the concrete list type held in examSubjectOptionsList to
 * be serializable; the element type ExamSubjectOptionsListBean already implements Serializable, so
 * the elements themselves do not block it.
 */
public class ExamSingleBean implements Serializable {

    /**
     * Numeric fields start at 0 until set, so a freshly built bean looks the same as one whose
     * values were explicitly set to 0.
     */
    private int createId;
    /**
     * String fields, including the media, answer and analysis strings below, start as null until
     * set, so code reading them has to handle null.
     */
    private String createTime;
    private int examId;
    private int id;
    private int isDelete;
    private int isTrue;
    private int position;
    private String subjectInfo;
    private int subjectTypes;
    private String subjectVideo;
    private String subjectImg;
    private String subjectAnswer;
    private String subjectAudio;
    private int subjectFraction;
    private String subjectAnalysis;
    private int setUpFraction;
    private int sort;
    private int tiKuId;
    private int typesId;

    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list are seen through this bean and by anyone else holding it; it is null until set.
     */
    private List<ExamSubjectOptionsListBean> examSubjectOptionsList;
    /**
     * This class never compares userAnswer with subjectAnswer; the two are plain strings stored
     * independently of each other.
     */
    private String userAnswer;
    /**
     * Starts false; the accessors isPlay() and setPlay() give the JavaBeans property name play,
     * not isPlay, which matters to any tool that maps properties by accessor name.
     */
    private boolean isPlay;
    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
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

    public int getIsTrue() {
        return isTrue;
    }

    public void setIsTrue(int isTrue) {
        this.isTrue = isTrue;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSetUpFraction() {
        return setUpFraction;
    }

    public void setSetUpFraction(int setUpFraction) {
        this.setUpFraction = setUpFraction;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSubjectAnalysis() {
        return subjectAnalysis;
    }

    public void setSubjectAnalysis(String subjectAnalysis) {
        this.subjectAnalysis = subjectAnalysis;
    }

    public String getSubjectAnswer() {
        return subjectAnswer;
    }

    public void setSubjectAnswer(String subjectAnswer) {
        this.subjectAnswer = subjectAnswer;
    }

    public String getSubjectAudio() {
        return subjectAudio;
    }

    public void setSubjectAudio(String subjectAudio) {
        this.subjectAudio = subjectAudio;
    }

    public int getSubjectFraction() {
        return subjectFraction;
    }

    public void setSubjectFraction(int subjectFraction) {
        this.subjectFraction = subjectFraction;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public String getSubjectInfo() {
        return subjectInfo;
    }

    public void setSubjectInfo(String subjectInfo) {
        this.subjectInfo = subjectInfo;
    }

    public int getSubjectTypes() {
        return subjectTypes;
    }

    public void setSubjectTypes(int subjectTypes) {
        this.subjectTypes = subjectTypes;
    }

    public String getSubjectVideo() {
        return subjectVideo;
    }

    public void setSubjectVideo(String subjectVideo) {
        this.subjectVideo = subjectVideo;
    }

    public int getTiKuId() {
        return tiKuId;
    }

    public void setTiKuId(int tiKuId) {
        this.tiKuId = tiKuId;
    }

    public int getTypesId() {
        return typesId;
    }

    public void setTypesId(int typesId) {
        this.typesId = typesId;
    }

    public List<ExamSubjectOptionsListBean> getExamSubjectOptionsList() {
        return examSubjectOptionsList;
    }

    public void setExamSubjectOptionsList(List<ExamSubjectOptionsListBean> examSubjectOptionsList) {
        this.examSubjectOptionsList = examSubjectOptionsList;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
