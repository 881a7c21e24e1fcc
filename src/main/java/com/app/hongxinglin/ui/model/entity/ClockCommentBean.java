/*
 * Stores one comment entry with its author display fields, praise state and linked ids. Accessors
 * copy values in and out unchanged.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockCommentBean implements Serializable {

    private String comment;
    private String commentLevel;
    /**
     * commentTime is the only field here with a getter but no setter. It is filled solely through
     * reflection, such as JSON or Java deserialization, and reads null otherwise.
     */
    private String commentTime;
    private int commentType;
    private String createTime;
    private String headImg;
    private int id;
    /**
     * Held as a String, unlike the int isDelete in the other beans of this package, so compare it
     * as text rather than numerically. It may be null.
     */
    private String isDelete;
    /**
     * isPraise and praiseNumber are separate ints, and a setter on one never updates the other.
     * Code that toggles a praise must adjust both itself.
     */
    private int isPraise;
    private String nickName;
    /**
     * patentId and sourceId default to 0 when not supplied, so a 0 cannot be told apart from a
     * missing value.
     */
    private int patentId;
    private int praiseNumber;
    private int sort;
    private int source;
    private int sourceId;
    private int status;
    private int userId;

    public String getComment() {
        return comment;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPatentId() {
        return patentId;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public int getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPatentId(int patentId) {
        this.patentId = patentId;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
