/*
 * Holds one record with codes, descriptive text, a level, a sort order and timestamps, and carries
 * its detail entries as a list of FindMeridianAcupoint beans. Every field sits behind a getter and
 * setter that store and return the value unchanged. The two timestamp fields are typed Object, so
 * their setters accept any value, including strings, numbers or null, and readers must check the
 * runtime type before using one.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class FindMeridian {

    /**
     * Typed Object rather than String, so setCreateTime accepts anything; code that formats it has
     * to test its runtime type, for example with instanceof String, before casting.
     */
    private Object createTime;
    /**
     * ftypeCode, typeCode, schemeCode and studyCode are separate strings; this class does not
     * relate them to each other or check them.
     */
    private String ftypeCode;
    private int id;
    private String internationalCode;
    private int isDelete;
    private String meridianDescs;
    private String meridianProperties;
    private String schemeCode;
    private int sort;
    private String studyCode;
    private String symptom;
    private String typeCode;
    private String typeExplain;
    /**
     * typeLevel and sort are ints that start at 0 and are stored without range checks.
     */
    private int typeLevel;
    private String typeName;
    private Object updateTime;
    /**
     * The setter stores the given list reference itself, so the bean and the caller share one list
     * and changes made through either are visible to both; it is null until set.
     */
    private List<FindMeridianAcupoint> idxStudyAcupointDetails;

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getFtypeCode() {
        return ftypeCode;
    }

    public void setFtypeCode(String ftypeCode) {
        this.ftypeCode = ftypeCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInternationalCode() {
        return internationalCode;
    }

    public void setInternationalCode(String internationalCode) {
        this.internationalCode = internationalCode;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getMeridianDescs() {
        return meridianDescs;
    }

    public void setMeridianDescs(String meridianDescs) {
        this.meridianDescs = meridianDescs;
    }

    public String getMeridianProperties() {
        return meridianProperties;
    }

    public void setMeridianProperties(String meridianProperties) {
        this.meridianProperties = meridianProperties;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeExplain() {
        return typeExplain;
    }

    public void setTypeExplain(String typeExplain) {
        this.typeExplain = typeExplain;
    }

    public int getTypeLevel() {
        return typeLevel;
    }

    public void setTypeLevel(int typeLevel) {
        this.typeLevel = typeLevel;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public List<FindMeridianAcupoint> getIdxStudyAcupointDetails() {
        return idxStudyAcupointDetails;
    }

    public void setIdxStudyAcupointDetails(List<FindMeridianAcupoint> idxStudyAcupointDetails) {
        this.idxStudyAcupointDetails = idxStudyAcupointDetails;
    }
}
