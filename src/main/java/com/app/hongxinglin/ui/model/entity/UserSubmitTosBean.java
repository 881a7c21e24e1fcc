/*
 * Holds one exam submission: the exam id, the choice answers as one string, and the fill-in
 * answers as a list.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import k.b.a.h.r0.a;

public class UserSubmitTosBean implements Serializable {
    private int examId;
    private String answerList; //选择题

    @a
    private List<String> fillBlankAnswer;

    public String getAnswerList() {
        return answerList;
    }

    public int getExamId() {
        return examId;
    }

    /**
     * When the field is null, this creates and stores an empty ArrayList, so callers can add
     * answers straight to the returned list. After setFillBlankAnswer(null), the next call makes a
     * fresh empty list.
     */
    public List<String> getFillBlankAnswer() {
        if (null == fillBlankAnswer) fillBlankAnswer = new ArrayList<>();
        return fillBlankAnswer;
    }

    public void setAnswerList(String answerList) {
        this.answerList = answerList;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setFillBlankAnswer(List<String> fillBlankAnswer) {
        this.fillBlankAnswer = fillBlankAnswer;
    }
}
