/*
 * Groups the values of one MedicalAddFuzhenParams request as plain mutable properties. Each
 * private field has one getter and one setter that read or overwrite it directly, with no
 * validation, defaults or derived values. Nothing in the class orders its calls: any setter may
 * run at any time, and the last write wins.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class MedicalAddFuzhenParams {

    private String appliedTechnology;
    private String appliedTechnologyCode;
    private String createTime;
    private int createUserId;
    private String diagnosisEffect;
    private String dialecticalTreatment;
    /**
     * id, createUserId and isDelete are primitive ints, so an unset one reads as 0 rather than
     * null, and 0 cannot be told apart from an explicitly set 0.
     */
    private int id;
    private int isDelete;
    /**
     * patientId is a String here, while MedicalCommitParams and MedicalHistoryBean type patientId
     * as int, so a value moved between them needs conversion.
     */
    private String patientId;
    private String rtTime;
    private String specificOperation;
    /**
     * fzPlan and treatmentReport start null, not empty, so readers must check for null before
     * iterating.
     */
    private List<String> fzPlan;
    private List<String> treatmentReport;

    public String getAppliedTechnology() {
        return appliedTechnology;
    }

    public String getAppliedTechnologyCode() {
        return appliedTechnologyCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getDiagnosisEffect() {
        return diagnosisEffect;
    }

    public String getDialecticalTreatment() {
        return dialecticalTreatment;
    }

    public List<String> getFzPlan() {
        return fzPlan;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getRtTime() {
        return rtTime;
    }

    public String getSpecificOperation() {
        return specificOperation;
    }

    public List<String> getTreatmentReport() {
        return treatmentReport;
    }

    public void setAppliedTechnology(String appliedTechnology) {
        this.appliedTechnology = appliedTechnology;
    }

    public void setAppliedTechnologyCode(String appliedTechnologyCode) {
        this.appliedTechnologyCode = appliedTechnologyCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setDiagnosisEffect(String diagnosisEffect) {
        this.diagnosisEffect = diagnosisEffect;
    }

    public void setDialecticalTreatment(String dialecticalTreatment) {
        this.dialecticalTreatment = dialecticalTreatment;
    }

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to that
     * list show through getFzPlan, and the other way round.
     */
    public void setFzPlan(List<String> fzPlan) {
        this.fzPlan = fzPlan;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setRtTime(String rtTime) {
        this.rtTime = rtTime;
    }

    public void setSpecificOperation(String specificOperation) {
        this.specificOperation = specificOperation;
    }

    public void setTreatmentReport(List<String> treatmentReport) {
        this.treatmentReport = treatmentReport;
    }
}
