/*
 * Holds one activity record: identifiers, titles, assistant contact fields, counters, flags,
 * scheduling strings, media and link fields, and a list of punch log entries. Each field has a
 * getter and a setter that read or overwrite it directly, with no validation, conversion or
 * copying. Three fields are typed Object and one list is List<?>, so this class does not fix their
 * contents and callers must check types before use. Because the class is Serializable, an instance
 * serializes only when those untyped values are serializable too.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure; any
 * change to the field set makes earlier serialized instances unreadable.
 */
public class MedicalActiviteBean implements Serializable {

    private int activityId;
    private int activityShareId;
    private String activityTitle;
    private String aideName;
    private String aidePic;
    private String aideWachat;
    /**
     * browses and partakeNum are ints that start at 0; nothing here increments them, so they
     * change only when a setter is called.
     */
    private int browses;
    /**
     * createDate, updateTime and warnTime are strings kept verbatim, while insertTime is an
     * Object.
     */
    private String createDate;
    private String createStaff;
    private String curriculumCode;
    /**
     * curriculumInfo, insertTime and mhIndexVo are plain Object; reading them needs an instanceof
     * check or a cast, and a wrong cast fails with ClassCastException where it is used, not here.
     */
    private Object curriculumInfo;
    private int dayNum;
    private int id;
    private String imagePath;
    private Object insertTime;
    private String introduce;
    /**
     * isDelete, isRepair and isTake are ints rather than booleans; their values are stored as
     * given and not interpreted by this class.
     */
    private int isDelete;
    private int isRepair;
    private int isTake;
    /**
     * jumpLink, qrCode and imagePath are plain strings, stored without any format check.
     */
    private String jumpLink;
    private Object mhIndexVo;
    private String operStaff;
    private int partakeNum;
    private String participate;
    /**
     * picNum, voiceNum and wordsNum are strings while other counts such as punchNum and repairNum
     * are ints; nothing here converts between them, so numeric use needs parsing and handling of
     * null or non-numeric text.
     */
    private String picNum;
    private int punchDay;
    /**
     * Because the type is List<?>, elements read back as Object, and nothing but null can be added
     * through this reference.
     */
    private List<?> punchLogDetails;
    private String punchName;
    private int punchNum;
    private String punchType;
    private String qrCode;
    private String remark;
    private int repairNum;
    private String repeatPunch;
    /**
     * shopId, activityId and activityShareId are independent ints; setting one does not touch
     * another.
     */
    private int shopId;
    private int sort;
    private int status;
    private int types;
    private String updateTime;
    /**
     * valid and the validStart/validEnd date and time strings are separate fields, with no check
     * that start comes before end or that date and time agree.
     */
    private String valid;
    private String validEndDate;
    private String validEndTime;
    private String validStartDate;
    private String validStartTime;
    private String voiceNum;
    private String warnTime;
    private String wordsNum;

    public int getActivityId() {
        return activityId;
    }

    public int getActivityShareId() {
        return activityShareId;
    }

    public String getActivityTitle() {
        return activityTitle;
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

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateStaff() {
        return createStaff;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public Object getCurriculumInfo() {
        return curriculumInfo;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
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

    public Object getMhIndexVo() {
        return mhIndexVo;
    }

    public String getOperStaff() {
        return operStaff;
    }

    public int getPartakeNum() {
        return partakeNum;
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

    /**
     * Returns the list reference itself, so a caller sharing it sees later changes; it is null
     * until setPunchLogDetails runs.
     */
    public List<?> getPunchLogDetails() {
        return punchLogDetails;
    }

    public String getPunchName() {
        return punchName;
    }

    public int getPunchNum() {
        return punchNum;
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

    public int getShopId() {
        return shopId;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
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

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityShareId(int activityShareId) {
        this.activityShareId = activityShareId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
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

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateStaff(String createStaff) {
        this.createStaff = createStaff;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    /**
     * Any object is accepted; if it is not serializable, serializing this bean throws
     * NotSerializableException.
     */
    public void setCurriculumInfo(Object curriculumInfo) {
        this.curriculumInfo = curriculumInfo;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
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

    public void setMhIndexVo(Object mhIndexVo) {
        this.mhIndexVo = mhIndexVo;
    }

    public void setOperStaff(String operStaff) {
        this.operStaff = operStaff;
    }

    public void setPartakeNum(int partakeNum) {
        this.partakeNum = partakeNum;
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

    /**
     * Keeps the passed list by reference rather than copying it; passing null makes
     * getPunchLogDetails return null.
     */
    public void setPunchLogDetails(List<?> punchLogDetails) {
        this.punchLogDetails = punchLogDetails;
    }

    public void setPunchName(String punchName) {
        this.punchName = punchName;
    }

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

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * status, types and sort are ints that default to 0; no range or allowed set is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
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

    /**
     * Setters here never reject input, so empty strings and null overwrite earlier values just as
     * real data does.
     */
    public void setWordsNum(String wordsNum) {
        this.wordsNum = wordsNum;
    }
}
