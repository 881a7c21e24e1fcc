/*
 * Answers the screen-side OrderApi by building one request per call on the network UserApi,
 * CurriculumApi or the network OrderApi. Since the implemented interface shares the simple name
 * OrderApi, the network one is written with its full package at each use. Arguments pass through
 * unchanged, and each Observable goes back unscheduled and unsubscribed. The class holds only the
 * inherited repository manager.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderExistBean;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.OrderGennerParams;
import com.app.hongxinglin.ui.model.entity.OrderPayWechatBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.network.api.CurriculumApi;
import app.network.api.UserApi;
import app.ui.user.mvp.OrderApi;

/**
 * Model of ordering and payment.
 */
public class PayModel extends BaseModel implements OrderApi {

    /**
     * BaseModel stores the manager, and all requests below come from it.
     */
    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Takes no argument, and getMyAddress answers with a list of UserAddressBean.
     */
    @Override
    public Observable<BaseResponse<List<UserAddressBean>>> getUserAddresses() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getMyAddress();
    }

    /**
     * The Object-valued map is sent to CurriculumApi.addLiveBroadcastOrder, and the reply is an
     * OrderDetailData.
     */
    @Override
    public Observable<BaseResponse<OrderDetailData>> getOrderDetail(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).addLiveBroadcastOrder(map);
    }

    /**
     * Sends the String map to the network OrderApi.getUserCoupons and returns a plain list of
     * CouponBean, not a page.
     */
    @Override
    public Observable<BaseResponse<List<CouponBean>>> getCoupons(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.OrderApi.class).getUserCoupons(map);
    }

    /**
     * Makes the same getCurriculumDetail request as ColumnSuggestModel.getCurriculumInfo.
     */
    @Override
    public Observable<BaseResponse<CurriculumInfosBean>> getCurriculumInfo(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumDetail(map);
    }

    /**
     * Posts the whole UserAddressBean to UserApi.updateAddress.
     */
    @Override
    public Observable<BaseResponse> setDefaultAddress(UserAddressBean userAddressBean) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).updateAddress(userAddressBean);
    }

    /**
     * The map has no type arguments, so its entries reach checkOrderExist unchecked; the reply is
     * an OrderExistBean.
     */
    @Override
    public Observable<BaseResponse<OrderExistBean>> checkOrderExist(Map map) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.OrderApi.class).checkOrderExist(map);
    }

    /**
     * Makes the same network OrderApi.payOrder request as PersonModel.payByWechat, returning an
     * OrderPayWechatBean.
     */
    @Override
    public Observable<BaseResponse<OrderPayWechatBean>> createWechatPay(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.OrderApi.class).payOrder(map);
    }

    /**
     * Sends the Integer map to CurriculumApi.signUpCurriculum, and the reply is an untyped
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse> cancelOrder(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).signUpCurriculum(map);
    }

    /**
     * Makes the same network OrderApi.getOrderDetail request as PersonModel.getOrderPreview.
     */
    @Override
    public Observable<BaseResponse<OrderDetailData>> getOrderDetailById(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.OrderApi.class).getOrderDetail(map);
    }

    /**
     * Posts the OrderGennerParams body to createOrder, and the reply is an OrderGenderResultBean.
     */
    @Override
    public Observable<BaseResponse<OrderGenderResultBean>> generateOrder(OrderGennerParams orderGennerParams) {
        return mRepositoryManager.obtainRetrofitService(app.network.api.OrderApi.class).createOrder(orderGennerParams);
    }

    /**
     * Both primitive ints go unchanged to UserApi.setDefaultAddress, so neither can be null.
     */
    @Override
    public Observable<BaseResponse> confirmReceipt(int addressId, int isDefault) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).setDefaultAddress(addressId, isDefault);
    }
}
