/*
 * Pay record where only payType can be set and only transactionNo read; source has no accessor.
 */
package com.app.hongxinglin.ui.model.entity;

public class OrderPayBean {


    private int payType;
    private int source;
    private String transactionNo;

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
