/*
 * Same shape as the sorted-list entry bean with punch_num added; fields are filled through setters
 * except punch_num and mateData, which only have getters.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockSortMeBean implements Serializable {

     private int userId;
     private String headUrl;
     private String nickName;
     private String currCode;
     /**
      * Getter without setter: through this class's methods punch_num can be read but never
      * assigned, so a fresh instance reports 0.
      */
     private int punch_num;
     private int sort;
     private int mateData;

     public void setUserId(int userId) {
         this.userId = userId;
     }
     public int getUserId() {
         return userId;
     }

     public void setHeadUrl(String headUrl) {
         this.headUrl = headUrl;
     }
     public String getHeadUrl() {
         return headUrl;
     }

     public void setNickName(String nickName) {
         this.nickName = nickName;
     }
     public String getNickName() {
         return nickName;
     }

     public void setCurrCode(String currCode) {
         this.currCode = currCode;
     }
     public String getCurrCode() {
         return currCode;
     }

     public int getPunch_num() {
         return punch_num;
     }

     public void setSort(int sort) {
         this.sort = sort;
     }
     public int getSort() {
         return sort;
     }

     /**
      * Like punch_num, mateData is read-only from outside and stays 0 unless the field itself is
      * written.
      */
     public int getMateData() {
         return mateData;
     }

}
