/*
 * Result record with an id, order number, order price, shop id and an OrderPayWxProgramBean. Only
 * shopId can be set; the rest are read-only and stay at 0, null or 0.0 unless filled by
 * reflection.
 */
package com.app.hongxinglin.ui.model.entity;

public class OrderGenderResultBean {

    private OrderPayWxProgramBean payOrderVo;
    private int id;
    private String orderNo;
    private double orderPrice;
    private int shopId;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public OrderPayWxProgramBean getPayOrderVo() {
        return payOrderVo;
    }


    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
