/*
 * Holds one notice, with its title, content and image, the source it belongs to, and creation and
 * update bookkeeping. Accessors read and write the fields with no checks.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockNoticeBean implements Serializable {

    private String createDate;
    /**
     * createUser and updateUser are ints here, while ClassifyDataBean keeps createUser as a
     * String, so code shared between the two beans cannot treat them alike.
     */
    private int createUser;
    private int id;
    private int isDelete;
    private String noticeContent;
    private String noticeImg;
    private String noticeTitle;
    private int source;
    private int sourceId;
    /**
     * updateDate is an Object while createDate is a String. Its runtime type depends on the
     * filler, so check or cast it before formatting; it reads null when not supplied.
     */
    private Object updateDate;
    private int updateUser;

    public String getCreateDate() {
        return createDate;
    }

    public int getCreateUser() {
        return createUser;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeImg() {
        return noticeImg;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public int getSource() {
        return source;
    }

    public int getSourceId() {
        return sourceId;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeImg(String noticeImg) {
        this.noticeImg = noticeImg;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }
}
