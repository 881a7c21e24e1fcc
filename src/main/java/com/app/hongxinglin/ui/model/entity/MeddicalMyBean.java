/*
 * Holds one record's profile and consultation fields: patient name, age as both an int and a
 * string, sex, occupation, histories, disease names, department, dates and counters, plus a head
 * image path. Every accessor is a plain read or overwrite with no validation, conversion or link
 * between fields. Unlike the question beans it does not implement Serializable, so it cannot go
 * through Java serialization as it stands.
 */
package com.app.hongxinglin.ui.model.entity;

public class MeddicalMyBean {

    /**
     * age and ageString are independent: setting one leaves the other unchanged, so code that
     * needs both to agree must set both.
     */
    private int age;
    private String ageString;
    private String commentPoint;
    private String complaint;
    /**
     * Dates and times are kept as strings exactly as supplied; nothing here parses or checks their
     * format, so comparing them as strings is only textual.
     */
    private String consultationDate;
    private String createTime;
    private String currCode;
    private String currName;
    private String department;
    private String diseaseName;
    private String familyHistory;
    /**
     * Count-like int fields default to 0 on a fresh object, so 0 cannot be told apart from a value
     * that was never set.
     */
    private int giveUpNumber;
    private int haveGive;
    private int id;
    private String mcHistory;
    private String medicalName;
    /**
     * mhStatus is an int stored verbatim; no values are defined or checked here.
     */
    private int mhStatus;
    private String nickName;
    private String occupation;
    private String patientName;
    private String personalHistory;
    private int plNumber;
    private String sex;
    private String title;
    private int userId;
    private String wmDiseaseName;

    /**
     * headImg is declared apart from the other fields, with its accessors placed first in the
     * class, but it behaves like the rest.
     */
    private String headImg;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getAge() {
        return age;
    }

    public String getAgeString() {
        return ageString;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrCode() {
        return currCode;
    }

    public String getCurrName() {
        return currName;
    }

    public String getDepartment() {
        return department;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    /**
     * int getters such as this one never return null; unset values read as 0.
     */
    public int getGiveUpNumber() {
        return giveUpNumber;
    }

    public int getHaveGive() {
        return haveGive;
    }

    public int getId() {
        return id;
    }

    public String getMcHistory() {
        return mcHistory;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public int getMhStatus() {
        return mhStatus;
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

    public String getPersonalHistory() {
        return personalHistory;
    }

    public int getPlNumber() {
        return plNumber;
    }

    public String getSex() {
        return sex;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getWmDiseaseName() {
        return wmDiseaseName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeString(String ageString) {
        this.ageString = ageString;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrCode(String currCode) {
        this.currCode = currCode;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public void setGiveUpNumber(int giveUpNumber) {
        this.giveUpNumber = giveUpNumber;
    }

    public void setHaveGive(int haveGive) {
        this.haveGive = haveGive;
    }

    /**
     * setId accepts any int, including 0 and negatives; no uniqueness or range rule is kept here.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMcHistory(String mcHistory) {
        this.mcHistory = mcHistory;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }

    public void setMhStatus(int mhStatus) {
        this.mhStatus = mhStatus;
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

    public void setPersonalHistory(String personalHistory) {
        this.personalHistory = personalHistory;
    }

    public void setPlNumber(int plNumber) {
        this.plNumber = plNumber;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The class defines no equals or hashCode, so two instances with identical fields are still
     * different keys in a HashMap or HashSet.
     */
    public void setWmDiseaseName(String wmDiseaseName) {
        this.wmDiseaseName = wmDiseaseName;
    }
}
