/*
 * Describes one theme: title, date range, creator and updater data, delete, repair and default
 * markers, limits on picture and word counts, a type and an explanation text. Every field is
 * private with a matching getter and setter, except wordsNum, which only has a getter. Dates
 * arrive and stay as raw strings; nothing here parses or checks them.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockThemeBean implements Serializable {

     private int id;
     private String themeTitle;
     private String startDate;
     private String endDate;
     private String createUser;
     private String createDate;
     /**
      * Typed Object, unlike the String date fields beside it, so callers must check its runtime
      * type before use; Java serialization of the bean also needs whatever it holds to be
      * Serializable, or writeObject throws NotSerializableException.
      */
     private Object updateDate;
     private int updateUser;
     private int isDelete;
     private int punchId;
     /**
      * picNum and wordsNum are Strings, not ints, so any numeric use needs parsing, and
      * Integer.parseInt throws NumberFormatException on null or non-digit text.
      */
     private String picNum;
     private String wordsNum;
     /**
      * No check keeps wordsMinLength at or below wordsMaxLength; both read 0 when never set.
      */
     private int wordsMinLength;
     private int wordsMaxLength;
     private int isRepair;
     private int isDefault;
     private int themeType;
     private String themeExplain;

     public void setId(int id) {
         this.id = id;
     }
     public int getId() {
         return id;
     }

     public void setThemeTitle(String themeTitle) {
         this.themeTitle = themeTitle;
     }
     public String getThemeTitle() {
         return themeTitle;
     }

     public void setStartDate(String startDate) {
         this.startDate = startDate;
     }
     public String getStartDate() {
         return startDate;
     }

     public void setEndDate(String endDate) {
         this.endDate = endDate;
     }
     public String getEndDate() {
         return endDate;
     }

     public void setCreateUser(String createUser) {
         this.createUser = createUser;
     }
     public String getCreateUser() {
         return createUser;
     }

     public void setCreateDate(String createDate) {
         this.createDate = createDate;
     }
     public String getCreateDate() {
         return createDate;
     }

     public void setUpdateDate(Object updateDate) {
         this.updateDate = updateDate;
     }
     public Object getUpdateDate() {
         return updateDate;
     }

     public void setUpdateUser(int updateUser) {
         this.updateUser = updateUser;
     }
     public int getUpdateUser() {
         return updateUser;
     }

     public void setIsDelete(int isDelete) {
         this.isDelete = isDelete;
     }
     public int getIsDelete() {
         return isDelete;
     }

     public void setPunchId(int punchId) {
         this.punchId = punchId;
     }
     public int getPunchId() {
         return punchId;
     }

     public void setPicNum(String picNum) {
         this.picNum = picNum;
     }
     public String getPicNum() {
         return picNum;
     }

     /**
      * This getter is the only accessor for wordsNum; with no setter, it stays null on a bean
      * built and filled through this class's methods.
      */
     public String getWordsNum() {
         return wordsNum;
     }

     public void setWordsMinLength(int wordsMinLength) {
         this.wordsMinLength = wordsMinLength;
     }
     public int getWordsMinLength() {
         return wordsMinLength;
     }

     public void setWordsMaxLength(int wordsMaxLength) {
         this.wordsMaxLength = wordsMaxLength;
     }
     public int getWordsMaxLength() {
         return wordsMaxLength;
     }

     public void setIsRepair(int isRepair) {
         this.isRepair = isRepair;
     }
     public int getIsRepair() {
         return isRepair;
     }

     public void setIsDefault(int isDefault) {
         this.isDefault = isDefault;
     }
     public int getIsDefault() {
         return isDefault;
     }

     public void setThemeType(int themeType) {
         this.themeType = themeType;
     }
     public int getThemeType() {
         return themeType;
     }

     public void setThemeExplain(String themeExplain) {
         this.themeExplain = themeExplain;
     }
     public String getThemeExplain() {
         return themeExplain;
     }

}
