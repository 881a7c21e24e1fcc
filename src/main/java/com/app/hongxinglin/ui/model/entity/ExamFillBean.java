/*
 * Holds one question record as twenty private fields, each exposed through a plain getter and
 * setter with no logic. ExamMultiBean declares the same twenty fields, but the two classes share
 * no supertype, so code handling both must treat them separately or copy field by field.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：填空类
 */
public class ExamFillBean
        implements Serializable
{
        private int createId;
        private String createTime;
        private int examId;
        /**
         * Holds whatever list reference the setter received, or null if it was never set. Unlike
         * the list getter in ExamCommitParams, the getter here does not create an empty list, so
         * callers must check for null before iterating.
         */
        private List<ExamSubjectOptionsListBean> examSubjectOptionsList;
        private int id;
        private int isDelete;
        /**
         * An int rather than a boolean, so any value can be stored. Nothing here limits it to 0 or
         * 1, and nothing derives it from comparing userAnswer with subjectAnswer.
         */
        private int isTrue;
        /**
         * setUpFraction and subjectFraction are two separate ints, and this class has no rule
         * linking them.
         */
        private int setUpFraction;
        /**
         * Stored as given. No method here orders questions by it, and duplicate values are
         * accepted.
         */
        private int sort;
        private String subjectAnalysis;
        /**
         * subjectAnswer and userAnswer are both free-form Strings. No parsing or normalising
         * happens here, so any comparison has to be done by the caller on the raw text.
         */
        private String subjectAnswer;
        /**
         * The media fields hold Strings as given, or null when absent; nothing here checks their
         * format.
         */
        private String subjectAudio;
        private int subjectFraction;
        private String subjectImg;
        private String subjectInfo;
        private int subjectTypes;
        private String subjectVideo;
        private int tiKuId;
        private int typesId;
        private String userAnswer;

        public int getCreateId() {
                return createId;
        }

        public String getCreateTime() {
                return createTime;
        }

        public int getExamId() {
                return examId;
        }

        public List<ExamSubjectOptionsListBean> getExamSubjectOptionsList() {
                return examSubjectOptionsList;
        }

        public int getId() {
                return id;
        }

        public int getIsDelete() {
                return isDelete;
        }

        public int getIsTrue() {
                return isTrue;
        }

        public int getSetUpFraction() {
                return setUpFraction;
        }

        public int getSort() {
                return sort;
        }

        public String getSubjectAnalysis() {
                return subjectAnalysis;
        }

        public String getSubjectAnswer() {
                return subjectAnswer;
        }

        public String getSubjectAudio() {
                return subjectAudio;
        }

        public int getSubjectFraction() {
                return subjectFraction;
        }

        public String getSubjectImg() {
                return subjectImg;
        }

        public String getSubjectInfo() {
                return subjectInfo;
        }

        public int getSubjectTypes() {
                return subjectTypes;
        }

        public String getSubjectVideo() {
                return subjectVideo;
        }

        public int getTiKuId() {
                return tiKuId;
        }

        public int getTypesId() {
                return typesId;
        }

        public String getUserAnswer() {
                return userAnswer;
        }

        public void setCreateId(int createId) {
                this.createId = createId;
        }

        public void setCreateTime(String createTime) {
                this.createTime = createTime;
        }

        public void setExamId(int examId) {
                this.examId = examId;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later changes to that list
         * show through getExamSubjectOptionsList.
         */
        public void setExamSubjectOptionsList(
                List<ExamSubjectOptionsListBean> examSubjectOptionsList) {
                this.examSubjectOptionsList = examSubjectOptionsList;
        }

        public void setId(int id) {
                this.id = id;
        }

        public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
        }

        public void setIsTrue(int isTrue) {
                this.isTrue = isTrue;
        }

        public void setSetUpFraction(int setUpFraction) {
                this.setUpFraction = setUpFraction;
        }

        public void setSort(int sort) {
                this.sort = sort;
        }

        public void setSubjectAnalysis(String subjectAnalysis) {
                this.subjectAnalysis = subjectAnalysis;
        }

        public void setSubjectAnswer(String subjectAnswer) {
                this.subjectAnswer = subjectAnswer;
        }

        public void setSubjectAudio(String subjectAudio) {
                this.subjectAudio = subjectAudio;
        }

        public void setSubjectFraction(int subjectFraction) {
                this.subjectFraction = subjectFraction;
        }

        public void setSubjectImg(String subjectImg) {
                this.subjectImg = subjectImg;
        }

        public void setSubjectInfo(String subjectInfo) {
                this.subjectInfo = subjectInfo;
        }

        public void setSubjectTypes(int subjectTypes) {
                this.subjectTypes = subjectTypes;
        }

        public void setSubjectVideo(String subjectVideo) {
                this.subjectVideo = subjectVideo;
        }

        public void setTiKuId(int tiKuId) {
                this.tiKuId = tiKuId;
        }

        public void setTypesId(int typesId) {
                this.typesId = typesId;
        }

        public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
        }
}
