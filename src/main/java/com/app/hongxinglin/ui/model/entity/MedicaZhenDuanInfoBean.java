/*
 * Holds one public MedicalDetailBean field, read and written directly, initially null.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicaZhenDuanInfoBean {

    public MedicalDetailBean medicalDetailBean;

}
