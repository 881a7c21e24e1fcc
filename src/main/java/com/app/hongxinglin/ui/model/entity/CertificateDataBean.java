/*
 * Holds one user certificate record: certificate name, type and link, the receiving user's
 * nickname and image, the receipt date, and audit fields. Unlike most beans beside it, it does not
 * implement Serializable, so Java serialization of it throws NotSerializableException.
 */
package com.app.hongxinglin.ui.model.entity;

public class CertificateDataBean {
    private int certificateId;
    private String certificateName;
    private int certificateType;
    private String certificateUrl;
    private String createDate;
    private String createDateFormat;
    private String createUser;
    private String headImg;
    private int id;
    /**
     * isDelete and status are int flags this class never checks; unset, they read 0.
     */
    private int isDelete;
    private String nickName;
    private String receiveDateSrc;
    private int setId;
    private int sourceId;
    private String sourceName;
    private int status;
    private int types;
    /**
     * updateDate is typed as Object, not String like createDate, so its runtime type is not fixed.
     * Check it with instanceof before casting, because a cast to String fails on any other type.
     */
    private Object updateDate;
    private String updateUser;
    private int userId;
    private String userReceiveLink;
    private int userScore;

    /**
     * certificateName, certificateType and certificateUrl have getters only; from Java they stay
     * at their defaults, null or 0, unless filled by reflection.
     */
    public String getCertificateName() {
        return certificateName;
    }

    public int getCertificateType() {
        return certificateType;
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

    /**
     * receiveDateSrc and userReceiveLink are also getter-only, so they are read here but written
     * only by code that sets fields directly.
     */
    public String getReceiveDateSrc() {
        return receiveDateSrc;
    }

    public int getSetId() {
        return setId;
    }

    public int getSourceId() {
        return sourceId;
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

    public String getUserReceiveLink() {
        return userReceiveLink;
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
}
