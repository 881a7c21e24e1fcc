/*
 * Holds seven per-user counters as ints, each 0 until set, plus a toString for logging.
 */
package com.app.hongxinglin.ui.model.entity;

public class ToolNumberBean  {
    private int certificateNumber;
    private int collectionNumber;
    private int couponNumber;
    private int honorNumber;
    /**
     * medicalCardNumber has a getter but no setter, so from Java code it stays 0 unless reflective
     * filling sets it.
     */
    private int medicalCardNumber;
    private int newsNumber;
    private int orderNumber;

    public int getCertificateNumber() {
        return certificateNumber;
    }

    public int getCollectionNumber() {
        return collectionNumber;
    }

    public int getCouponNumber() {
        return couponNumber;
    }

    public int getHonorNumber() {
        return honorNumber;
    }

    public int getMedicalCardNumber() {
        return medicalCardNumber;
    }

    public int getNewsNumber() {
        return newsNumber;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setCertificateNumber(int certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setCollectionNumber(int collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public void setCouponNumber(int couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setHonorNumber(int honorNumber) {
        this.honorNumber = honorNumber;
    }

    public void setNewsNumber(int newsNumber) {
        this.newsNumber = newsNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * toString prints five counters, in the order order, collection, certificate, honor, news, and
     * leaves out couponNumber and medicalCardNumber. For example, counts 3, 1, 0, 2 and 5 print as
     * ToolNumberBean{orderNumber=3, collectionNumber=1, certificateNumber=0, honorNumber=2,
     * newsNumber=5}.
     */
    @Override
    public String toString() {
        return "ToolNumberBean{" +
                "orderNumber=" + orderNumber +
                ", collectionNumber=" + collectionNumber +
                ", certificateNumber=" + certificateNumber +
                ", honorNumber=" + honorNumber +
                ", newsNumber=" + newsNumber +
                '}';
    }
}
