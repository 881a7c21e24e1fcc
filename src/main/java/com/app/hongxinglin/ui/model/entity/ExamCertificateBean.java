/*
 * Holds one certificate record as plain mutable state: seventeen private fields, each with a
 * getter that returns it and a setter that overwrites it, with no validation, copying or derived
 * values. Apart from updateDate, which is typed Object, every field is an int or a String, so an
 * unset int reads 0 and an unset reference reads null. Instances are Serializable and carry no
 * other behaviour.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 文件描述：证书实体
 */
public class ExamCertificateBean implements Serializable
{
    /**
     * Both certificateId and id are plain ints, and nothing here ties one to the other. Either
     * reads 0 when it was never set, which looks the same as an explicit 0.
     */
    private int certificateId;
    private String certificateUrl;
    /**
     * Dates are kept as the raw String handed to the setter; nothing in this class parses or
     * formats them.
     */
    private String createDate;
    private String createUser;
    private String headImg;
    private int id;
    /**
     * isDelete is an int flag with no range check, so any value the setter receives is kept.
     */
    private int isDelete;
    private String nickName;
    private int setId;
    private int sourceId;
    private String sourceName;
    private int status;
    private int types;
    /**
     * This field is typed Object rather than String like createDate, so it holds whatever value
     * was assigned. Callers must check its runtime type before casting.
     */
    private Object updateDate;
    private String updateUser;
    private int userId;
    private int userScore;

    public int getCertificateId() {
        return certificateId;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getHeadImg() {
        return headImg;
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

    public int getSetId() {
        return setId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getStatus() {
        return status;
    }

    public int getTypes() {
        return types;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setCertificateId(int certificateId) {
        this.certificateId = certificateId;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }
}
