/*
 * Represents one comment as a mutable bean whose getters and setters pass each value straight
 * through without checks. Ids and counters are ints that default to 0, while text and timestamps
 * are Strings that default to null. No method links one field to another; for example, changing
 * isPraise does not adjust praiseNumber.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicalCommentParams {

    /**
     * id : 评论id
     * userId : 专家userId
     * nickName : 名称
     * headImg : 专家头像
     * patentId : 患者id
     * comment : 评论内容
     * createTime : 评论时间
     * commentTime : 评论天数
     * praiseNumber : 点赞人数
     * isPraise : 是否点赞 0 未点赞 1已点赞
     */

    private String comment;
    /**
     * commentLevel is a String, while commentType, sort, source, sourceId and status are ints; the
     * class checks none of their values.
     */
    private String commentLevel;
    /**
     * commentTime is a String even though the class comment describes it as a count of days, so
     * any arithmetic on it needs parsing first.
     */
    private String commentTime;
    private int commentType;
    private String createTime;
    private String headImg;
    private int id;
    private int isDelete;
    /**
     * isPraise is an int flag: the setter accepts any value, and an unset bean reads 0, the
     * not-praised state.
     */
    private int isPraise;
    private String nickName;
    /**
     * The field and its accessors are spelled patentId and typed int, so code using this class
     * must call getPatentId and setPatentId exactly as spelled.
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

    public int getIsDelete() {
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

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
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

    public void setIsDelete(int isDelete) {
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

    /**
     * praiseNumber is stored as given, so a caller that toggles isPraise must update this count
     * itself to keep the two consistent.
     */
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
