/*
 * Describes one shop course category and the courses under it as a mutable bean. Each accessor
 * stores or returns its field unchanged, so null strings and lists pass through and int fields
 * read 0 until set. The class keeps no link between categories; pid and shopId are bare ints.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class ShopClassBean {

    private String createDate;
    private String createUser;
    private int id;
    private int isDelete;
    private int isRecommend;
    /**
     * A bare int with no reference to another object; turning it into anything else is up to
     * callers.
     */
    private int pid;
    private int shopId;
    /**
     * Unset int fields read 0, the same as an explicit 0.
     */
    private int sort;
    private int source;
    /**
     * Strings, dates included, are kept unparsed exactly as set.
     */
    private String typeExplain;
    private String typeImg;
    private String typeName;
    private String updateDate;
    private String updateUser;
    /**
     * Stored and returned by reference, so adding to the list from getCurriculumInfos changes this
     * bean's list too; it stays null until set.
     */
    private List<CurriculumInfosBean> curriculumInfos;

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

    public String getTypeExplain() {
        return typeExplain;
    }

    public String getTypeImg() {
        return typeImg;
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

    public void setTypeExplain(String typeExplain) {
        this.typeExplain = typeExplain;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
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
