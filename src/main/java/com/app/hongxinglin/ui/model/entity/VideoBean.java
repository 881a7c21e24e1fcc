/*
 * Plain mutable record for one acupoint video entry: fifteen private fields, each with a getter
 * that returns the stored value and a setter that overwrites it with no checks or side effects.
 * Unset int fields read as 0 and unset String fields read as null, so an acupointType of 0 cannot
 * be told apart from a value that was never set.
 */
package com.app.hongxinglin.ui.model.entity;

public class VideoBean {
    private String acupoint;//穴位名称
    private String acupointCode;//穴位编码
    /**
     * Only the two codes in the trailing note are described; the setter accepts any int, so other
     * values pass through unchanged.
     */
    private int acupointType;//穴位类型 0:周穴配置 1:当下穴位
    private String createTime;
    private String currLunarData;//节气对应的农历
    private String cyclicalDay;//天干地支
    /**
     * Stored as a bare hour number; nothing here checks the 0-24 range or the order against
     * startHour, so a window such as startHour 22 and endHour 2 is kept exactly as given.
     */
    private int endHour;//结束时间 0-24点
    private int id;
    private String imgUrl; // 穴位男图
    /**
     * Int flag whose values this class gives no meaning; it reads as 0 when never set.
     */
    private int isDelete;
    /**
     * Ordering key kept as given; equal values are allowed, and nothing here sorts by it.
     */
    private int sort;
    private int startHour;//开始时间 0-24点
    private String timeSlot; //时辰
    private String videoUrl;//视频正面
    private String videoUrlBack;//视频反面

    public String getAcupoint() {
        return acupoint;
    }

    public String getAcupointCode() {
        return acupointCode;
    }

    public int getAcupointType() {
        return acupointType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrLunarData() {
        return currLunarData;
    }

    public String getCyclicalDay() {
        return cyclicalDay;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getSort() {
        return sort;
    }

    public int getStartHour() {
        return startHour;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrlBack() {
        return videoUrlBack;
    }

    public void setAcupoint(String acupoint) {
        this.acupoint = acupoint;
    }

    public void setAcupointCode(String acupointCode) {
        this.acupointCode = acupointCode;
    }

    public void setAcupointType(int acupointType) {
        this.acupointType = acupointType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrLunarData(String currLunarData) {
        this.currLunarData = currLunarData;
    }

    public void setCyclicalDay(String cyclicalDay) {
        this.cyclicalDay = cyclicalDay;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoUrlBack(String videoUrlBack) {
        this.videoUrlBack = videoUrlBack;
    }
}
