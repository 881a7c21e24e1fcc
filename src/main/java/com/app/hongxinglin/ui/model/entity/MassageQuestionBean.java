/*
 * Holds one question's answer data as a mutable object: strings for the answer name, value,
 * parameter, result, type and default, identifiers, a picture path, two boolean flags, a list of
 * MassageOptionsBean, a single MassageOptionsBean and a list of MassageSelectBean. Every accessor
 * reads or overwrites its field directly, with no checks, copies or derived values. Reference
 * fields start null and both booleans start false.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class structure; adding, removing or retyping a field changes it and older serialized objects
 * stop deserializing.
 */
public class MassageQuestionBean implements Serializable {
    private boolean isCheck;

    private String answerDefault;
    private String answerName;
    private String answerNameValue;
    private String answerParam;
    private String answerResult;
    private String answerType;
    private String checkId;
    private String id;
    /**
     * isPic is a String, not a boolean, and is stored as given; nothing here interprets its
     * content.
     */
    private String isPic;
    private boolean isNotPicCheckQuestion;
    private String picPath;
    private String questionId;


    private List<MassageOptionsBean> optionsVoList;
    /**
     * Holds one MassageOptionsBean object, not a list, and the getter returns that same object.
     */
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
     * No setter exists for this list, so code outside the class can read it but not assign it; it
     * returns null until the field is set within the class.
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

    /**
     * The bean property is check (isCheck/setCheck) while the field keeps the is prefix; the other
     * flag's getter is isIsNotPicCheckQuestion.
     */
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
