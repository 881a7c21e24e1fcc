/*
 * Mutable record describing one acupoint: names, images, videos, location and meridian text, codes
 * and timestamps. Each of its twenty-four fields has a getter that returns it and a setter that
 * replaces it without checks. Nothing here ties the fields to one another, so for example
 * locationImg and locationExplain can be set independently. Unset id and isDelete read as 0, and
 * every other field reads as null until assigned.
 */
package com.app.hongxinglin.ui.model.entity;

public class XueWeiDetail {

    /**
     * Numeric int id, while pulseId below is a String; the class does no conversion between
     * numeric and text ids.
     */
    private int id;
    private String acupointAttribute;
    private String acupointImg;
    private String acupointName;
    private String acupointPinyin;
    private String acupointVideoBack;
    private String acupunctureMoxibustion;
    private String anatomy;
    private String autocracy;
    private String belongMeridian;
    /**
     * Declared as Object like updateTime, so its runtime type is whatever the setter received;
     * check it with instanceof before formatting.
     */
    private Object createTime;
    private String internationalCode;
    /**
     * Plain int flag whose values carry no meaning in this class; 0 when never set.
     */
    private int isDelete;
    private String locationExplain;
    private String locationImg;
    private String meridianTypeCode;
    /**
     * Arbitrary String; nothing here checks its form.
     */
    private String pageUrl;
    /**
     * Held as text rather than a number, so comparisons are string comparisons: "10" sorts before
     * "9".
     */
    private String pulseId;
    /**
     * Three separate String slots, One, Two and Three, each independent; nothing orders them or
     * removes duplicates.
     */
    private String specificPointsOne;
    private String specificPointsThree;
    private String specificPointsTwo;
    private String takeAcupointExplain; //取穴说明
    private String takeAcupointVideo; //取穴说明视频地址
    private Object updateTime;

    /**
     * Getters from here on return fields directly with no copying or defaults, so a null field
     * comes back as null.
     */
    public String getAcupointAttribute() {
        return acupointAttribute;
    }

    public String getAcupointImg() {
        return acupointImg;
    }

    public String getAcupointName() {
        return acupointName;
    }

    public String getAcupointPinyin() {
        return acupointPinyin;
    }

    public String getAcupointVideoBack() {
        return acupointVideoBack;
    }

    public String getAcupunctureMoxibustion() {
        return acupunctureMoxibustion;
    }

    public String getAnatomy() {
        return anatomy;
    }

    public String getAutocracy() {
        return autocracy;
    }

    public String getBelongMeridian() {
        return belongMeridian;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getInternationalCode() {
        return internationalCode;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getLocationExplain() {
        return locationExplain;
    }

    public String getLocationImg() {
        return locationImg;
    }

    public String getMeridianTypeCode() {
        return meridianTypeCode;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getPulseId() {
        return pulseId;
    }

    public String getSpecificPointsOne() {
        return specificPointsOne;
    }

    public String getSpecificPointsThree() {
        return specificPointsThree;
    }

    public String getSpecificPointsTwo() {
        return specificPointsTwo;
    }

    public String getTakeAcupointExplain() {
        return takeAcupointExplain;
    }

    public String getTakeAcupointVideo() {
        return takeAcupointVideo;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters from here on overwrite their field with whatever is passed, null included, and have
     * no other effects.
     */
    public void setAcupointAttribute(String acupointAttribute) {
        this.acupointAttribute = acupointAttribute;
    }

    public void setAcupointImg(String acupointImg) {
        this.acupointImg = acupointImg;
    }

    public void setAcupointName(String acupointName) {
        this.acupointName = acupointName;
    }

    public void setAcupointPinyin(String acupointPinyin) {
        this.acupointPinyin = acupointPinyin;
    }

    public void setAcupointVideoBack(String acupointVideoBack) {
        this.acupointVideoBack = acupointVideoBack;
    }

    public void setAcupunctureMoxibustion(String acupunctureMoxibustion) {
        this.acupunctureMoxibustion = acupunctureMoxibustion;
    }

    public void setAnatomy(String anatomy) {
        this.anatomy = anatomy;
    }

    public void setAutocracy(String autocracy) {
        this.autocracy = autocracy;
    }

    public void setBelongMeridian(String belongMeridian) {
        this.belongMeridian = belongMeridian;
    }

    /**
     * Accepts any object, so a String here and a number in updateTime are both allowed.
     */
    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInternationalCode(String internationalCode) {
        this.internationalCode = internationalCode;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLocationExplain(String locationExplain) {
        this.locationExplain = locationExplain;
    }

    public void setLocationImg(String locationImg) {
        this.locationImg = locationImg;
    }

    public void setMeridianTypeCode(String meridianTypeCode) {
        this.meridianTypeCode = meridianTypeCode;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * Takes the id as text; a numeric id must be converted first, for example with String.valueOf.
     */
    public void setPulseId(String pulseId) {
        this.pulseId = pulseId;
    }

    public void setSpecificPointsOne(String specificPointsOne) {
        this.specificPointsOne = specificPointsOne;
    }

    public void setSpecificPointsThree(String specificPointsThree) {
        this.specificPointsThree = specificPointsThree;
    }

    public void setSpecificPointsTwo(String specificPointsTwo) {
        this.specificPointsTwo = specificPointsTwo;
    }

    public void setTakeAcupointExplain(String takeAcupointExplain) {
        this.takeAcupointExplain = takeAcupointExplain;
    }

    public void setTakeAcupointVideo(String takeAcupointVideo) {
        this.takeAcupointVideo = takeAcupointVideo;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
