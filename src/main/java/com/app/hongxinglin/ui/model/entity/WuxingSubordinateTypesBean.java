/*
 * Mutable record for one type entry with codes, text descriptions, ordering and nested lists, read
 * and written through plain accessors without checks. Every field except studyPulse has a setter,
 * and studyPulse can only be read. Unset ints read as 0 and unset references read as null.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class WuxingSubordinateTypesBean {

    private String createTime;
    /**
     * String code stored as given; nothing here checks it against typeCode.
     */
    private String ftypeCode;
    private int id;
    /**
     * Element type is a wildcard, so callers must cast each element and can add nothing but null
     * through this reference; subordinateTypes behaves the same way.
     */
    private List<?> idxStudyAcupointDetails;
    private String internationalCode;
    private int isDelete;
    private String meridianDescs;
    private String meridianProperties;
    private String schemeCode;
    /**
     * Kept as given; equal or negative values are accepted.
     */
    private int sort;
    private String studyCode;
    /**
     * No setter exists for this list, so code outside the class can read it but not assign it.
     */
    private List<WuxingStudyPulseBean> studyPulse;
    private List<?> subordinateTypes;
    private String symptom;
    private String typeCode;
    private String typeExplain;
    /**
     * Plain int with no range enforced; 0 is both its default and an accepted value.
     */
    private int typeLevel;
    private String typeName;
    /**
     * Declared as Object while createTime is a String, so readers must check the runtime type with
     * instanceof before using it as text or as a number.
     */
    private Object updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getFtypeCode() {
        return ftypeCode;
    }

    public int getId() {
        return id;
    }

    public List<?> getIdxStudyAcupointDetails() {
        return idxStudyAcupointDetails;
    }

    public String getInternationalCode() {
        return internationalCode;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getMeridianDescs() {
        return meridianDescs;
    }

    public String getMeridianProperties() {
        return meridianProperties;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public int getSort() {
        return sort;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public List<WuxingStudyPulseBean> getStudyPulse() {
        return studyPulse;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<?> getSubordinateTypes() {
        return subordinateTypes;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeExplain() {
        return typeExplain;
    }

    public int getTypeLevel() {
        return typeLevel;
    }

    public String getTypeName() {
        return typeName;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFtypeCode(String ftypeCode) {
        this.ftypeCode = ftypeCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdxStudyAcupointDetails(List<?> idxStudyAcupointDetails) {
        this.idxStudyAcupointDetails = idxStudyAcupointDetails;
    }

    public void setInternationalCode(String internationalCode) {
        this.internationalCode = internationalCode;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setMeridianDescs(String meridianDescs) {
        this.meridianDescs = meridianDescs;
    }

    public void setMeridianProperties(String meridianProperties) {
        this.meridianProperties = meridianProperties;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public void setSubordinateTypes(List<?> subordinateTypes) {
        this.subordinateTypes = subordinateTypes;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeExplain(String typeExplain) {
        this.typeExplain = typeExplain;
    }

    public void setTypeLevel(int typeLevel) {
        this.typeLevel = typeLevel;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Accepts an object of any type, null included.
     */
    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
