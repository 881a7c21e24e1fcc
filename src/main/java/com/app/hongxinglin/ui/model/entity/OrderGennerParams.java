/*
 * Write-only parameter object for an order: setters take a pay record, address id, coupon id,
 * OrderDetailsBean lines and a source code, and with no getters the values can only be read from
 * outside through reflection.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class OrderGennerParams {

    private OrderPayBean payOrder;
    private int addressId;
    private int couponId;
    private List<OrderDetailsBean> orderDetails;
    private int source;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setPayOrder(OrderPayBean payOrder) {
        this.payOrder = payOrder;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
