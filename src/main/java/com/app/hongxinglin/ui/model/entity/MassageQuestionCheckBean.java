/*
 * Carries the same question-answer fields and accessors as MassageQuestionBean and
 * MassageQuestionPicBean, field for field, but shares no supertype with them, so converting
 * between them means copying each field through the getters and setters. All accessors store and
 * return values directly without validation or copying; reference fields default to null and the
 * two booleans to false.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes optionsVoList, selectOptionList and
 * messageSelectBeanList, so it succeeds only if those objects and their elements are serializable;
 * with no declared serialVersionUID, changing the field set breaks reading older streams.
 */
public class MassageQuestionCheckBean implements Serializable {
    private boolean isCheck;


    private String answerDefault;
    private String answerName;
    private String answerNameValue;
    private String answerParam;
    private String answerResult;
    private String answerType;
    private String checkId;
    private String id;
    private String isPic;
    private boolean isNotPicCheckQuestion;
    private String picPath;
    private String questionId;


    /**
     * getOptionsVoList hands back this exact list, so edits a caller makes to it show up in the
     * bean.
     */
    private List<MassageOptionsBean> optionsVoList;
    private MassageOptionsBean selectOptionList;
    private List<MassageSelectBean> messageSelectBeanList;

    public String getAnswerDefault() {
        return answerDefault;
    }

    public String getAnswerName() {
        return answerName;
    }

    public String getAnswerNameValue() {
        return answerNameValue;
    }

    public String getAnswerParam() {
        return answerParam;
    }

    public String getAnswerResult() {
        return answerResult;
    }

    public String getAnswerType() {
        return answerType;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getId() {
        return id;
    }

    public String getIsPic() {
        return isPic;
    }

    /**
     * Has no matching setter; returns null unless the field is assigned within this class.
     */
    public List<MassageSelectBean> getMessageSelectBeanList() {
        return messageSelectBeanList;
    }

    public List<MassageOptionsBean> getOptionsVoList() {
        return optionsVoList;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setAnswerDefault(String answerDefault) {
        this.answerDefault = answerDefault;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public void setAnswerNameValue(String answerNameValue) {
        this.answerNameValue = answerNameValue;
    }

    public void setAnswerParam(String answerParam) {
        this.answerParam = answerParam;
    }

    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores isPic verbatim; the boolean isNotPicCheckQuestion is a separate field and is not
     * updated from it.
     */
    public void setIsPic(String isPic) {
        this.isPic = isPic;
    }

    public void setOptionsVoList(List<MassageOptionsBean> optionsVoList) {
        this.optionsVoList = optionsVoList;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public MassageOptionsBean getSelectOptionList() {
        return selectOptionList;
    }

    public void setSelectOptionList(MassageOptionsBean selectOptionList) {
        this.selectOptionList = selectOptionList;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isIsNotPicCheckQuestion() {
        return isNotPicCheckQuestion;
    }

    public void setIsNotPicCheckQuestion(boolean isNotPicCheckQuestion) {
        this.isNotPicCheckQuestion = isNotPicCheckQuestion;
    }
}
