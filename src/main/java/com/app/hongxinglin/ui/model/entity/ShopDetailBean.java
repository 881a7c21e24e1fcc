/*
 * Describes one shop's account and profile as a mutable bean, pairing identity, location, status
 * and date fields with a role list. Accessors pass values straight through. The start and end
 * dates are typed Object and roleId is an untyped list, so callers must check and cast what they
 * get back.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class ShopDetailBean {

    private String account;
    /**
     * Unlike the getters in PatientInfoBean, these location getters return null as stored rather
     * than an empty string.
     */
    private String area;
    private String city;
    private String createDate;
    private String createUser;
    /**
     * Declared as Object, so it can hold any value, including null, a string or a number; callers
     * must check the runtime type before use, and a wrong cast throws ClassCastException.
     */
    private Object endDate;
    private int id;
    private int isDelete;
    /**
     * Int flag kept beside startDate and endDate; this bean does not tie its value to whether the
     * dates are set.
     */
    private int isPermanent;
    private String password;
    private String province;
    private String shopIcon;
    private String shopIntroduce;
    /**
     * Level and status are unvalidated ints that read 0 until set.
     */
    private int shopLevel;
    private String shopName;
    private String shopNo;
    private int shopStatus;
    /**
     * Same Object typing as endDate; nothing here requires both dates to share a type or startDate
     * to come before endDate.
     */
    private Object startDate;
    /**
     * Reads 0 when never set.
     */
    private int studyNum;
    private String updateDate;
    private String updateUser;
    /**
     * Wildcard element type: elements come back as Object, and only null can be added through the
     * List<?> that getRoleId returns.
     */
    private List<?> roleId;

    public String getAccount() {
        return account;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public Object getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsPermanent() {
        return isPermanent;
    }

    public String getPassword() {
        return password;
    }

    public String getProvince() {
        return province;
    }

    public List<?> getRoleId() {
        return roleId;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    public int getShopLevel() {
        return shopLevel;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopNo() {
        return shopNo;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public Object getStartDate() {
        return startDate;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsPermanent(int isPermanent) {
        this.isPermanent = isPermanent;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRoleId(List<?> roleId) {
        this.roleId = roleId;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public void setShopLevel(int shopLevel) {
        this.shopLevel = shopLevel;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
