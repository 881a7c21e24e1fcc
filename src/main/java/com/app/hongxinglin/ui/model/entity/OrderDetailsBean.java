/*
 * Mutable, serializable record for one order line: goods name and image, a source code and
 * sourceId, unit price, buy count, three discount figures, a total amount, and audit fields for
 * creator, updater, dates, deletion and evaluation. Each field has a plain getter and setter with
 * no checks, so nulls, negative counts or figures that do not add up are stored as given.
 * OrderDetailData reads lists of it and OrderGennerParams takes lists of it.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field stops older serialized instances from being read back.
 */
public class OrderDetailsBean implements Serializable {


    private String goodsImg;
    private int source;
    /**
     * Nothing here computes unitPrice, buyNum, totalAmount or any discount field from the others;
     * each keeps whatever was last set.
     */
    private double unitPrice;


    private double discountAllPrice;
    private int id;
    private String orderNo;
    /**
     * isDelete and isEvaluate are ints, not booleans, and any int value is kept.
     */
    private int isDelete;
    private String createUser;
    private double discountTotalPrice;
    private String updateUser;
    private String createDate;
    /**
     * Typed Object while createDate is a String, so getUpdateDate may return any type and callers
     * must check it before casting.
     */
    private Object updateDate;
    private double totalAmount;
    private String goodsName;
    private int buyNum;
    private String sourceId;
    private double discountPrice;
    private int isEvaluate;

    public int getBuyNum() {
        return buyNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public double getDiscountAllPrice() {
        return discountAllPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public double getDiscountTotalPrice() {
        return discountTotalPrice;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDiscountAllPrice(double discountAllPrice) {
        this.discountAllPrice = discountAllPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountTotalPrice(double discountTotalPrice) {
        this.discountTotalPrice = discountTotalPrice;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
