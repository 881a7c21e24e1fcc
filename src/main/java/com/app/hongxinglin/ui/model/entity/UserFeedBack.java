/*
 * Builds the feedback payload for the backend: message text, question type and source codes,
 * contact details, user identity and a list of attached file records. Every field is filled
 * through a plain setter with no checks, so unset strings and the list stay null and unset ints
 * stay 0. Attachments can be given both as the imgs string and as fileInfoList entries, and
 * nothing links the two.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

/**
 * @desc 提交反馈信息给后台
 */
public class UserFeedBack {
    private String content; //反馈内容
    private String createDate;
    private String createUser;
    /**
     * imgs is a single string set apart from fileInfoList. Neither one is derived from the other.
     */
    private String imgs;
    private String phone;
    /**
     * projectId is an unchecked int and stays 0 unless set.
     */
    private int projectId;
    /**
     * quesType defaults to 0 when not set, which lies outside the listed codes 1 to 5.
     */
    private int quesType; //问题类型1:意见反馈、2:bug、3：学习方案、4：课程、5：接口
    private String realName; //联系人姓名
    private String realPhone; //联系人电话
    private String realWechat; //联系人微信
    /**
     * source defaults to 0, which under the listed codes stands for the mini program. Leaving it
     * unset therefore still sends one of the listed codes.
     */
    private int source; //来源：0:小程序、1:公众号、2:掌上东医堂
    private int userId;
    private String wxName;
    private List<FileInfoListBean> fileInfoList; //list[{fileName(文件名),filePath(文件路径),filesize(文件大小),SourceId(0)}]

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public List<FileInfoListBean> getFileInfoList() {
        return fileInfoList;
    }

    public String getImgs() {
        return imgs;
    }

    public String getPhone() {
        return phone;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getQuesType() {
        return quesType;
    }

    public String getRealName() {
        return realName;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public String getRealWechat() {
        return realWechat;
    }

    public int getSource() {
        return source;
    }

    public int getUserId() {
        return userId;
    }

    public String getWxName() {
        return wxName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * The setter keeps the caller's list by reference, so attachments added to that list
     * afterwards change what this object holds.
     */
    public void setFileInfoList(List<FileInfoListBean> fileInfoList) {
        this.fileInfoList = fileInfoList;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setQuesType(int quesType) {
        this.quesType = quesType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public void setRealWechat(String realWechat) {
        this.realWechat = realWechat;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    /**
     * Static nested attachment record whose ten fields have the same names and types as
     * UploadImageBody.FileInfosBean. A record of one type must be copied field by field to become
     * the other.
     */
    public static class FileInfoListBean {
        private String createDate;
        private String fileName;
        private String filePath;
        /**
         * fileSize is an int, which caps it at 2,147,483,647.
         */
        private int fileSize;
        private String fileSuffix;
        private int id;
        private int isDelete;
        private int source;
        /**
         * sourceId is a String while source is an int, so a numeric id has to be passed as text,
         * e.g. "0".
         */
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
