package com.app.hongxinglin.ui.model.entity;

/**
 * The same record as StudyRecordParams, but as public fields, and the name field here is
 * curriculumName.
 */
public class StudyRecordData {
    public String curriculumCode; //课程编码
    public String contentCode;// 内容编码
    /**
     * In whole seconds; for example 90 means 1 min 30 s.
     */
    public int lastPlaySecond; //最后一次播放时长（单位秒）
    public String curriculumName;//需要跟换的课程
    public String startDate;//首次播放时间
    public String endDate;//结束播放的时间
}
