/*
 * Gathers one exam's fields in a single object: ids, course code and name, timing, attempt and
 * score numbers, certificate and shop fields, plus a nested CurriculumInfosBean and
 * ExamDetailsToBean. Every field has a plain getter and setter with no logic, and
 * ExamIntroduceBean pairs an instance of this class with an ExamResultInfoBean. Anything derived,
 * such as comparing examTryNumber with the nested counters, is left to callers.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 文件描述：考试
 */
public class ExamInfoBean implements Serializable
{
    /**
     * cerId and haveCertificate are independent ints, and neither is set from the other. A nonzero
     * cerId together with a haveCertificate of 0 is accepted.
     */
    private int cerId;
    private int createId;
    private String createTime;
    /**
     * currCode is a String that also appears in ExamCommitParams, ExamRankBean and
     * ExamResultInfoBean. This class does not check it against curriculumInfo.
     */
    private String currCode;
    private String currName;
    /**
     * The nested objects start null and stay null unless a setter assigns them. A chain such as
     * getExamDetailsTo().getUserTryNumber() needs a null check first.
     */
    private CurriculumInfosBean curriculumInfo;
    private int examAnswerStatus;
    private String examDescs;
    private ExamDetailsToBean examDetailsTo;
    private int examFraction;
    /**
     * examId and id are kept as separate ints, and either reads 0 when it was not set.
     */
    private int examId;
    private String examImg;
    private String examName;
    private int examScore;
    /**
     * examSurplusTime and examTimeLong are ints whose units are not fixed here. No method counts
     * either one down or compares them.
     */
    private int examSurplusTime;
    private int examTimeLong;
    private int examTryNumber;
    private int examUserNumber;
    /**
     * fabuStatus is an int with no range check, so any value from the setter is kept.
     */
    private int fabuStatus;
    /**
     * Typed Object, like ExamCertificateBean.updateDate, so it can hold any assigned value.
     * Callers must check its type before casting, unlike the String-typed createTime and
     * paperEndTime.
     */
    private Object fabuTime;
    private int haveCertificate;
    private int id;
    private int isDelete;
    /**
     * Kept as the raw String; nothing here parses it or compares it with the current time.
     */
    private String paperEndTime;
    private int shopId;
    private String shopName;
    /**
     * subjectNumber is stored as given and is not checked against any question list, since this
     * class holds none.
     */
    private int subjectNumber;

    public int getCerId() {
        return cerId;
    }

    public int getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrCode() {
        return currCode;
    }

    public String getCurrName() {
        return currName;
    }

    public CurriculumInfosBean getCurriculumInfo() {
        return curriculumInfo;
    }

    public int getExamAnswerStatus() {
        return examAnswerStatus;
    }

    public String getExamDescs() {
        return examDescs;
    }

    public ExamDetailsToBean getExamDetailsTo() {
        return examDetailsTo;
    }

    public int getExamFraction() {
        return examFraction;
    }

    public int getExamId() {
        return examId;
    }

    public String getExamImg() {
        return examImg;
    }

    public String getExamName() {
        return examName;
    }

    public int getExamScore() {
        return examScore;
    }

    public int getExamSurplusTime() {
        return examSurplusTime;
    }

    public int getExamTimeLong() {
        return examTimeLong;
    }

    public int getExamTryNumber() {
        return examTryNumber;
    }

    public int getExamUserNumber() {
        return examUserNumber;
    }

    public int getFabuStatus() {
        return fabuStatus;
    }

    public Object getFabuTime() {
        return fabuTime;
    }

    public int getHaveCertificate() {
        return haveCertificate;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getPaperEndTime() {
        return paperEndTime;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSubjectNumber() {
        return subjectNumber;
    }

    public void setCerId(int cerId) {
        this.cerId = cerId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrCode(String currCode) {
        this.currCode = currCode;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
    }

    public void setCurriculumInfo(CurriculumInfosBean curriculumInfo) {
        this.curriculumInfo = curriculumInfo;
    }

    public void setExamAnswerStatus(int examAnswerStatus) {
        this.examAnswerStatus = examAnswerStatus;
    }

    public void setExamDescs(String examDescs) {
        this.examDescs = examDescs;
    }

    public void setExamDetailsTo(ExamDetailsToBean examDetailsTo) {
        this.examDetailsTo = examDetailsTo;
    }

    public void setExamFraction(int examFraction) {
        this.examFraction = examFraction;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamImg(String examImg) {
        this.examImg = examImg;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }

    public void setExamSurplusTime(int examSurplusTime) {
        this.examSurplusTime = examSurplusTime;
    }

    public void setExamTimeLong(int examTimeLong) {
        this.examTimeLong = examTimeLong;
    }

    public void setExamTryNumber(int examTryNumber) {
        this.examTryNumber = examTryNumber;
    }

    public void setExamUserNumber(int examUserNumber) {
        this.examUserNumber = examUserNumber;
    }

    public void setFabuStatus(int fabuStatus) {
        this.fabuStatus = fabuStatus;
    }

    public void setFabuTime(Object fabuTime) {
        this.fabuTime = fabuTime;
    }

    public void setHaveCertificate(int haveCertificate) {
        this.haveCertificate = haveCertificate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setPaperEndTime(String paperEndTime) {
        this.paperEndTime = paperEndTime;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSubjectNumber(int subjectNumber) {
        this.subjectNumber = subjectNumber;
    }
}
