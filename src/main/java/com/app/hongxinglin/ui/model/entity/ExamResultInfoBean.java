/*
 * Holds one exam result as sixteen private fields, each with a plain getter and setter;
 * ExamIntroduceBean carries an instance as examStudySubmit. The field set matches ExamRankBean
 * exactly, yet the two classes are unrelated types, so a result cannot be used as a rank entry
 * without copying.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 文件描述：考试结果信息
 */
public class ExamResultInfoBean implements Serializable
{
    /**
     * createDate and examUseTime are raw Strings, and nothing here parses them.
     */
    private String createDate;
    private String currCode;
    /**
     * examFraction is an int stored as given. It is not recomputed from rightNumber or failNumber,
     * so the three can disagree.
     */
    private int examFraction;
    private int examId;
    private String examUseTime;
    private int failNumber;
    private String headImg;
    private int id;
    /**
     * isDelete is an int flag with no range check, and nothing in this class filters on it.
     */
    private int isDelete;
    private String nickName;
    /**
     * paperId and examId are separate ints. Neither is checked against the other or against the
     * ids in ExamInfoBean.
     */
    private int paperId;
    private int rightNumber;
    private int sendCertificateId;
    private int sort;
    /**
     * tryNumber reads 0 when it was never set, the same as an explicit 0.
     */
    private int tryNumber;
    /**
     * userId and id are distinct ints, and this class enforces no link between them.
     */
    private int userId;

    public String getCreateDate() {
        return createDate;
    }

    public String getCurrCode() {
        return currCode;
    }

    public int getExamFraction() {
        return examFraction;
    }

    public int getExamId() {
        return examId;
    }

    public String getExamUseTime() {
        return examUseTime;
    }

    public int getFailNumber() {
        return failNumber;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getRightNumber() {
        return rightNumber;
    }

    public int getSendCertificateId() {
        return sendCertificateId;
    }

    public int getSort() {
        return sort;
    }

    public int getTryNumber() {
        return tryNumber;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrCode(String currCode) {
        this.currCode = currCode;
    }

    public void setExamFraction(int examFraction) {
        this.examFraction = examFraction;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamUseTime(String examUseTime) {
        this.examUseTime = examUseTime;
    }

    public void setFailNumber(int failNumber) {
        this.failNumber = failNumber;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setRightNumber(int rightNumber) {
        this.rightNumber = rightNumber;
    }

    public void setSendCertificateId(int sendCertificateId) {
        this.sendCertificateId = sendCertificateId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTryNumber(int tryNumber) {
        this.tryNumber = tryNumber;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
