/*
 * Pairs one patient bean with a list of MeddicalMyBean records, exposed through plain getters and
 * setters. The setter keeps the caller's list reference, and both fields are null until set.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class IllnessFileBean {
    private PatientInfoBean patientInfo;
    private List<MeddicalMyBean> medicalSearchVos;
    public List<MeddicalMyBean> getMedicalSearchVos() {
        return medicalSearchVos;
    }
    public void setMedicalSearchVos(List<MeddicalMyBean> medicalSearchVos) {
        this.medicalSearchVos = medicalSearchVos;
    }
    public PatientInfoBean getPatientInfo() {
        return patientInfo;
    }
    public void setPatientInfo(PatientInfoBean patientInfo) {
        this.patientInfo = patientInfo;
    }
}
