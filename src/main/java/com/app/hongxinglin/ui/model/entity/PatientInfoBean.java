/*
 * Holds one patient record as a mutable, serializable bean: plain fields, each read and written
 * through its getter and setter with no validation or shared state. The location and occupation
 * getters turn null into an empty string, while the other String getters return whatever was
 * stored, including null.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 患者信息
 */
public class PatientInfoBean implements Serializable{

    private String address;
    private int age;
    /**
     * Kept apart from age, so the shown text and the numeric age can differ; nothing here keeps
     * the two in step.
     */
    private String ageString;//显示出来的
    private String birthday;
    private String city;
    private String createTime;
    private int id;
    private int isDelete;
    private String occupation;
    private String patientName;
    private String patientNumber;
    private String province;
    private int sex;
    private int userId;
    //拼音首字头A.B.C
    private String pinyinIndex;
    private String first;
    /**
     * Selection flag exposed as the bean property check through isCheck and setCheck, not through
     * getIsCheck.
     */
    private boolean isCheck;
    private String area;

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getAgeString() {
        return ageString;
    }

    public String getArea() {
        // Null-safe read: an unset or null area comes back as an empty string, so display code
        // needs no null check, though the field itself still holds null.
        return area == null ? "" : area;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        // Same null-to-empty rule as getArea: a null city reads as an empty string.
        return city == null ? "" : city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFirst() {
        return first;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getOccupation() {
        // A null occupation reads as an empty string, as with the location getters.
        return occupation == null ? "" : occupation;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public String getPinyinIndex() {
        return pinyinIndex;
    }

    public String getProvince() {
        // A null province reads as an empty string.
        return province == null ? "" : province;
    }

    public int getSex() {
        return sex;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeString(String ageString) {
        this.ageString = ageString;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPinyinIndex(String pinyinIndex) {
        this.pinyinIndex = pinyinIndex;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
