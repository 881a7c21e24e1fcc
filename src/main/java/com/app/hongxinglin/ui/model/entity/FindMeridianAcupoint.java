/*
 * Holds one detail record with names, pinyin, anatomy and technique text, image and video strings,
 * codes and timestamps; FindMeridian's idxStudyAcupointDetails list holds these beans. Each field
 * is private and reached through a getter and setter that store the value as given. The class does
 * not implement Serializable, so Java serialization of any object graph that includes an instance
 * fails with NotSerializableException.
 */
package com.app.hongxinglin.ui.model.entity;

public class FindMeridianAcupoint {

    /**
     * The string fields start null and the two ints, id and isDelete, start at 0 until set.
     */
    private String acupointAttribute;
    private String acupointImg;
    private String acupointName;
    private String acupointPinyin;
    private String acupointVideoBack;
    private String acupunctureMoxibustion;
    private String anatomy;
    private String belongMeridian;
    private String createTime;
    private int id;
    private String internationalCode;
    private int isDelete;
    private String locationImg;
    private String meridianTypeCode;
    private String pageUrl;
    /**
     * pulseId is kept as a String, unlike id, so numeric-looking values such as "07" and "7" stay
     * distinct and are matched as text.
     */
    private String pulseId;
    /**
     * The three specificPoints fields are independent strings; their One, Two and Three suffixes
     * carry no ordering that this class enforces.
     */
    private String specificPointsOne;
    private String specificPointsThree;
    private String specificPointsTwo;
    private String takeAcupointExplain;
    private String takeAcupointVideo;
    private String updateTime;

    public String getAcupointAttribute() {
        return acupointAttribute;
    }

    public void setAcupointAttribute(String acupointAttribute) {
        this.acupointAttribute = acupointAttribute;
    }

    public String getAcupointImg() {
        return acupointImg;
    }

    public void setAcupointImg(String acupointImg) {
        this.acupointImg = acupointImg;
    }

    public String getAcupointName() {
        return acupointName;
    }

    public void setAcupointName(String acupointName) {
        this.acupointName = acupointName;
    }

    public String getAcupointPinyin() {
        return acupointPinyin;
    }

    public void setAcupointPinyin(String acupointPinyin) {
        this.acupointPinyin = acupointPinyin;
    }

    public String getAcupointVideoBack() {
        return acupointVideoBack;
    }

    public void setAcupointVideoBack(String acupointVideoBack) {
        this.acupointVideoBack = acupointVideoBack;
    }

    public String getAcupunctureMoxibustion() {
        return acupunctureMoxibustion;
    }

    public void setAcupunctureMoxibustion(String acupunctureMoxibustion) {
        this.acupunctureMoxibustion = acupunctureMoxibustion;
    }

    public String getAnatomy() {
        return anatomy;
    }

    public void setAnatomy(String anatomy) {
        this.anatomy = anatomy;
    }

    public String getBelongMeridian() {
        return belongMeridian;
    }

    public void setBelongMeridian(String belongMeridian) {
        this.belongMeridian = belongMeridian;
    }

    /**
     * The return type is Object though the field and setCreateTime use String, so callers need a
     * cast to use it as text, and that cast cannot fail because only strings or null can be
     * stored.
     */
    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getLocationImg() {
        return locationImg;
    }

    public void setLocationImg(String locationImg) {
        this.locationImg = locationImg;
    }

    public String getMeridianTypeCode() {
        return meridianTypeCode;
    }

    public void setMeridianTypeCode(String meridianTypeCode) {
        this.meridianTypeCode = meridianTypeCode;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getPulseId() {
        return pulseId;
    }

    public void setPulseId(String pulseId) {
        this.pulseId = pulseId;
    }

    public String getSpecificPointsOne() {
        return specificPointsOne;
    }

    public void setSpecificPointsOne(String specificPointsOne) {
        this.specificPointsOne = specificPointsOne;
    }

    public String getSpecificPointsThree() {
        return specificPointsThree;
    }

    public void setSpecificPointsThree(String specificPointsThree) {
        this.specificPointsThree = specificPointsThree;
    }

    public String getSpecificPointsTwo() {
        return specificPointsTwo;
    }

    public void setSpecificPointsTwo(String specificPointsTwo) {
        this.specificPointsTwo = specificPointsTwo;
    }

    public String getTakeAcupointExplain() {
        return takeAcupointExplain;
    }

    public void setTakeAcupointExplain(String takeAcupointExplain) {
        this.takeAcupointExplain = takeAcupointExplain;
    }

    public String getTakeAcupointVideo() {
        return takeAcupointVideo;
    }

    public void setTakeAcupointVideo(String takeAcupointVideo) {
        this.takeAcupointVideo = takeAcupointVideo;
    }

    /**
     * As with getCreateTime, the result is typed Object but holds a String or null.
     */
    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
