/*
 * Request parameters for updating one patient record: the record id, a single diagnosis result
 * string and a list of treatment result strings.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class UpdatePatientParams {
    private String diagnosisEffect; //诊断效果
    private int id;
    /**
     * The list is stored by reference and stays null if never set. id defaults to 0.
     */
    private List<String> treatmentEffect; // 治疗效果


    public String getDiagnosisEffect() {
        return diagnosisEffect;
    }

    public int getId() {
        return id;
    }

    public List<String> getTreatmentEffect() {
        return treatmentEffect;
    }

    public void setDiagnosisEffect(String diagnosisEffect) {
        this.diagnosisEffect = diagnosisEffect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTreatmentEffect(List<String> treatmentEffect) {
        this.treatmentEffect = treatmentEffect;
    }
}
