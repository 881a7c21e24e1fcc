/*
 * Holds one discussion post with its author, course references, like state, attached files and
 * replies, exposed by getters, with setters for some of the fields, and values stored unchanged.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class DiscussBean implements Serializable {

    private String content;
    private String contentCode;
    private String contentName;
    private String createDate;
    private String curriculumCode;
    private String curriculumName;
    private boolean currentUserLikeStatus;
    private int dataType;
    private String headImg;
    /**
     * id is a boxed Long with no setter, so getId can return null, and assigning that result to a
     * long unboxes it and throws NullPointerException.
     */
    private Long id;
    private int isShow;
    private Integer likeNum;
    private String nickName;
    private int userId;
    private List<FileInfoBean> fileInfos;
    private List<MessageReplyListBean> messageReplyList;
    /**
     * userAvg is a boxed Float returned as is, so unlike likeNum a missing value reaches callers
     * as null.
     */
    private Float userAvg;

    public String getContent() {
        return content;
    }

    public String getContentCode() {
        return contentCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public int getDataType() {
        return dataType;
    }

    public List<FileInfoBean> getFileInfos() {
        return fileInfos;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Long getId() {
        return id;
    }

    /**
     * Maps a null likeNum to 0 so callers always get a number: after setLikeNum(3) it returns 3,
     * and when never set it returns 0.
     */
    public int getLikeNum() {
        return likeNum == null ? 0 : likeNum;
    }

    public List<MessageReplyListBean> getMessageReplyList() {
        return messageReplyList;
    }

    public String getNickName() {
        return nickName;
    }

    public Float getUserAvg() {
        return userAvg;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isCurrentUserLikeStatus() {
        return currentUserLikeStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrentUserLikeStatus(boolean currentUserLikeStatus) {
        this.currentUserLikeStatus = currentUserLikeStatus;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Autoboxes the int into the Integer field, so after this call the getter no longer relies on
     * its null fallback.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Static so it needs no outer instance, and Serializable so the messageReplyList field can be
     * written along with the post; it offers a getter but no setter for its text.
     */
    public static class MessageReplyListBean implements Serializable {

        private String replyMessage;

        public String getReplyMessage() {
            return replyMessage;
        }

    }
}
