/*
 * Collects the values for one clock submission: log detail id, video, praise and content strings,
 * cover URL, time, theme id, record id, curriculum code and a repair-punch marker. It holds no
 * logic; each field has a plain getter and setter, and unset Strings read null while unset ints
 * read 0.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockToParams implements Serializable {
     private String logDetailId;
     private String logPravideo;
     private String logPraise;
     private String logContent;

     private String coverUrl;
     private String punchTime;
     /**
      * themeId, id and isRepairPunch are primitive ints, so a caller can't tell "not set" from 0;
      * the String fields use null for that instead.
      */
     private int themeId;
     private int id;
     private String curriculumCode;
     private int isRepairPunch;

     public String getLogDetailId() {
          return logDetailId;
     }

     public void setLogDetailId(String logDetailId) {
          this.logDetailId = logDetailId;
     }

     public String getLogPravideo() {
          return logPravideo;
     }

     public void setLogPravideo(String logPravideo) {
          this.logPravideo = logPravideo;
     }

     public String getLogPraise() {
          return logPraise;
     }

     public void setLogPraise(String logPraise) {
          this.logPraise = logPraise;
     }

     public String getLogContent() {
          return logContent;
     }

     public void setLogContent(String logContent) {
          this.logContent = logContent;
     }

     public String getCoverUrl() {
          return coverUrl;
     }

     public void setCoverUrl(String coverUrl) {
          this.coverUrl = coverUrl;
     }

     public String getPunchTime() {
          return punchTime;
     }

     /**
      * punchTime is stored exactly as given; no format is checked or parsed here.
      */
     public void setPunchTime(String punchTime) {
          this.punchTime = punchTime;
     }

     public int getThemeId() {
          return themeId;
     }

     public void setThemeId(int themeId) {
          this.themeId = themeId;
     }

     public int getId() {
          return id;
     }

     public void setId(int id) {
          this.id = id;
     }

     public String getCurriculumCode() {
          return curriculumCode;
     }

     public void setCurriculumCode(String curriculumCode) {
          this.curriculumCode = curriculumCode;
     }

     public int getIsRepairPunch() {
          return isRepairPunch;
     }

     /**
      * Any int is accepted; the class does not restrict isRepairPunch to particular values.
      */
     public void setIsRepairPunch(int isRepairPunch) {
          this.isRepairPunch = isRepairPunch;
     }
}
