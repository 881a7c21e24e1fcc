/*
 * Describes a shop course type as a mutable bean: metadata, a typed list of courses and an untyped
 * list of children. Each getter and setter passes its value straight through, so unset strings and
 * lists read null and unset ints read 0.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class ShopCurriculumTypesBean {
    /**
     * The element type is a wildcard, so callers reading children get Object elements and must
     * cast, and the compiler allows only null to be added to the List<?> that getChildren returns.
     */
    private List<?> children;
    private String createDate;
    private String createUser;
    private int id;
    private int isDelete;
    private int isRecommend;
    /**
     * pid and shopId are bare ints; the bean resolves neither to another object.
     */
    private int pid;
    private int shopId;
    private int sort;
    private int source;
    /**
     * typeCode and typeName are separate strings, and nothing here keeps them consistent.
     */
    private String typeCode;
    private String typeExplain;
    private String typeName;
    /**
     * Dates remain unparsed strings.
     */
    private String updateDate;
    private String updateUser;
    /**
     * Unlike children, this list is typed; both lists are kept by reference, so changing a
     * returned list changes this bean.
     */
    private List<CurriculumInfosBean> curriculumInfos;

    public List<?> getChildren() {
        return children;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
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

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getPid() {
        return pid;
    }

    public int getShopId() {
        return shopId;
    }

    public int getSort() {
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

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setChildren(List<?> children) {
        this.children = children;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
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

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setSort(int sort) {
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

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
