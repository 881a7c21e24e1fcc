/*
 * Serializable holder for one logistics record, covering order number and status, receiver and
 * address, prdoculist, prcode and prname, project, express details, a group of translate fields,
 * delivery times, and audit and pay dates. Each field has one getter that returns it as stored and
 * one setter that replaces it, with no validation and no defaults beyond Java's. Fields can be
 * read and written in any order, since nothing here derives one field from another.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class LogisticListBean implements Serializable {


    /**
     * Unset int fields read as 0 and unset String or Object fields as null, so a 0 from getId or
     * getStatus cannot be told apart from a missing value.
     */
    private int id;
    private String orderNo;
    /**
     * status, isDelete and demotionstatus are plain ints; this class attaches no meaning to any
     * value and does not restrict the range.
     */
    private int status;
    private int isDelete;
    private int changenumbers;
    private String createUser;
    private String createTime;
    private String updateUser;
    /**
     * updateTime, auditDate and translateDate are typed Object, so they hold whatever was
     * assigned, including null, and callers must check the type before converting; Java
     * serialization of the record also needs any value placed in them to be serializable, or
     * writing the object fails.
     */
    private Object updateTime;
    /**
     * Receiver name and phone are stored as given; nothing here checks their format or emptiness.
     */
    private String receiptName;
    private String prdoculist;
    private String receiptPhone;
    /**
     * The address is split across province, city, area and address, and the class never joins
     * them, so a caller building a full address must concatenate them and handle any null part,
     * which Java string concatenation would otherwise render as the text "null".
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private int source;
    private String sourceCode;
    private int trnumers;
    private int topay;
    private String remark;
    /**
     * ids is a single String rather than a list; any separator inside it is not handled here.
     */
    private String ids;
    private String prcode;
    private String prname;
    /**
     * startime, endtime, deliverstart and deliverend are kept as raw text and never parsed, so
     * comparing or ordering them as times needs a conversion this class does not provide.
     */
    private String startime;
    private String endtime;
    /**
     * orderPrice is an int, so it holds whole numbers only; no unit or scale is applied here.
     */
    private int orderPrice;
    private String projectName;
    /**
     * projectId and projectName are set separately, so nothing keeps them consistent.
     */
    private int projectId;
    /**
     * expressNo and expressCompany are independent Strings; either may be null while the other is
     * set.
     */
    private String expressNo;
    private String expressCompany;
    /**
     * The translate fields form a second group alongside the express ones, each with its own
     * getter and setter and no link to them.
     */
    private String translateNo;
    private int translateType;
    private String translateTitle;
    private String translatePrdocust;
    private String translateDetail;
    private String deliverstart;
    private String deliverend;
    private int demotionstatus;
    private Object auditDate;
    private String payDate;
    private Object translateDate;

    /**
     * Like every getter below, returns the field exactly as last set.
     */
    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getChangenumbers() {
        return changenumbers;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getPrdoculist() {
        return prdoculist;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getSource() {
        return source;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public int getTrnumers() {
        return trnumers;
    }

    public int getTopay() {
        return topay;
    }

    public String getRemark() {
        return remark;
    }

    public String getIds() {
        return ids;
    }

    public String getPrcode() {
        return prcode;
    }

    public String getPrname() {
        return prname;
    }

    public String getStartime() {
        return startime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getTranslateNo() {
        return translateNo;
    }

    public int getTranslateType() {
        return translateType;
    }

    public String getTranslateTitle() {
        return translateTitle;
    }

    public String getTranslatePrdocust() {
        return translatePrdocust;
    }

    public String getTranslateDetail() {
        return translateDetail;
    }

    public String getDeliverstart() {
        return deliverstart;
    }

    public String getDeliverend() {
        return deliverend;
    }

    public int getDemotionstatus() {
        return demotionstatus;
    }

    public Object getAuditDate() {
        return auditDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public Object getTranslateDate() {
        return translateDate;
    }

    /**
     * Like every setter below, stores the argument without checks, so null is accepted for any
     * String or Object field.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setChangenumbers(int changenumbers) {
        this.changenumbers = changenumbers;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public void setPrdoculist(String prdoculist) {
        this.prdoculist = prdoculist;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setTrnumers(int trnumers) {
        this.trnumers = trnumers;
    }

    public void setTopay(int topay) {
        this.topay = topay;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setPrcode(String prcode) {
        this.prcode = prcode;
    }

    public void setPrname(String prname) {
        this.prname = prname;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setTranslateNo(String translateNo) {
        this.translateNo = translateNo;
    }

    public void setTranslateType(int translateType) {
        this.translateType = translateType;
    }

    public void setTranslateTitle(String translateTitle) {
        this.translateTitle = translateTitle;
    }

    public void setTranslatePrdocust(String translatePrdocust) {
        this.translatePrdocust = translatePrdocust;
    }

    public void setTranslateDetail(String translateDetail) {
        this.translateDetail = translateDetail;
    }

    public void setDeliverstart(String deliverstart) {
        this.deliverstart = deliverstart;
    }

    public void setDeliverend(String deliverend) {
        this.deliverend = deliverend;
    }

    public void setDemotionstatus(int demotionstatus) {
        this.demotionstatus = demotionstatus;
    }

    public void setAuditDate(Object auditDate) {
        this.auditDate = auditDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setTranslateDate(Object translateDate) {
        this.translateDate = translateDate;
    }
}
