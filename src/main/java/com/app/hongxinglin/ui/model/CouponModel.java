/*
 * Answers CouponApi with one request per call: OrderApi serves every coupon method and
 * CommonService serves the configuration. Nothing is kept between calls beyond the inherited
 * repository manager, and each Observable goes back to the caller as built.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import app.network.api.CommonService;
import app.network.api.OrderApi;
import app.ui.user.mvp.CouponApi;

/**
 * Model of the coupon screens over OrderApi and the system configuration.
 */
public class CouponModel extends BaseModel implements CouponApi {

    /**
     * Passes the manager up to BaseModel, where every method below finds it as mRepositoryManager.
     */
    public CouponModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Paging values travel in the Integer map, and the reply is a PageBean of CouponBean.
     */
    @Override
    public Observable<BaseResponse<PageBean<CouponBean>>> getCouponPage(Map<String, Integer> mapParams) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getCouponList(mapParams);
    }

    /**
     * Makes the same CommonService.getSystemConfigInfo request as MainModel.getConfig.
     */
    @Override
    public Observable<BaseResponse<ConfigBean>> getConfig() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSystemConfigInfo();
    }

    /**
     * The id is a primitive int, so it can never be null. The payload is a loose String-to-Object
     * map whose keys the caller must read by name.
     */
    @Override
    public Observable<BaseResponse<Map<String, Object>>> getCouponStats(int id) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getIsGetCoupon(id);
    }

    /**
     * The coupon rules also come back as a String-to-Object map, from OrderApi.getCoupon, for the
     * same int id.
     */
    @Override
    public Observable<BaseResponse<Map<String, Object>>> getCouponRules(int id) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getCoupon(id);
    }

    /**
     * Fetches one typed CouponBean for the id, unlike the two map-shaped replies above.
     */
    @Override
    public Observable<BaseResponse<CouponBean>> getCouponById(int id) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getCouponInfoById(id);
    }

    /**
     * The map has no type arguments, so the compiler checks none of its entries. They reach
     * getCurriculumByCouponId as given and come back as a PageBean of CurriculumInfosBean.
     */
    @Override
    public Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCouponCurriculumPage(Map map) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getCurriculumByCouponId(map);
    }
}
