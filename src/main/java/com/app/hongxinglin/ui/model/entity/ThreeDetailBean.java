/*
 * Carries the detail record for one acupoint entry: text fields (symptom, proposal, carefulMatter,
 * painType), image and video addresses, ids and codes, and an untyped config list. Every field is
 * private and has a plain getter and setter. The class does no validation or conversion, so
 * callers get exactly what was stored: null for unset strings and lists, and 0 for unset ints.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class ThreeDetailBean {

    private String acupoint;
    /**
     * acupointId is an int key kept beside the acupoint string. The two are set separately and
     * never checked against each other.
     */
    private int acupointId;
    private String acupointImg;
    private String carefulMatter;
    /**
     * createTime is typed Object, so its runtime type is whatever the filler stored. Check it with
     * instanceof before casting.
     */
    private Object createTime;
    private String currLunarData;
    private int id;
    /**
     * isDelete is a plain int that this class gives no meaning to. It reads as 0 when never set.
     */
    private int isDelete;
    private String locationImg;
    private String openAcupoint;
    private String openAcupointTime;
    private String painType;
    private String proposal;
    private String schemeCode;
    /**
     * schemeType is an int code with no mapping in this class, and it defaults to 0.
     */
    private int schemeType;
    private String studyCode;
    private String symptom;
    private String videoUrl;
    /**
     * videoUrlBack is an address separate from videoUrl. Neither one falls back to the other here.
     */
    private String videoUrlBack;
    private String xueWeiName;
    /**
     * Because the type is List<?>, elements come back as Object and must be cast. Only null can be
     * added through this reference, and the list itself may be null.
     */
    private List<?> acupointConfigList;

    public String getAcupoint() {
        return acupoint;
    }

    public List<?> getAcupointConfigList() {
        return acupointConfigList;
    }

    public int getAcupointId() {
        return acupointId;
    }

    public String getAcupointImg() {
        return acupointImg;
    }

    public String getCarefulMatter() {
        return carefulMatter;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public String getCurrLunarData() {
        return currLunarData;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getLocationImg() {
        return locationImg;
    }

    public String getOpenAcupoint() {
        return openAcupoint;
    }

    public String getOpenAcupointTime() {
        return openAcupointTime;
    }

    public String getPainType() {
        return painType;
    }

    public String getProposal() {
        return proposal;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public int getSchemeType() {
        return schemeType;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrlBack() {
        return videoUrlBack;
    }

    public String getXueWeiName() {
        return xueWeiName;
    }

    public void setAcupoint(String acupoint) {
        this.acupoint = acupoint;
    }

    /**
     * The setter keeps the caller's list reference as is, so later changes to that list show
     * through getAcupointConfigList.
     */
    public void setAcupointConfigList(List<?> acupointConfigList) {
        this.acupointConfigList = acupointConfigList;
    }

    public void setAcupointId(int acupointId) {
        this.acupointId = acupointId;
    }

    public void setAcupointImg(String acupointImg) {
        this.acupointImg = acupointImg;
    }

    public void setCarefulMatter(String carefulMatter) {
        this.carefulMatter = carefulMatter;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCurrLunarData(String currLunarData) {
        this.currLunarData = currLunarData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLocationImg(String locationImg) {
        this.locationImg = locationImg;
    }

    public void setOpenAcupoint(String openAcupoint) {
        this.openAcupoint = openAcupoint;
    }

    public void setOpenAcupointTime(String openAcupointTime) {
        this.openAcupointTime = openAcupointTime;
    }

    public void setPainType(String painType) {
        this.painType = painType;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public void setSchemeType(int schemeType) {
        this.schemeType = schemeType;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoUrlBack(String videoUrlBack) {
        this.videoUrlBack = videoUrlBack;
    }

    public void setXueWeiName(String xueWeiName) {
        this.xueWeiName = xueWeiName;
    }
}
