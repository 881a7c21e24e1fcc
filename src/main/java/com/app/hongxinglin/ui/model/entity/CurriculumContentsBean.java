/*
 * Holds one curriculum content entry, covering content text and files, live-stream fields, lock
 * and unlock data and exam info, and also serves as a CountDownTextView.CountDownCallBack. When a
 * countdown view is given this bean as its callback, each onTick call overwrites liveSurplusTime,
 * so getLiveSurplusTime returns the value passed by the latest tick. Every other member is a plain
 * field read or write with no checks, so nulls and any int value pass through unchanged.
 */
package com.app.hongxinglin.ui.model.entity;

import com.app.hongxinglin.view.CountDownTextView;

import java.io.Serializable;
import java.util.List;

/**
 * No field is transient, so a liveSurplusTime already changed by ticks is written out with the
 * object when it is serialized.
 */
public class CurriculumContentsBean implements Serializable, CountDownTextView.CountDownCallBack {

  private String site;
  private int validStatus;
  private String contentCode;
  private String contentDtail;
  private String contentFile;
  private String contentName;
  private int contentType;
  private String cover;
  private int fileTime;
  private int isLock;
  private int isLook;
  private int isTry;
  private String liveCover;
  private String liveId;
  private String liveSurplusDate;
  /**
   * Written both by setLiveSurplusTime and by onTick, and whichever runs last wins, so a value set
   * during a running countdown is replaced at the next tick.
   */
  private int liveSurplusTime;
  private int liveType;
  private String reviewToken;

  private String sign;
  private int status;
  /**
   * Kept apart from status; both are raw ints with no mapping defined in this class.
   */
  private int showStatus;

  public String getStudentPwd() {
    return studentPwd;
  }

  public void setStudentPwd(String studentPwd) {
    this.studentPwd = studentPwd;
  }

  private String studentPwd;
  private String surplusDate;
  private String unlockDate;
  private String xetLink;
  private String liveWelcomeInfo;
  /**
   * This class offers only a getter for the list, so it is filled from outside, for example by a
   * deserializer; the getter returns the stored reference, and the list is null until filled.
   */
  private List<ExamInfoBean> examInfoList;

  public String getSite() {
    return site;
  }

  public int getValidStatus() {
    return validStatus;
  }

  public void setSite(String site) {
    this.site = site;
  }

  public String getContentCode() {
    return contentCode;
  }

  public void setContentCode(String contentCode) {
    this.contentCode = contentCode;
  }

  public String getContentDtail() {
    return contentDtail;
  }

  public void setContentDtail(String contentDtail) {
    this.contentDtail = contentDtail;
  }

  public String getContentFile() {
    return contentFile;
  }

  public void setContentFile(String contentFile) {
    this.contentFile = contentFile;
  }

  public String getContentName() {
    return contentName;
  }

  public void setContentName(String contentName) {
    this.contentName = contentName;
  }

  public int getContentType() {
    return contentType;
  }

  public void setContentType(int contentType) {
    this.contentType = contentType;
  }

  public int getShowStatus() {
    return showStatus;
  }

  public void setShowStatus(int showStatus) {
    this.showStatus = showStatus;
  }

  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public int getFileTime() {
    return fileTime;
  }

  public void setFileTime(int fileTime) {
    this.fileTime = fileTime;
  }

  public int getIsLock() {
    return isLock;
  }

  public void setIsLock(int isLock) {
    this.isLock = isLock;
  }

  public void setIsLook(int isLook) {
    this.isLook = isLook;
  }

  public int getIsTry() {
    return isTry;
  }

  public void setIsTry(int isTry) {
    this.isTry = isTry;
  }

  public String getLiveCover() {
    return liveCover;
  }

  public String getLiveId() {
    return liveId;
  }

  public void setLiveId(String liveId) {
    this.liveId = liveId;
  }

  public String getLiveSurplusDate() {
    return liveSurplusDate;
  }

  public void setLiveSurplusDate(String liveSurplusDate) {
    this.liveSurplusDate = liveSurplusDate;
  }

  public int getLiveSurplusTime() {
    return liveSurplusTime;
  }

  public void setLiveSurplusTime(int liveSurplusTime) {
    this.liveSurplusTime = liveSurplusTime;
  }

  public int getLiveType() {
    return liveType;
  }

  public void setLiveType(int liveType) {
    this.liveType = liveType;
  }

  public String getReviewToken() {
    return reviewToken;
  }

  public void setReviewToken(String reviewToken) {
    this.reviewToken = reviewToken;
  }


  public String getSign() {
    return sign;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getSurplusDate() {
    return surplusDate;
  }

  public void setSurplusDate(String surplusDate) {
    this.surplusDate = surplusDate;
  }

  public String getUnlockDate() {
    return unlockDate;
  }

  public void setUnlockDate(String unlockDate) {
    this.unlockDate = unlockDate;
  }

  public String getXetLink() {
    return xetLink;
  }

  public void setXetLink(String xetLink) {
    this.xetLink = xetLink;
  }

  public String getLiveWelcomeInfo() {
    return liveWelcomeInfo;
  }

  public List<ExamInfoBean> getExamInfoList() {
    return examInfoList;
  }

  /**
   * Keeps any value as given, including zero or negative; nothing else here reacts to the change,
   * so a view has to read getLiveSurplusTime again to show the new value.
   */
  @Override
  public void onTick(int min) {
    this.liveSurplusTime = min;
  }
}
