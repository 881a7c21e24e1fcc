/*
 * Gathers a patient bean, three lists of MedicalReportBean, four count values and a tips string
 * into one report object. The four counts are stored as strings, so arithmetic on them needs
 * parsing first. The lists and counts have getters only; of all the fields, only patientInfo and
 * tips have setters.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class HealthReportBean {

    private String massageMonthNumber;
    private String massageReportNumber;
    private String medicalMonthNumber;
    private String medicalReportNumber;
    private PatientInfoBean patientInfo;
    /**
     * All three lists hold MedicalReportBean elements and start null, so code reading them has to
     * handle null before iterating.
     */
    private List<MedicalReportBean> massagePresentationReportList;
    private List<MedicalReportBean> massageSurfacesReportList;
    private List<MedicalReportBean> medicalReportList;
    private String tips;

    public String getTips() {
        return tips;
    }

    public String getMassageMonthNumber() {
        return massageMonthNumber;
    }

    public String getMassageReportNumber() {
        return massageReportNumber;
    }

    public String getMedicalMonthNumber() {
        return medicalMonthNumber;
    }

    public String getMedicalReportNumber() {
        return medicalReportNumber;
    }

    public PatientInfoBean getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientInfoBean patientInfo) {
        this.patientInfo = patientInfo;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<MedicalReportBean> getMassagePresentationReportList() {
        return massagePresentationReportList;
    }

    public List<MedicalReportBean> getMassageSurfacesReportList() {
        return massageSurfacesReportList;
    }

    public List<MedicalReportBean> getMedicalReportList() {
        return medicalReportList;
    }

}
