/*
 * Holds one entry of ExamCommitParams' submission list: answerList is a single String, examId an
 * int, and fillBlankAnswer a list of Strings.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

import k.b.a.h.r0.a;

public class ExamCommitUserSubmit implements Serializable
{
    private String answerList;
    private int examId;
    @a
    private List<String> fillBlankAnswer;

    public int getExamId() {
        return examId;
    }

    public void setAnswerList(String answerList) {
        this.answerList = answerList;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }
}
