/*
 * Holds one goods item with its name, description, image, two double prices, stock and create and
 * update fields; each field is exposed through a plain getter and setter that store values without
 * checks.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class CurriculumGoodssBean implements Serializable {

  private String createDate;
  private String createUser;
  private String goodsCode;
  private String goodsDes;
  private String goodsImg;
  private String goodsName;
  /**
   * Both prices are double, so a value such as 0.1 is not held exactly; round before display and
   * compare with a tolerance rather than ==.
   */
  private double goodsPrice;

  public int getGoodsJoinId() {
    return goodsJoinId;
  }

  public void setGoodsJoinId(int goodsJoinId) {
    this.goodsJoinId = goodsJoinId;
  }

  /**
   * goodsJoinId is a separate int from id, and this class keeps both without relating them.
   */
  private int goodsJoinId;
  private double goodsScribingPrice;
  /**
   * Primitive int, so an id that was never set reads as 0.
   */
  private int id;
  private int isDelete;
  private int shopId;
  /**
   * Reads as 0 when never set, and setStock stores negative values unchanged.
   */
  private int stock;
  private String updateDate;
  private String updateUser;

  public String getCreateDate() {
    return createDate;
  }

  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  public String getCreateUser() {
    return createUser;
  }

  public void setCreateUser(String createUser) {
    this.createUser = createUser;
  }

  public String getGoodsCode() {
    return goodsCode;
  }

  public void setGoodsCode(String goodsCode) {
    this.goodsCode = goodsCode;
  }

  public String getGoodsDes() {
    return goodsDes;
  }

  public void setGoodsDes(String goodsDes) {
    this.goodsDes = goodsDes;
  }

  public String getGoodsImg() {
    return goodsImg;
  }

  public void setGoodsImg(String goodsImg) {
    this.goodsImg = goodsImg;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public double getGoodsPrice() {
    return goodsPrice;
  }

  public void setGoodsPrice(double goodsPrice) {
    this.goodsPrice = goodsPrice;
  }

  public double getGoodsScribingPrice() {
    return goodsScribingPrice;
  }

  public void setGoodsScribingPrice(double goodsScribingPrice) {
    this.goodsScribingPrice = goodsScribingPrice;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getIsDelete() {
    return isDelete;
  }

  public void setIsDelete(int isDelete) {
    this.isDelete = isDelete;
  }

  public int getShopId() {
    return shopId;
  }

  public void setShopId(int shopId) {
    this.shopId = shopId;
  }

  public int getStock() {
    return stock;
  }

  public void setStock(int stock) {
    this.stock = stock;
  }

  public String getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(String updateDate) {
    this.updateDate = updateDate;
  }

  public String getUpdateUser() {
    return updateUser;
  }

  public void setUpdateUser(String updateUser) {
    this.updateUser = updateUser;
  }
}
