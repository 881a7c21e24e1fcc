/*
 * Pairs an ExamInfoBean, held as examInfo, with an ExamResultInfoBean, held as examStudySubmit.
 * Either one reads null until its setter is called.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 文件描述：考试入口
 */
public class ExamIntroduceBean implements Serializable
{
    private ExamInfoBean examInfo;
    private ExamResultInfoBean examStudySubmit;

    public ExamInfoBean getExamInfo() {
        return examInfo;
    }

    public ExamResultInfoBean getExamStudySubmit() {
        return examStudySubmit;
    }

    public void setExamInfo(ExamInfoBean examInfo) {
        this.examInfo = examInfo;
    }

    public void setExamStudySubmit(ExamResultInfoBean examStudySubmit) {
        this.examStudySubmit = examStudySubmit;
    }
}
