/*
 * Mutable record for one scheme detail: scalar fields for the scheme, its acupoint and text notes,
 * plus a list of per-acupoint configuration entries held in a nested static class. Getters return
 * the stored fields as they are and setters overwrite them with no checks, so the list returned by
 * getAcupointConfigList is the stored object itself, and edits to it change this record. Unset
 * ints read as 0, and unset Strings and the list read as null.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class WuXingDetailBean {

    private int id;
    private String createTime;
    /**
     * Int code whose values are not defined here; the setter accepts any int.
     */
    private int schemeType;
    private String schemeCode;
    /**
     * Numeric acupoint id kept apart from the acupoint name string below; nothing here keeps the
     * two consistent.
     */
    private int acupointId;
    private String acupoint;
    private String videoUrl;
    private String videoUrlBack;
    private int isDelete;
    private String symptom;//不适症状
    /**
     * Passed through unchanged as a String; nothing here checks it against symptom or schemeCode.
     */
    private String studyCode;//诊断编码
    private String carefulMatter;//注意事项
    private String proposal;//建议
    private String openAcupoint;//开启穴位
    /**
     * Kept as text; nothing here parses or validates its time format.
     */
    private String openAcupointTime;//开启穴位时间
    /**
     * Belongs to the detail record itself; each config entry holds its own currLunarData, and
     * nothing links the two.
     */
    private String currLunarData;//开启穴位农历

    /**
     * Null until setAcupointConfigList runs, so code that iterates it should check for null first.
     */
    private List<AcupointConfigListBean> acupointConfigList;

    /**
     * Carries the same fifteen field names and types as VideoBean but is a separate type with no
     * conversion between them, so turning one into the other means copying each field through the
     * accessors.
     */
    public static class AcupointConfigListBean {
        private int id;
        private int sort;
        private String acupointCode;
        private String imgUrl;
        /**
         * Plain int, so an unset value and an explicit 0 read the same.
         */
        private int acupointType;
        private String currLunarData;
        private String cyclicalDay;
        private String acupoint;//穴位名字
        private String videoUrl;
        private String videoUrlBack;
        private int isDelete;
        private String createTime;
        private String timeSlot;
        /**
         * startHour and endHour are bare ints with no range or ordering check; a pair such as 9
         * and 7 is stored unchanged.
         */
        private int startHour;
        private int endHour;

        /**
         * Accessors from here to the end of the nested class store and return fields directly,
         * with no side effects.
         */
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

    /**
     * Outer accessors follow the same pattern: each getter returns its field and each setter
     * replaces it, the list reference included.
     */
    public String getAcupoint() {
        return acupoint;
    }

    public List<AcupointConfigListBean> getAcupointConfigList() {
        return acupointConfigList;
    }

    public int getAcupointId() {
        return acupointId;
    }

    public String getCarefulMatter() {
        return carefulMatter;
    }

    public String getCreateTime() {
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

    public String getOpenAcupoint() {
        return openAcupoint;
    }

    public String getOpenAcupointTime() {
        return openAcupointTime;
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

    public void setAcupoint(String acupoint) {
        this.acupoint = acupoint;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through
     * getAcupointConfigList.
     */
    public void setAcupointConfigList(List<AcupointConfigListBean> acupointConfigList) {
        this.acupointConfigList = acupointConfigList;
    }

    public void setAcupointId(int acupointId) {
        this.acupointId = acupointId;
    }

    public void setCarefulMatter(String carefulMatter) {
        this.carefulMatter = carefulMatter;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrLunarData(String currLunarData) {
        this.currLunarData = currLunarData;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accepts any int; the class attaches no meaning to particular values.
     */
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setOpenAcupoint(String openAcupoint) {
        this.openAcupoint = openAcupoint;
    }

    public void setOpenAcupointTime(String openAcupointTime) {
        this.openAcupointTime = openAcupointTime;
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
}
