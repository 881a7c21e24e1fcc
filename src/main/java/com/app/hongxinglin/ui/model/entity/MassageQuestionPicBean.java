/*
 * Another mutable holder with the same question-answer fields as the other two question beans in
 * this package; only the order of its field declarations differs, which does not change the
 * accessors. Getters return fields as stored, setters overwrite them unconditionally, and null or
 * empty strings are accepted.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no explicit serialVersionUID, so the runtime derives one from the field set;
 * adding or removing a field changes it, and list fields are serialized together with their
 * contents.
 */
public class MassageQuestionPicBean implements Serializable {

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
    private String picPath;
    private String questionId;
    /**
     * Declared after questionId here, unlike in the sibling beans; read through
     * isIsNotPicCheckQuestion and written through setIsNotPicCheckQuestion, and it defaults to
     * false.
     */
    private boolean isNotPicCheckQuestion;

    private List<MassageOptionsBean> optionsVoList;
    private MassageOptionsBean selectOptionList;
    /**
     * Has a getter but no setter, so it stays null until something assigns the field directly.
     */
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

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getOptionsVoList.
     */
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

    /**
     * Writes the isCheck field; the parameter name check matches the property name implied by
     * isCheck().
     */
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
