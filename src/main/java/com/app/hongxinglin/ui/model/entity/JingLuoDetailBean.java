/*
 * Plain data holder for one detail record, in which each private field has a getter that returns
 * it unchanged and a setter that replaces it, with no checks, conversions or links between fields.
 * It does not implement Serializable, so Java serialization of an instance fails with
 * NotSerializableException.
 */
package com.app.hongxinglin.ui.model.entity;

public class JingLuoDetailBean {

    private int id;
    /**
     * isDelete is an int, not a boolean, and reads as 0 when never set; the class gives no meaning
     * to any value.
     */
    private int isDelete;
    /**
     * createTime is kept as raw text and never parsed here, while updateTime is typed Object, so
     * it holds whatever was assigned, including null, and callers must cast or convert it
     * themselves.
     */
    private String createTime;
    private Object updateTime;
    private String typeCode;
    private String pageUrl;
    private String mainGovernance;
    private String mainSymptoms;
    /**
     * The Img and Explain fields come in three pairs sharing a prefix; each is set on its own, so
     * nothing keeps an image and its text in step.
     */
    private String tourRouteImg;
    private String tourRouteExplain;
    private String autocracyImg;
    private String autocracyExplain;
    private String positionSongImg;
    private String positionSongExplain;
    /**
     * intersectionPoints is a single String, not a list, and this class does no splitting of it.
     */
    private String intersectionPoints;

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getMainGovernance() {
        return mainGovernance;
    }

    public String getMainSymptoms() {
        return mainSymptoms;
    }

    public String getTourRouteImg() {
        return tourRouteImg;
    }

    public String getTourRouteExplain() {
        return tourRouteExplain;
    }

    public String getAutocracyImg() {
        return autocracyImg;
    }

    public String getAutocracyExplain() {
        return autocracyExplain;
    }

    public String getPositionSongImg() {
        return positionSongImg;
    }

    public String getPositionSongExplain() {
        return positionSongExplain;
    }

    public String getIntersectionPoints() {
        return intersectionPoints;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setMainGovernance(String mainGovernance) {
        this.mainGovernance = mainGovernance;
    }

    public void setMainSymptoms(String mainSymptoms) {
        this.mainSymptoms = mainSymptoms;
    }

    public void setTourRouteImg(String tourRouteImg) {
        this.tourRouteImg = tourRouteImg;
    }

    public void setTourRouteExplain(String tourRouteExplain) {
        this.tourRouteExplain = tourRouteExplain;
    }

    public void setAutocracyImg(String autocracyImg) {
        this.autocracyImg = autocracyImg;
    }

    public void setAutocracyExplain(String autocracyExplain) {
        this.autocracyExplain = autocracyExplain;
    }

    public void setPositionSongImg(String positionSongImg) {
        this.positionSongImg = positionSongImg;
    }

    public void setPositionSongExplain(String positionSongExplain) {
        this.positionSongExplain = positionSongExplain;
    }

    public void setIntersectionPoints(String intersectionPoints) {
        this.intersectionPoints = intersectionPoints;
    }
}
