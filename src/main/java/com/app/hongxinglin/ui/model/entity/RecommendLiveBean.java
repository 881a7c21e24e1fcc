/*
 * Carries one live course entry as a plain bean: codes, cover, price, status flags, schedule and
 * teacher details. Each accessor reads or writes its field without checks, so unset strings come
 * back null and unset numbers come back 0.
 */
package com.app.hongxinglin.ui.model.entity;

//课程直播分类
public class RecommendLiveBean {

    private String contentCode;
    private String contentTitle;
    private int curriculumCategory;
    private String curriculumCode;
    private String curriculumCover;
    /**
     * Int flag read as stored; this bean gives its values no meaning and accepts any int.
     */
    private int peopleNumIsHide;
    /**
     * These int codes are not validated, so any number is stored as given, including one that no
     * screen expects.
     */
    private int sellMethod;
    /**
     * Price is a double, so amounts such as 0.1 are binary approximations, and sums or equality
     * checks can show rounding error.
     */
    private double sellPrice;
    private int showStatus;
    private int signUpStatus;
    private String site;
    /**
     * Start date stays an unparsed string, so ordering entries by time means parsing it first.
     */
    private String startDate;
    private int status;
    private String studentPwd;
    /**
     * Reads 0 when never set.
     */
    private int studyNum;
    private String teacherHead;
    private String teacherName;

    public String getContentCode() {
        return contentCode;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getCurriculumCategory() {
        return curriculumCategory;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getCurriculumCover() {
        return curriculumCover;
    }

    public int getPeopleNumIsHide() {
        return peopleNumIsHide;
    }

    public int getSellMethod() {
        return sellMethod;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getSignUpStatus() {
        return signUpStatus;
    }

    public String getSite() {
        return site;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getStudentPwd() {
        return studentPwd;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public String getTeacherHead() {
        return teacherHead;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setCurriculumCategory(int curriculumCategory) {
        this.curriculumCategory = curriculumCategory;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setCurriculumCover(String curriculumCover) {
        this.curriculumCover = curriculumCover;
    }

    public void setPeopleNumIsHide(int peopleNumIsHide) {
        this.peopleNumIsHide = peopleNumIsHide;
    }

    public void setSellMethod(int sellMethod) {
        this.sellMethod = sellMethod;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStudentPwd(String studentPwd) {
        this.studentPwd = studentPwd;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }
}
