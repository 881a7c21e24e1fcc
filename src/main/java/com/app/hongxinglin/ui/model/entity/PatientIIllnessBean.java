/*
 * Mutable record of a named item with massageName, massageImg and a sort value, plus id, isDelete
 * and audit fields; every field has an unchecked getter and setter, and the class itself neither
 * sorts nor filters.
 */
package com.app.hongxinglin.ui.model.entity;

public class PatientIIllnessBean {

    private String createDate;
    private String createUser;
    private int id;
    private int isDelete;
    private String massageImg;
    private String massageName;
    /**
     * sort is a plain int defaulting to 0; any ordering by it, and ties between equal values, are
     * left to code that reads it.
     */
    private int sort;
    /**
     * Typed Object while createDate is a String, so callers must check its runtime type before
     * casting.
     */
    private Object updateDate;
    private String updateUser;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getMassageImg() {
        return massageImg;
    }

    public String getMassageName() {
        return massageName;
    }

    public int getSort() {
        return sort;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setMassageImg(String massageImg) {
        this.massageImg = massageImg;
    }

    public void setMassageName(String massageName) {
        this.massageName = massageName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
