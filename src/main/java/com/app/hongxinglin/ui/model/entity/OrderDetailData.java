/*
 * Order detail record grouping shipping fields, dates, prices, a status code, an
 * OrderAfterSaleBean, an OrderPayBean and two lists: OrderDetailsBean lines and OrderGoodsBean
 * goods. Only orderNo has a setter, so every other field keeps its Java default (null, 0 or 0.0)
 * unless something outside the class fills it by reflection.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class OrderDetailData {

    private String expressImg;
    private String createDate;
    private String expressTelephone;
    private OrderAfterSaleBean afterSalesDTO;
    private List<OrderDetailsBean> orderDetails;

    private String payDate;

    private String orderNo;
    private String express;
    private double orderPrice;
    private double payPrice;
    private String expressNo;
    private double discountPrice;
    private int orderOverTime;
    /**
     * getGoods and getOrderDetails return these list references themselves, so a caller that edits
     * a returned list edits this object.
     */
    private List<OrderGoodsBean> goods;

    private OrderPayBean payOrder;
    private int orderStatus;

    public OrderAfterSaleBean getAfterSalesDTO() {
        return afterSalesDTO;
    }

    public String getCreateDate() {
        return createDate;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public String getExpress() {
        return express;
    }

    public String getExpressImg() {
        return expressImg;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressTelephone() {
        return expressTelephone;
    }

    public List<OrderGoodsBean> getGoods() {
        return goods;
    }

    public List<OrderDetailsBean> getOrderDetails() {
        return orderDetails;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderOverTime() {
        return orderOverTime;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayDate() {
        return payDate;
    }

    public OrderPayBean getPayOrder() {
        return payOrder;
    }

    public double getPayPrice() {
        return payPrice;
    }

    /**
     * Replaces orderNo alone; no other field changes, and null is stored as given.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
