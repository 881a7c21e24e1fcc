/*
 * Collects an exam submission: currCode, examId, start and end times, spendTime and a list of
 * ExamCommitUserSubmit entries. The list is created on demand, so callers fill it through its
 * getter.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：提交考试试卷
 */
public class ExamCommitParams implements Serializable
{
    private String currCode;
    private long examEndTime;
    private int examId;
    private long examStartTime;
    private int spendTime;
    private UserInfoBean user;
    private List<ExamCommitUserSubmit> userSubmitTos;

    public String getCurrCode() {
        return currCode;
    }

    public int getExamId() {
        return examId;
    }

    /**
     * Never returns null. The first call on a fresh object stores a new empty ArrayList, and every
     * later call returns that same list, so entries added through it stay in the object.
     */
    public List<ExamCommitUserSubmit> getUserSubmitTos() {
        if(userSubmitTos == null)
        {
            userSubmitTos = new ArrayList<>();
        }
        return userSubmitTos;
    }

    public void setCurrCode(String currCode) {
        this.currCode = currCode;
    }

    public void setExamEndTime(long examEndTime) {
        this.examEndTime = examEndTime;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamStartTime(long examStartTime) {
        this.examStartTime = examStartTime;
    }

    public void setSpendTime(int spendTime) {
        this.spendTime = spendTime;
    }
}
