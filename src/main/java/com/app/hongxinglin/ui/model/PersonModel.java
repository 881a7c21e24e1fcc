/*
 * Backs the personal screens' UserApi by routing each call to one of six Retrofit services: the
 * network UserApi, OrderApi, StudyToolApi, CurriculumApi, ActivityService or CommonService.
 * Because the implemented interface is also named UserApi, the network interface is spelled with
 * its full package wherever it is used. Each method makes exactly one request with its arguments
 * unchanged and returns the Observable as built. Nothing is shared between calls besides the
 * inherited repository manager.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.AddPatientParams;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.Feedback;
import com.app.hongxinglin.ui.model.entity.IssueOptionBean;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.model.entity.LogisticListBean;
import com.app.hongxinglin.ui.model.entity.NoticeBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderPayWechatBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.app.hongxinglin.ui.model.entity.ShopIntoParams;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserConfig;
import com.app.hongxinglin.ui.model.entity.UserFeedBack;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.model.entity.WechatKf;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.network.api.ActivityService;
import app.network.api.CommonService;
import app.network.api.CurriculumApi;
import app.network.api.OrderApi;
import app.network.api.StudyToolApi;
import app.ui.user.mvp.UserApi;

import okhttp3.MultipartBody;

/**
 * Model of the personal screens: orders, logistics, settings, feedback, shop application.
 */
public class PersonModel extends BaseModel implements UserApi {

    /**
     * Hands the manager to BaseModel, which the requests below rely on.
     */
    public PersonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Posts the SendCodeData body to the network UserApi.sendCode, and the reply is an untyped
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse> sendCode(SendCodeData sendCodeData) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).sendCode(sendCodeData);
    }

    /**
     * The Integer map goes to OrderApi.getOrderList, and the reply is a plain list of OrderBean.
     */
    @Override
    public Observable<BaseResponse<List<OrderBean>>> getOrderList(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderList(map);
    }

    /**
     * Logistics lists come from StudyToolApi.getLogisticsList, not from an order service.
     */
    @Override
    public Observable<BaseResponse<List<LogisticListBean>>> getLogisticList(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getLogisticsList(map);
    }

    /**
     * Only the order number string is sent, to OrderApi.cancelOrder.
     */
    @Override
    public Observable<BaseResponse> deleteOrder(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelOrder(orderNo);
    }

    /**
     * The order number is sent on its own to OrderApi.confirmReceiving.
     */
    @Override
    public Observable<BaseResponse> confirmOrderReceipt(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).confirmReceiving(orderNo);
    }

    /**
     * The String map reaches StudyToolApi.getDeliveryInfo, and the reply is a list of
     * LogisticInfoBean.
     */
    @Override
    public Observable<BaseResponse<List<LogisticInfoBean>>> getLogisticInfo(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getDeliveryInfo(map);
    }

    /**
     * The Object-valued map is sent to the network UserApi.createSignUpClose.
     */
    @Override
    public Observable<BaseResponse> submitAftersale(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).createSignUpClose(map);
    }

    /**
     * Makes the same OrderApi.getOrderDetail request as PayModel.getOrderDetailById.
     */
    @Override
    public Observable<BaseResponse<OrderDetailData>> getOrderPreview(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderDetail(map);
    }

    /**
     * The primitive int source is passed to getConfigDetails, and the reply is a UserConfig.
     */
    @Override
    public Observable<BaseResponse<UserConfig>> getUserConfig(int source) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).getConfigDetails(source);
    }

    /**
     * The same UserConfig type goes back whole through saveOrUpdateConfig.
     */
    @Override
    public Observable<BaseResponse> saveUserConfig(UserConfig userConfig) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).saveOrUpdateConfig(userConfig);
    }

    /**
     * Page and page size go as two separate ints, not in a map, and the reply is a PageBean of
     * NoticeBean.
     */
    @Override
    public Observable<BaseResponse<PageBean<NoticeBean>>> getNoticeList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).getNoticeList(page, pageSize);
    }

    /**
     * Takes no argument, and the reply carries one WechatKf.
     */
    @Override
    public Observable<BaseResponse<WechatKf>> getWechatCustomerService() {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).getWechatCustomerService();
    }

    /**
     * The Integer map goes to CurriculumApi.getStoreApplyInfo, which answers with a
     * ShopIntoParams.
     */
    @Override
    public Observable<BaseResponse<ShopIntoParams>> getShopInfo(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getStoreApplyInfo(map);
    }

    /**
     * The same ShopIntoParams type is posted back through saveStoreApply.
     */
    @Override
    public Observable<BaseResponse> saveShopInfo(ShopIntoParams shopIntoParams) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).saveStoreApply(shopIntoParams);
    }

    /**
     * Makes the same getLoginAgreement request as LoginModel.getAgreement.
     */
    @Override
    public Observable<BaseResponse<AgreementBean>> getAgreement(Integer num) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).getLoginAgreement(num);
    }

    /**
     * Takes no argument, and getMyToolNumber answers with a ToolNumberBean.
     */
    @Override
    public Observable<BaseResponse<ToolNumberBean>> getToolNumber() {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).getMyToolNumber();
    }

    /**
     * Makes the same CommonService.uploadImage request as ColumnSuggestModel.uploadImage.
     */
    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(Map<String, Integer> map, MultipartBody.Part part) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadImage(map, part);
    }

    /**
     * The UserFeedBack body is sent to saveFeedBack.
     */
    @Override
    public Observable<BaseResponse> submitFeedback(UserFeedBack userFeedBack) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).saveFeedBack(userFeedBack);
    }

    /**
     * Uploads only the multipart part, with no map, through CurriculumApi.uploadFile, and the
     * reply is untyped.
     */
    @Override
    public Observable<BaseResponse> uploadFeedbackImage(MultipartBody.Part part) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).uploadFile(part);
    }

    /**
     * Takes no argument, and the reply is a PageBean of AuditDataBean from getStoreApplyList.
     */
    @Override
    public Observable<BaseResponse<PageBean<AuditDataBean>>> getAuditList() {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getStoreApplyList();
    }

    /**
     * Posts the AddPatientParams body to ActivityService.addPatient.
     */
    @Override
    public Observable<BaseResponse> addPatient(AddPatientParams addPatientParams) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).addPatient(addPatientParams);
    }

    /**
     * The boxed Integer goes unchanged to ActivityService.deletePatient.
     */
    @Override
    public Observable<BaseResponse> deleteFeedback(Integer num) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).deletePatient(num);
    }

    /**
     * The primitive int id is passed to getFeedback, and the reply is a Feedback.
     */
    @Override
    public Observable<BaseResponse<Feedback>> getFeedbackDetail(int userFeedId) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).getFeedback(userFeedId);
    }

    /**
     * Makes the same OrderApi.payOrder request as PayModel.createWechatPay.
     */
    @Override
    public Observable<BaseResponse<OrderPayWechatBean>> payByWechat(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).payOrder(map);
    }

    /**
     * Takes no argument, and getFeedbackOptions returns an IssueOptionBean.
     */
    @Override
    public Observable<BaseResponse<IssueOptionBean>> getIssueOptions() {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).getFeedbackOptions();
    }

    /**
     * Makes the same argument-free UserApi.getUserInfo request as MainModel.getUserInfo.
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(app.network.api.UserApi.class).getUserInfo();
    }
}
