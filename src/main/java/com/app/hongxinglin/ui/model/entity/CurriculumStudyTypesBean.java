/*
 * Holds one study type of a curriculum, with a name, a sort value, creation and update fields and
 * its own list of CurriculumInfosBean, through getters and setters that store values unchanged.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class CurriculumStudyTypesBean implements Serializable {

    private String createDate;
    private String createUser;
    private String curriculumCode;
    /**
     * The nested course objects can in turn hold lists of study types, so this link can form a
     * cycle; Java serialization writes a repeated object once by reference, but code that walks
     * the tree by hand must guard against revisiting.
     */
    private List<CurriculumInfosBean> curriculumInfos;
    private int id;
    private int isDelete;
    /**
     * sort is kept as given; no list ordering is done in this class.
     */
    private int sort;
    private String typeName;
    /**
     * updateDate is typed Object, unlike createDate, so the getter returns whatever was stored and
     * callers must check its type before casting.
     */
    private Object updateDate;
    private String updateUser;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public List<CurriculumInfosBean> getCurriculumInfos() {
        return curriculumInfos;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getSort() {
        return sort;
    }

    public String getTypeName() {
        return typeName;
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

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setCurriculumInfos(List<CurriculumInfosBean> curriculumInfos) {
        this.curriculumInfos = curriculumInfos;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

}
