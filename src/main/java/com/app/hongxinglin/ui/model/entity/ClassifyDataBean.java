/*
 * Holds one classification node as parsed from JSON. Gson maps two alternate key names onto id and
 * typeName, so the same bean fits two response shapes. Nodes nest through children into a tree of
 * any depth, and isChecked holds a selection flag next to the server fields. Every accessor except
 * getChildren reads or writes its field directly, with no checks.
 */
package com.app.hongxinglin.ui.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassifyDataBean implements Serializable {
    private String createDate;
    private String createUser;
    private String currNumber;
    /**
     * Gson reads either "id" or "boradNumber" into this field and always writes it back as "id".
     * If a payload holds both keys, the one parsed last wins. With neither key present it stays 0.
     */
    @SerializedName(value = "id",alternate = "boradNumber")
    private int id;
    private int isDelete;
    private int pid;
    private String sort;
    private int source;
    private String typeCode;
    private String typeExplain;
    private String typeImg;
    /**
     * Same alternate-key rule as id: "typeName" or "boradName" fills it and output uses
     * "typeName". With neither key present it stays null.
     */
    @SerializedName(value = "typeName",alternate = "boradName")
    private String typeName;
    private String types;
    private String updateDate;
    private String updateUser;
    /**
     * Defaults to false and has a setter, so it can be flipped after parsing.
     */
    private boolean isChecked;
    private List<ClassifyDataBean> children;

    /**
     * Never returns null. With no children, each call returns a fresh empty list, so adding to
     * that list changes nothing in the bean. There is no setter for children.
     */
    public List<ClassifyDataBean> getChildren() {
        return children==null?new ArrayList<>():children;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCurrNumber() {
        return currNumber;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getPid() {
        return pid;
    }

    public String getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeExplain() {
        return typeExplain;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypes() {
        return types;
    }

    public String getUpdateDate() {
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

    public void setCurrNumber(String currNumber) {
        this.currNumber = currNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeExplain(String typeExplain) {
        this.typeExplain = typeExplain;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
