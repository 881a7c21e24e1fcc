/*
 * Holds a user's profile as exchanged with the server: account identity, contact and location
 * fields, third-party ids, a token, address data and bind-phone info. Gson's @SerializedName on
 * two fields lets either of two JSON keys fill each one. Serializable lets the whole object be
 * written out with Java serialization. Many fields have no accessors here, but Gson still reads
 * and writes them because it works on fields rather than methods.
 */
package com.app.hongxinglin.ui.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe: 用户信息
 */

public class UserInfoBean implements Serializable {
    private int id;
    private String code;
    private String createDate;
    private String createUser;
    /**
     * updateDate has a getter but no setter, so Java callers can read it but not change it.
     */
    private String updateDate;
    private String updateUser;
    private int isDelete;
    private String account;
    private String password;
    /**
     * Gson writes this field as nickName and, when parsing, accepts either nickName or nickname.
     * If both keys appear, the one later in the JSON wins.
     */
    @SerializedName(value = "nickName", alternate = "nickname")
    private String nickName;
    /**
     * sex is an int code with no mapping in this class, and it is 0 when absent.
     */
    private int sex;
    private String phone;
    /**
     * The same rule applies to headUrl: it is written as headUrl and read from either headUrl or
     * avatarUrl.
     */
    @SerializedName(value = "headUrl", alternate = "avatarUrl")
    private String headUrl;
    private String payPassword;
    private String province;
    private String city;
    private String area;
    private String huid;
    private int isBind; //是否绑定小程序01 代表绑定 0 代表未绑定
    private String openId;
    private String unionId;
    private String token;
    private String lastTime;
    private String address; //用户地址
    /**
     * userAddress holds an object while address holds a plain string, and the two are filled
     * separately.
     */
    private UserAddressBean userAddress; //用户默认地址
    /**
     * puid has a getter but no setter, so only field-level filling such as Gson parsing changes
     * it.
     */
    private int puid;
    /**
     * selected has a getter and setter but no meaning defined here, and it defaults to 0.
     */
    private int selected;
    private String phoneCode; //除U盟以外的平台用这个字段

    private String groupName;
    private String email;
    /*bindUser*/
    private BindPhoneInfo bindPhoneInfo;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    /**
     * bindPhoneInfo has only a getter, so it is set only by field-level filling and is otherwise
     * null.
     */
    public BindPhoneInfo getBindPhoneInfo() {
        return bindPhoneInfo;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHuid() {
        return huid;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getPuid() {
        return puid;
    }

    public int getSelected() {
        return selected;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHuid(String huid) {
        this.huid = huid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
