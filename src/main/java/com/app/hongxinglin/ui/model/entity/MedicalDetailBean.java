/*
 * Aggregates one detail view: patient info, view data, history, consultations, the isMy flag,
 * praise and comment counts, and four lists of file items. Getters and setters pass references
 * through without copying, so the lists and nested beans returned here are the same objects the
 * caller may modify.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class MedicalDetailBean {

    private PatientInfoBean patientInfo;
    private MedicalViewBean medicalView;
    private MedicalHistoryBean medicalHistory;
    private List<PatientConsultation> patientConsultation;
    private boolean isMy;
    private UserInfoBean perUser;
    private int myPraise;
    private int plNumber;
    private int giveNumber;
    private String commentPoint;
    private List<MedicalFileBean> zdImg;
    private List<MedicalFileBean> liImg;
    private List<MedicalFileBean> wsImg;
    private List<MedicalFileBean> xgImg;

    public PatientInfoBean getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientInfoBean patientInfo) {
        this.patientInfo = patientInfo;
    }

    public MedicalViewBean getMedicalView() {
        return medicalView;
    }

    public void setMedicalView(MedicalViewBean medicalView) {
        this.medicalView = medicalView;
    }

    public MedicalHistoryBean getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(MedicalHistoryBean medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    /**
     * The boolean isMy is exposed as isIsMy and setIsMy, so JavaBeans introspection derives the
     * property name isMy from these methods.
     */
    public boolean isIsMy() {
        return isMy;
    }

    public void setIsMy(boolean isMy) {
        this.isMy = isMy;
    }

    /**
     * perUser, zdImg, liImg, wsImg and xgImg have getters but no setters in this class, so its API
     * only reads them, and they stay null unless something sets the private fields directly.
     */
    public UserInfoBean getPerUser() {
        return perUser;
    }

    public int getMyPraise() {
        return myPraise;
    }

    public void setMyPraise(int myPraise) {
        this.myPraise = myPraise;
    }

    public int getPlNumber() {
        return plNumber;
    }

    public void setPlNumber(int plNumber) {
        this.plNumber = plNumber;
    }

    public int getGiveNumber() {
        return giveNumber;
    }

    public void setGiveNumber(int giveNumber) {
        this.giveNumber = giveNumber;
    }

    public String getCommentPoint() {
        return commentPoint;
    }

    public void setCommentPoint(String commentPoint) {
        this.commentPoint = commentPoint;
    }

    public List<MedicalFileBean> getZdImg() {
        return zdImg;
    }

    public List<MedicalFileBean> getLiImg() {
        return liImg;
    }


    public List<PatientConsultation> getPatientConsultation() {
        return patientConsultation;
    }

    public void setPatientConsultation(List<PatientConsultation> patientConsultation) {
        this.patientConsultation = patientConsultation;
    }

    public List<MedicalFileBean> getWsImg() {
        return wsImg;
    }

    /**
     * The xgImg list is returned by getXgBeans, a name that differs from the field's, so
     * bean-style lookup finds it as the property xgBeans.
     */
    public List<MedicalFileBean> getXgBeans() {
        return xgImg;
    }

}
