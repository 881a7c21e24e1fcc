/*
 * Serializable, fully mutable order record that bundles order data (number, status, prices,
 * coupon, remark, dates), the buyer (userId, nickName, headImg, phone, user), the shop (shopId,
 * shopName, shopImg, shopInfo), and payment and shipping details. Every field has a getter and a
 * setter that store and return values unchecked. Many nested parts are typed Object or List<?>
 * instead of concrete beans, so readers get no compile-time element type and must test and cast
 * each value themselves.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes the objects held in the Object and List<?> fields, so
 * writing throws NotSerializableException if any of them is not Serializable; with no
 * serialVersionUID declared, changing the field set also breaks reading older data.
 */
public class OrderExistBean implements Serializable {

    /*用户*/

    private String headImg;
    private String nickName;


    private String shopName;

    /**
     * userId is an int, user an untyped Object and userPhone a String; they are stored
     * independently and never checked against each other.
     */
    private int userId;
    private int id;
    /**
     * curriculumCategory and source are int codes whose values are not limited or validated here.
     */
    private int curriculumCategory;
    private int source;
    private Object deliverDate; /*发货时间*/
    private String expressImg;
    private double orderPrice;

    private String createDate;
    private int isDelete;

    private String createUser;
    private double discountPrice;
    private int isOpenCollection; /*是否公开收款*/
    private String orderReamrk; /*订单备注*/
    /**
     * cancelDate, deliverDate, payDate and updateDate are Object while createDate is a String, so
     * the date fields do not share one type and each needs its own handling.
     */
    private Object cancelDate;
    private String updateUser;
    private int orderOverTime;
    private Object updateDate;

    private String shopImg;
    /**
     * isDivide, isDelete and isOpenCollection are int flags with no range check; any int is kept.
     */
    private int isDivide;


    private String express;  /*快递公司*/
    private String expressNo;  /*快递单号*/
    private String expressTelephone;  /*快递电话*/

    private String orderNo;  /*订单号*/
    /**
     * addressId is an int id while userAddress holds an Object; nothing here keeps the two in
     * step.
     */
    private int addressId;

    private Object userAddress;
    private int orderStatus;
    private int shopId;
    /**
     * Ints default to 0, so an unset couponId, addressId or shopId reads as 0 and cannot be told
     * apart from an explicitly stored 0.
     */
    private int couponId;

    private Object shopInfo;

    private Object user;          /*用户*/
    private Object collectionInfo;
    private String userPhone;


    /**
     * payPrice, orderPrice and discountPrice are independent doubles; no relation among them is
     * computed or enforced here.
     */
    private double payPrice;
    private Object payDate;
    /**
     * payOrderVo and payOrder are separate Object fields with separate accessors; setting one
     * leaves the other unchanged.
     */
    private Object payOrderVo;

    /**
     * With type List<?>, the setter accepts a list of any element type, and through the getter
     * only null can be added at compile time.
     */
    private List<?> orderDetails;
    private Object payOrder;

    private List<?> goods;

    /**
     * deliverInfos starts null, like goods and orderDetails, so callers that iterate before a
     * setter runs must check for null.
     */
    private List<?> deliverInfos;


    public int getAddressId() {
        return addressId;
    }

    public Object getCancelDate() {
        return cancelDate;
    }

    public Object getCollectionInfo() {
        return collectionInfo;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getCurriculumCategory() {
        return curriculumCategory;
    }

    public Object getDeliverDate() {
        return deliverDate;
    }

    public List<?> getDeliverInfos() {
        return deliverInfos;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    /*快递公司*/
    public String getExpress() {
        return express;
    }

    public String getExpressImg() {
        return expressImg;
    }

    /*快递单号*/
    public String getExpressNo() {
        return expressNo;
    }

    /*快递电话*/
    public String getExpressTelephone() {
        return expressTelephone;
    }

    public List<?> getGoods() {
        return goods;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsDivide() {
        return isDivide;
    }

    public int getIsOpenCollection() {
        return isOpenCollection;
    }

    public String getNickName() {
        return nickName;
    }

    /*商品列表*/
    public List<?> getOrderDetails() {
        return orderDetails;
    }

    /*订单号*/
    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderOverTime() {
        return orderOverTime;
    }

    /*订单价格*/
    public double getOrderPrice() {
        return orderPrice;
    }

    /*订单备注*/

    public String getOrderReamrk() {
        return orderReamrk;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /*支付时间*/
    public Object getPayDate() {
        return payDate;
    }

    public Object getPayOrder() {
        return payOrder;
    }

    public Object getPayOrderVo() {
        return payOrderVo;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopImg() {
        return shopImg;
    }

    public Object getShopInfo() {
        return shopInfo;
    }

    public String getShopName() {
        return shopName;
    }


    public int getSource() {
        return source;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    /*用户信息*/
    public Object getUser() {
        return user;
    }

    public Object getUserAddress() {
        return userAddress;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCancelDate(Object cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setCollectionInfo(Object collectionInfo) {
        this.collectionInfo = collectionInfo;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCurriculumCategory(int curriculumCategory) {
        this.curriculumCategory = curriculumCategory;
    }

    public void setDeliverDate(Object deliverDate) {
        this.deliverDate = deliverDate;
    }

    public void setDeliverInfos(List<?> deliverInfos) {
        this.deliverInfos = deliverInfos;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setExpressImg(String expressImg) {
        this.expressImg = expressImg;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setExpressTelephone(String expressTelephone) {
        this.expressTelephone = expressTelephone;
    }

    public void setGoods(List<?> goods) {
        this.goods = goods;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsDivide(int isDivide) {
        this.isDivide = isDivide;
    }

    public void setIsOpenCollection(int isOpenCollection) {
        this.isOpenCollection = isOpenCollection;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits the caller makes to that list
     * show up through getOrderDetails.
     */
    public void setOrderDetails(List<?> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderOverTime(int orderOverTime) {
        this.orderOverTime = orderOverTime;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderReamrk(String orderReamrk) {
        this.orderReamrk = orderReamrk;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayDate(Object payDate) {
        this.payDate = payDate;
    }

    public void setPayOrder(Object payOrder) {
        this.payOrder = payOrder;
    }

    public void setPayOrderVo(Object payOrderVo) {
        this.payOrderVo = payOrderVo;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public void setShopInfo(Object shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Accepts any object, including null; getUser hands it back as Object with no conversion.
     */
    public void setUser(Object user) {
        this.user = user;
    }

    public void setUserAddress(Object userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
