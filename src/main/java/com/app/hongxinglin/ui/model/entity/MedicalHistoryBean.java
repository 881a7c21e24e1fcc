/*
 * Holds one full record as a mutable bean: ids and status flags are ints, texts and dates are
 * Strings, and four lists leave their element type open. Each getter returns its field and each
 * setter overwrites it, with no validation, copying or cross-field updates. Fields such as
 * activityId and activityName, or typesId and curriculumCode, can therefore disagree unless the
 * caller sets them together. Reference fields start null and int fields start at 0.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class MedicalHistoryBean {

    /**
     * id, shopId, createUserId and userId are separate ints; nothing here ties createUserId to
     * userId or checks that any id is positive, and an unset id reads as 0.
     */
    private int id;
    private int shopId;
    private int createUserId;
    private String consultationDate;
    private String complaint;
    private String illnessHistory;
    private String mcHistory;
    private String personalHistory;
    private String familyHistory;
    private String westernMedicine;
    private String chineseMedicine;
    /**
     * illnessReport is a single String, while illnessReportImg below is a list; the two are stored
     * independently of each other.
     */
    private String illnessReport;           //病例
    private String cmDiagnosisReport;
    /**
     * appliedTechnologyCode is a String here but an int in MedicalCommitParams, so moving a value
     * between the two needs parsing, which fails on non-numeric codes.
     */
    private String appliedTechnologyCode;   //实用技术课程代码
    private String specificOperation;
    private String appliedTechnology;
    private String diagnosisEffect;
    /**
     * isDelete is only stored; this class does not hide or filter anything based on its value.
     */
    private int isDelete;
    /**
     * patientId is an int here, which matches MedicalCommitParams but not MedicalAddFuzhenParams,
     * where it is a String.
     */
    private int patientId;
    private String patientName;
    private int userId;
    private String createTime;
    private String medicalName;         //医技名医
    private String headImg;
    private String nickName;
    private String currName;
    private String activityName;        //活动
    private String wmDiseaseName;
    private String renovation;
    private int typesId;
    /**
     * mhStatus defaults to 0, so a bean whose status was never set cannot be told apart from one
     * explicitly set to 0.
     */
    private int mhStatus;                   //名医推广状态:1已推广，0未推广
    private String curriculumCode;          //类型代码（诊所列表筛选）
    /**
     * medicalDate, createTime and consultationDate are three separate String dates, and none is
     * derived from another, so a view showing medicalDate shows only what was set into that field.
     */
    private String medicalDate;             //病历时间（病历列表显示时间）
    /**
     * activityId is a primitive int here, whereas MedicalCommitParams uses a nullable Integer; a
     * null there has no equivalent here and must become 0 or another value when copied across.
     */
    private int activityId;

    /**
     * The field and its accessors are spelled lllnessHistoryOtherReport, and any code or mapping
     * that refers to it must use that exact spelling.
     */
    private String lllnessHistoryOtherReport;

    /**
     * isOutShow is an int, so any value is accepted; this class gives it no meaning.
     */
    private int isOutShow;

    /**
     * The four lists are typed List<?>, so callers can read elements only as Object and must cast
     * them; the setters accept a list of any element type, and nothing checks that the elements
     * match what a reader expects.
     */
    private List<?> illnessReportImg;
    private List<?> treatmentPlan;
    private List<?> wsReportImg;
    private List<?> treatmentEffect;

    public int getIsOutShow() {
        return isOutShow;
    }

    public void setIsOutShow(int isOutShow) {
        this.isOutShow = isOutShow;
    }

    public String getLllnessHistoryOtherReport() {
        return lllnessHistoryOtherReport;
    }

    public void setLllnessHistoryOtherReport(String lllnessHistoryOtherReport) {
        this.lllnessHistoryOtherReport = lllnessHistoryOtherReport;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCurrName() {
        return currName;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getWmDiseaseName() {
        return wmDiseaseName;
    }

    public void setWmDiseaseName(String wmDiseaseName) {
        this.wmDiseaseName = wmDiseaseName;
    }

    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTypesId() {
        return typesId;
    }

    public void setTypesId(int typesId) {
        this.typesId = typesId;
    }

    public int getMhStatus() {
        return mhStatus;
    }

    public void setMhStatus(int mhStatus) {
        this.mhStatus = mhStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getConsultationDate() {
        return consultationDate;
    }

    public void setConsultationDate(String consultationDate) {
        this.consultationDate = consultationDate;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getIllnessHistory() {
        return illnessHistory;
    }

    public void setIllnessHistory(String illnessHistory) {
        this.illnessHistory = illnessHistory;
    }

    public String getMcHistory() {
        return mcHistory;
    }

    public void setMcHistory(String mcHistory) {
        this.mcHistory = mcHistory;
    }

    public String getPersonalHistory() {
        return personalHistory;
    }

    public void setPersonalHistory(String personalHistory) {
        this.personalHistory = personalHistory;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public String getWesternMedicine() {
        return westernMedicine;
    }

    public void setWesternMedicine(String westernMedicine) {
        this.westernMedicine = westernMedicine;
    }

    public String getChineseMedicine() {
        return chineseMedicine;
    }

    public void setChineseMedicine(String chineseMedicine) {
        this.chineseMedicine = chineseMedicine;
    }

    public String getIllnessReport() {
        return illnessReport;
    }

    public void setIllnessReport(String illnessReport) {
        this.illnessReport = illnessReport;
    }

    public String getCmDiagnosisReport() {
        return cmDiagnosisReport;
    }

    public void setCmDiagnosisReport(String cmDiagnosisReport) {
        this.cmDiagnosisReport = cmDiagnosisReport;
    }

    public String getAppliedTechnologyCode() {
        return appliedTechnologyCode;
    }

    public void setAppliedTechnologyCode(String appliedTechnologyCode) {
        this.appliedTechnologyCode = appliedTechnologyCode;
    }

    public String getSpecificOperation() {
        return specificOperation;
    }

    public void setSpecificOperation(String specificOperation) {
        this.specificOperation = specificOperation;
    }

    public String getAppliedTechnology() {
        return appliedTechnology;
    }

    public void setAppliedTechnology(String appliedTechnology) {
        this.appliedTechnology = appliedTechnology;
    }

    public String getDiagnosisEffect() {
        return diagnosisEffect;
    }

    public void setDiagnosisEffect(String diagnosisEffect) {
        this.diagnosisEffect = diagnosisEffect;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public String getMedicalDate() {
        return medicalDate;
    }

    public void setMedicalDate(String medicalDate) {
        this.medicalDate = medicalDate;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public List<?> getIllnessReportImg() {
        return illnessReportImg;
    }

    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list are visible here.
     */
    public void setIllnessReportImg(List<?> illnessReportImg) {
        this.illnessReportImg = illnessReportImg;
    }

    public List<?> getTreatmentPlan() {
        return treatmentPlan;
    }

    /**
     * treatmentPlan is held here as an untyped list, whereas MedicalCommitParams carries
     * treatmentPlan as a String array, so the caller must convert between them.
     */
    public void setTreatmentPlan(List<?> treatmentPlan) {
        this.treatmentPlan = treatmentPlan;
    }

    public List<?> getWsReportImg() {
        return wsReportImg;
    }

    public void setWsReportImg(List<?> wsReportImg) {
        this.wsReportImg = wsReportImg;
    }

    public List<?> getTreatmentEffect() {
        return treatmentEffect;
    }

    public void setTreatmentEffect(List<?> treatmentEffect) {
        this.treatmentEffect = treatmentEffect;
    }
}
