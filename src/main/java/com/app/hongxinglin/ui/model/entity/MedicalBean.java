/*
 * Holds one summary record of the fields named in the class comment, as a Serializable bean whose
 * getters and setters each read or overwrite a single field with no checks and no derived values.
 * Counters and flags are ints and text and dates are Strings, so nothing here parses or validates
 * dates, sex or codes, and consumers get back exactly what was set. No state is shared across
 * fields, and no call order is required.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class shape;
 * adding, removing or retyping a field changes it and makes previously serialized instances fail
 * to deserialize.
 */
public class MedicalBean implements Serializable {

    /**
     * patientName : 患者姓名
     * sex : 性别
     * age : 年龄
     * occupation : 职业
     * complaint : 主诉
     * consultationDate : 就诊日期
     * diseaseName : 疾病名称
     * headImg : 专家头像
     * nickName : 名称
     * id : 病历id
     * currName : 机构名称
     * userId : 专家userId
     * commentPoint : 评论内容
     * title : 经验
     * department : 科室
     * plNumber : 评论人数
     * medicalName : 名医殿堂
     * currCode : 机构code
     * mhStatus : 推广状态：0未推广，1已推广
     *
     * familyHistory 家族史
     * haveGive 字段是否点过赞
     * giveUpNumber 点过赞的总数
     * wmDiseaseName 西医疾病名称
     * mcHistory 传统医学术语证名称
     * personalHistory 个人史
     */

    private int age;
    private String commentPoint;
    private String complaint;
    /**
     * consultationDate is kept as raw text with no format enforced, so ordering these values
     * compares characters, not dates; for example, "9" sorts after "10".
     */
    private String consultationDate;
    private String currCode;
    private String currName;
    private String department;
    private String diseaseName;

    /**
     * haveGive is an int, not a boolean, so it can hold values other than 0 and 1; a like count of
     * 0 and a count that was never set look the same.
     */
    private int giveUpNumber;
    private int haveGive;

    private String headImg;
    private int id;
    private String medicalName;
    private String nickName;
    private String occupation;
    private String patientName;
    /**
     * plNumber and giveUpNumber are separate counters; neither setter updates the other or rejects
     * negative values.
     */
    private int plNumber;
    private String sex;
    private String title;
    private int userId;
    /**
     * The setter accepts any int, and a never-set bean reports 0, which reads the same as the 0
     * state the class comment lists for mhStatus.
     */
    private int mhStatus;
    private String wmDiseaseName;
    private String mcHistory;

    /**
     * These two free-text history fields start null, so unlike the int fields, an absent value can
     * be told apart from an empty string.
     */
    private String familyHistory;
    private String personalHistory;

    public String getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public String getPersonalHistory() {
        return personalHistory;
    }

    public void setPersonalHistory(String personalHistory) {
        this.personalHistory = personalHistory;
    }

    public int getGiveUpNumber() {
        return giveUpNumber;
    }

    public void setGiveUpNumber(int giveUpNumber) {
        this.giveUpNumber = giveUpNumber;
    }

    public int getHaveGive() {
        return haveGive;
    }

    public void setHaveGive(int haveGive) {
        this.haveGive = haveGive;
    }

    public String getWmDiseaseName() {
        return wmDiseaseName;
    }

    public void setWmDiseaseName(String wmDiseaseName) {
        this.wmDiseaseName = wmDiseaseName;
    }

    public String getMcHistory() {
        return mcHistory;
    }

    public void setMcHistory(String mcHistory) {
        this.mcHistory = mcHistory;
    }

    public int getMhStatus() {
        return mhStatus;
    }

    public void setMhStatus(int mhStatus) {
        this.mhStatus = mhStatus;
    }

    public int getAge() {
        return age;
    }

    public String getCommentPoint() {
        return commentPoint;
    }

    public String getComplaint() {
        return complaint;
    }

    public String getConsultationDate() {
        return consultationDate;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSex() {
        return sex;
    }

    public String getCurrName() {
        return currName;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getDepartment() {
        return department;
    }

    public int getPlNumber() {
        return plNumber;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public String getCurrCode() {
        return currCode;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCommentPoint(String commentPoint) {
        this.commentPoint = commentPoint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public void setConsultationDate(String consultationDate) {
        this.consultationDate = consultationDate;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setPlNumber(int plNumber) {
        this.plNumber = plNumber;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }

    public void setCurrCode(String currCode) {
        this.currCode = currCode;
    }
}
