/*
 * Serializable, mutable record for a goods item: code, name, description, image, shop and join
 * ids, stock, goodsPrice and goodsScribingPrice, plus audit fields. Every field has a getter and
 * setter that store values unchecked. OrderDetailData exposes lists of it as goods and
 * OrderGoodsData as curriculumGoodss.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and any field
 * change breaks reading older serialized instances.
 */
public class OrderGoodsBean implements Serializable {

    private String goodsCode;
    /**
     * goodsJoinId is kept apart from id; setting one never changes the other.
     */
    private int goodsJoinId;
    private int shopId;
    private String goodsImg;
    private String goodsName;

    private int id;
    private int isDelete;
    private String createUser;
    private String updateUser;
    private String createDate;
    /**
     * updateDate is typed Object while createDate is a String, so callers must check its runtime
     * type before use.
     */
    private Object updateDate;
    /**
     * stock has no lower bound here: a negative value is stored as given, and nothing in this
     * class changes it.
     */
    private int stock;

    private String goodsDes;

    private double goodsPrice;
    /**
     * goodsPrice and goodsScribingPrice are independent doubles; no ordering between them is
     * checked.
     */
    private double goodsScribingPrice;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDes() {
        return goodsDes;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public int getGoodsJoinId() {
        return goodsJoinId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public double getGoodsScribingPrice() {
        return goodsScribingPrice;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getShopId() {
        return shopId;
    }

    public int getStock() {
        return stock;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDes(String goodsDes) {
        this.goodsDes = goodsDes;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsJoinId(int goodsJoinId) {
        this.goodsJoinId = goodsJoinId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsScribingPrice(double goodsScribingPrice) {
        this.goodsScribingPrice = goodsScribingPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
