/*
 * Holds one user's row in a study ranking: who the user is (userId, nickName, headUrl), a sort
 * position, and study time kept both as an int total and as a display string. It is Serializable,
 * so a row can pass through Java serialization as one object.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class StudyRunkBean implements Serializable {
    private String headUrl;
    private String nickName;
    private int sort;
    /**
     * studySumTime and studyTimeStr are set separately, and nothing here keeps the string in step
     * with the number.
     */
    private int studySumTime;
    private String studyTimeStr;
    private int userId;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSort() {
        return sort;
    }

    public int getStudySumTime() {
        return studySumTime;
    }

    public String getStudyTimeStr() {
        return studyTimeStr;
    }

    /**
     * userId has a getter but no setter, so it keeps its default of 0 unless reflective field
     * filling sets it.
     */
    public int getUserId() {
        return userId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStudySumTime(int studySumTime) {
        this.studySumTime = studySumTime;
    }

    public void setStudyTimeStr(String studyTimeStr) {
        this.studyTimeStr = studyTimeStr;
    }
}
