/*
 * Holds one question record with the same twenty fields as ExamFillBean, exposed through plain
 * getters and setters with no logic. The option list is the exception: it has a getter but no
 * setter in this class. The two classes are unrelated types, so neither can be passed where the
 * other is expected.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：多选类
 */
public class ExamMultiBean
        implements Serializable
{
        private int createId;
        private String createTime;
        private int examId;
        /**
         * No setter in this class assigns this field, so through this class's own methods it stays
         * null. The getter returns the field as it is, so callers must null-check before
         * iterating.
         */
        private List<ExamSubjectOptionsListBean> examSubjectOptionsList;
        private int id;
        private int isDelete;
        /**
         * isTrue is an int, not a boolean, and is stored as given. This class never derives it
         * from the two answer fields.
         */
        private int isTrue;
        /**
         * setUpFraction and subjectFraction are two unrelated ints here. Neither is summed, capped
         * or checked against the other.
         */
        private int setUpFraction;
        /**
         * sort is kept as given, and duplicates and negatives are allowed; nothing here orders by
         * it.
         */
        private int sort;
        private String subjectAnalysis;
        /**
         * Each answer is a single String. Nothing here splits it into separate choices or compares
         * the two answers, so any encoding of several choices is set by whoever writes the String.
         */
        private String subjectAnswer;
        private String subjectAudio;
        private int subjectFraction;
        /**
         * subjectImg, subjectAudio and subjectVideo hold Strings as given, or null when absent;
         * nothing here checks their format.
         */
        private String subjectImg;
        private String subjectInfo;
        private int subjectTypes;
        private String subjectVideo;
        /**
         * tiKuId and typesId are plain ints that read 0 when unset, which cannot be told apart
         * from an explicit 0.
         */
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
