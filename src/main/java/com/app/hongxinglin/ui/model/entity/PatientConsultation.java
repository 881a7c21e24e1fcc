/*
 * Mutable record of one consultation entry for a patient: applied technology with its code,
 * diagnosis effect, specific operation, dialectical treatment, an rtTime, a position, creator id
 * and time, patientId, an isDelete flag, and two string lists, treatmentReport and fzPlan. Every
 * field has a getter and setter that store values unchecked.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class PatientConsultation {

    private int id;
    /**
     * The code and the technology text are stored separately; setting one never updates the other.
     */
    private String appliedTechnologyCode;
    private String appliedTechnology;
    private String diagnosisEffect;
    private String specificOperation;
    private String dialecticalTreatment;
    /**
     * rtTime and createTime are plain Strings, so no date format is parsed or checked here.
     */
    private String rtTime;
    /**
     * position is an int defaulting to 0, so an unset position cannot be told apart from a stored
     * 0.
     */
    private int position;
    private String createTime;
    private int createUserId;
    /**
     * patientId is a String while id and createUserId are ints; the class makes no link between
     * them.
     */
    private String patientId;
    private int isDelete;

    /**
     * Both lists start null, not empty, until a setter runs, and are stored and returned by
     * reference, so callers must handle null and edits to a shared list show up here.
     */
    private List<String> treatmentReport;
    private List<String> fzPlan;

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

    public int getPosition() {
        return position;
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

    public void setPosition(int position) {
        this.position = position;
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
