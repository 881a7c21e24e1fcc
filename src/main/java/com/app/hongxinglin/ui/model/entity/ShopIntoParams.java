package com.app.hongxinglin.ui.model.entity;

/**
 * 入驻商家申请
 */
public class ShopIntoParams {
    /**
     * Public fields with no checks; callers must keep businessType at 1, 2 or 3 and fill what that
     * type needs.
     */
    public int businessType;// 开户类别：1-个人，2-企业，3-个体
    public String shopSignname;// 商家名称（签约名称）
    public String contactName;// 联系人
    public String legalCode;// 法人身份证号码
    public String legalMobile;// 法人电话
    public String legallicenceNum;//法人营业执照
    public String legalFronturl;// 法人身份证正面
    public String legalBackurl;// 法人身份证反面
    public String licenceUrl;// 营业执照
    public String doctorCertificate;// 医师证图片
    public String teacherCertificate;// 教师证照片
    public String province;
    public String city;
    public String area;//地域
    public String address;// 详细地址
    public String licenceNum;// 营业执照号码
    public String yoplicenceUrl;// 开户地址
    public String yopLegalFronturl;// 易宝正面
    public String yopLegalBackurl;// 易宝反面
    /**
     * Left at 0 when unset.
     */
    public int id;// 商家ID
}
