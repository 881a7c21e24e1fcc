/*
 * Carries one user's entry in a sorted list: an id, a head image URL, a nick name, a code string,
 * a sort position and a mateData value, kept as a plain Serializable bean.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockSortBean implements Serializable {
     private int userId;
     private String headUrl;
     private String nickName;
     private String currCode;
     /**
      * Primitive int, so an entry never given a position reads 0, the same as one explicitly set
      * to 0.
      */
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

     public void setSort(int sort) {
         this.sort = sort;
     }
     public int getSort() {
         return sort;
     }

     /**
      * There is no setter for mateData, so it can only change through direct field access.
      */
     public int getMateData() {
         return mateData;
     }

}
