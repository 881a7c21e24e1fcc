/*
 * Gathers the values of one record submission as public fields with no accessors, so any code can
 * read or replace them directly.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class MedicalCommitParams implements Serializable {
    public String chineseMedicine;
    public String westernMedicine;
    public String personalHistory;          //个人史
    public String familyHistory;            //家族史
    public String[] wsReportImg;
    public String[] illnessReportImg;
    public String[] treatmentPlan;          //治疗方案
    public String[] treatmentEffect;
    public String illnessReport;
    public String cmDiagnosisReport;
    public String wmDiseaseName;
    public String complaint;                //主诉
    public String illnessHistory;           //发病史
    public String consultationDate;         //就诊日期
    public String mcHistory;
    public int typesId;                     //课程id
    public int patientId;
    public int appliedTechnologyCode;
    public String appliedTechnology;
    public String specificOperation;
    public String diagnosisEffect;
    /**
     * activityId is an Integer, unlike the int ids above, so it can be null to mean no value,
     * whereas typesId, patientId and appliedTechnologyCode fall back to 0.
     */
    public Integer activityId;
}
