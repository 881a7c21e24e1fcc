/*
 * Holds one evaluation record returned after an image upload: course identity, two scores,
 * evaluation text, reviewer name and avatar, audit fields and a list of attached file records.
 * Each field has a plain getter and setter with no checks, so unset strings and lists read as null
 * and unset ints read as 0. File records use the nested FileInfosBean. Images appear both as the
 * evalImg string and as fileInfos entries, and the two are set independently.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

/**
 * 上传图片返回
 */
public class UploadImageBody {
    /**
     * Dates are kept as raw strings, so no parsing or time-zone handling happens here.
     */
    private String createDate;//创建时间
    private String createUser;//创建人
    private String curriculumCode;//课程code
    /**
     * curriculumContet is typed int, so it holds a number rather than text.
     */
    private int curriculumContet;//内容
    private String curriculumName; //视频名称
    /**
     * curriculumScore and serviceScore are separate ints with no range enforced, so any int is
     * accepted, negatives included.
     */
    private int curriculumScore;//课程评分
    private String evalContetn;//评价内容
    /**
     * evalImg is a plain path string, and nothing here syncs it with the fileInfos entries.
     */
    private String evalImg;//评价内容图片路径
    private String headImg;//头像
    private int id;
    private int isDelete;
    /**
     * isShow and isDelete are unchecked int flags, and an unset flag reads as 0.
     */
    private int isShow;//是否在首页展示
    private String nickName;//昵称
    private int serviceScore;//服务评分
    /**
     * shopId and userId are ints that default to 0 when the record carries none.
     */
    private int shopId;
    private String updateDate;//更新时间
    private String updateUser;//更新人
    private int userId;
    /**
     * fileInfos is stored and returned by reference, so editing the returned list changes this
     * object's state. It is null until set.
     */
    private List<FileInfosBean> fileInfos;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public int getCurriculumContet() {
        return curriculumContet;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public int getCurriculumScore() {
        return curriculumScore;
    }

    public String getEvalContetn() {
        return evalContetn;
    }

    public String getEvalImg() {
        return evalImg;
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

    public int getIsShow() {
        return isShow;
    }

    public String getNickName() {
        return nickName;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public int getShopId() {
        return shopId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public int getUserId() {
        return userId;
    }

    public List<FileInfosBean> getFileInfos() {
        return fileInfos;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setCurriculumContet(int curriculumContet) {
        this.curriculumContet = curriculumContet;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public void setCurriculumScore(int curriculumScore) {
        this.curriculumScore = curriculumScore;
    }

    public void setEvalContetn(String evalContetn) {
        this.evalContetn = evalContetn;
    }

    public void setEvalImg(String evalImg) {
        this.evalImg = evalImg;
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

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setFileInfos(List<FileInfosBean> fileInfos) {
        this.fileInfos = fileInfos;
    }

    /**
     * Being a static nested type, a file record can be created without an enclosing
     * UploadImageBody. Its ten fields match UserFeedBack.FileInfoListBean name for name and type
     * for type, yet the two classes can't be assigned to each other.
     */
    public static class FileInfosBean {
        private String createDate;
        private String fileName;
        private String filePath;
        /**
         * fileSize is an int, so it holds at most 2,147,483,647. A larger size does not fit.
         */
        private int fileSize;
        private String fileSuffix;
        private int id;
        private int isDelete;
        /**
         * source and sourceId are independent, an int code and a string id, and neither is checked
         * against the other.
         */
        private int source;
        private String sourceId;
        private String updateDate;

        public String getCreateDate() {
            return createDate;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public int getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getSource() {
            return source;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }


}
