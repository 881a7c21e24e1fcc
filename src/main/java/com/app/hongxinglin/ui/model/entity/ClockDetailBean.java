/*
 * Holds the full detail record of one punch activity: its schedule and validity window, punch
 * counts, assistant contact data, media links and nested curriculum info. Every field has a getter
 * and a setter that copy the value unchanged. The bean therefore enforces no ranges, formats or
 * links between fields. Unset ints read 0 and unset object fields read null, and the getters pass
 * both straight through.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockDetailBean implements Serializable {

    private int activityId;
    private String aideName;
    private String aidePic;
    private String aideWachat;
    /**
     * browses defaults to 0 when absent, which looks the same as a real zero.
     */
    private int browses;
    /**
     * clockTime, warnTime and downTime are time values kept as unparsed Strings, so their format
     * is whatever the filler supplied.
     */
    private String clockTime;
    private String coverUrl;
    private String createDate;
    private String createStaff;
    private String curriculumCode;
    /**
     * Typed as CurriculumInfosBean rather than Object, so a deserializer builds that class from
     * the nested data. Java serialization of this bean also writes this value, so the value must
     * itself be serializable.
     */
    private CurriculumInfosBean curriculumInfo;
    private int dayNum;
    private int shopId;
    private int haveRepair;
    private int id;
    /**
     * Typed as Object, so its runtime type depends on who filled it; check or cast it before use.
     */
    private Object insertTime;
    private String introduce;
    private int isDelete;
    private int isTake;
    /**
     * jumpLink and qrCode, like coverUrl, aidePic and imagePath, are stored as given. The bean
     * does not check that they hold a well-formed address.
     */
    private String jumpLink;
    private String logPravideo;
    private String operStaff;
    private String participate;
    /**
     * picNum, voiceNum and wordsNum are held as Strings although named as numbers. Parse them
     * before any arithmetic or numeric comparison; parsing fails on null or non-numeric text.
     */
    private String picNum;
    /**
     * punchDay, punchNum, dayNum and todayPunchNumber are separate ints with no relation enforced
     * between them. Updating one through its setter leaves the others unchanged.
     */
    private int punchDay;
    private String punchName;
    private int punchNum;
    /**
     * punchType and repeatPunch are Strings rather than enums, so the setters accept any value,
     * including null, and callers must compare text.
     */
    private String punchType;
    private String qrCode;
    private String remark;
    /**
     * repairNum, haveRepair and isRepair are three independent ints with no link between them, so
     * each must be set on its own.
     */
    private int repairNum;
    private String repeatPunch;
    private int sort;
    private int status;
    private int todayPunchNumber;
    private int types;
    private String updateTime;
    /**
     * valid is a String, not a boolean, so it is tested by comparing text.
     */
    private String valid;
    /**
     * The validity window is split into four unparsed Strings: validStartDate, validStartTime,
     * validEndDate and validEndTime. A caller comparing against a moment must join and parse each
     * date with its matching time.
     */
    private String validEndDate;
    private String validEndTime;
    private String validStartDate;
    private String validStartTime;
    private String voiceNum;
    private String warnTime;
    private String wordsNum;
    private String activityTitle;
    private String downTime;
    private String imagePath;
    private int partakeNum;
    private int isRepair;

    public int getActivityId() {
        return activityId;
    }

    public String getAideName() {
        return aideName;
    }

    public String getAidePic() {
        return aidePic;
    }

    public String getAideWachat() {
        return aideWachat;
    }

    public int getBrowses() {
        return browses;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateStaff() {
        return createStaff;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public CurriculumInfosBean getCurriculumInfo() {
        return curriculumInfo;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getHaveRepair() {
        return haveRepair;
    }

    public int getId() {
        return id;
    }

    public Object getInsertTime() {
        return insertTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsRepair() {
        return isRepair;
    }

    public int getIsTake() {
        return isTake;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public String getLogPravideo() {
        return logPravideo;
    }

    public String getOperStaff() {
        return operStaff;
    }

    public String getParticipate() {
        return participate;
    }

    public String getPicNum() {
        return picNum;
    }

    public int getPunchDay() {
        return punchDay;
    }

    public String getPunchName() {
        return punchName;
    }

    public String getPunchType() {
        return punchType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRemark() {
        return remark;
    }

    public int getRepairNum() {
        return repairNum;
    }

    public String getRepeatPunch() {
        return repeatPunch;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getTodayPunchNumber() {
        return todayPunchNumber;
    }

    public int getTypes() {
        return types;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getValid() {
        return valid;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartDate() {
        return validStartDate;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getVoiceNum() {
        return voiceNum;
    }

    public String getWarnTime() {
        return warnTime;
    }

    public String getWordsNum() {
        return wordsNum;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getDownTime() {
        return downTime;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getPartakeNum() {
        return partakeNum;
    }


    /**
     * shopId's accessors sit apart from the rest but behave the same, returning 0 until set.
     */
    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }



    public int getPunchNum() {
        return punchNum;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAideName(String aideName) {
        this.aideName = aideName;
    }

    public void setAidePic(String aidePic) {
        this.aidePic = aidePic;
    }

    public void setAideWachat(String aideWachat) {
        this.aideWachat = aideWachat;
    }

    public void setBrowses(int browses) {
        this.browses = browses;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateStaff(String createStaff) {
        this.createStaff = createStaff;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setCurriculumInfo(CurriculumInfosBean curriculumInfo) {
        this.curriculumInfo = curriculumInfo;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setHaveRepair(int haveRepair) {
        this.haveRepair = haveRepair;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsertTime(Object insertTime) {
        this.insertTime = insertTime;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsRepair(int isRepair) {
        this.isRepair = isRepair;
    }

    public void setIsTake(int isTake) {
        this.isTake = isTake;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setLogPravideo(String logPravideo) {
        this.logPravideo = logPravideo;
    }

    public void setOperStaff(String operStaff) {
        this.operStaff = operStaff;
    }

    public void setParticipate(String participate) {
        this.participate = participate;
    }

    public void setPicNum(String picNum) {
        this.picNum = picNum;
    }

    public void setPunchDay(int punchDay) {
        this.punchDay = punchDay;
    }

    public void setPunchName(String punchName) {
        this.punchName = punchName;
    }

    /**
     * Writes only punchNum; todayPunchNumber and the other counters are left untouched.
     */
    public void setPunchNum(int punchNum) {
        this.punchNum = punchNum;
    }

    public void setPunchType(String punchType) {
        this.punchType = punchType;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepairNum(int repairNum) {
        this.repairNum = repairNum;
    }

    public void setRepeatPunch(String repeatPunch) {
        this.repeatPunch = repeatPunch;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTodayPunchNumber(int todayPunchNumber) {
        this.todayPunchNumber = todayPunchNumber;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartDate(String validStartDate) {
        this.validStartDate = validStartDate;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public void setVoiceNum(String voiceNum) {
        this.voiceNum = voiceNum;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }

    public void setWordsNum(String wordsNum) {
        this.wordsNum = wordsNum;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPartakeNum(int partakeNum) {
        this.partakeNum = partakeNum;
    }

}
