/*
 * Wraps a single public MedicalDetailBean field, null until assigned, without accessors.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicaEndBean {

    public MedicalDetailBean medicalDetailBean;
}
