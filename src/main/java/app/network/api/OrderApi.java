/*
 * Declares the order and coupon endpoints as a Retrofit service, and each method returns an RxJava
 * Observable of BaseResponse that sends its request when subscribed. Orders are handled by
 * separate calls such as checkOrderExist, createOrder with a JSON body, payOrder, getOrderDetail,
 * confirmReceiving and cancelOrder. Nothing here carries a value from one response into the next
 * request, so the caller must pass order numbers and ids along itself. Coupon reads and claims are
 * plain GETs, keyed by a couponId query parameter or built from a query map.
 */
package app.network.api;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurrMaxDiscount;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderExistBean;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.OrderGennerParams;
import com.app.hongxinglin.ui.model.entity.OrderPayWechatBean;
import com.app.hongxinglin.ui.model.entity.PageBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The query name on the wire can differ from the Java parameter name. For example,
 * confirmReceiving and cancelOrder both send their String argument as orderNo, whatever it is
 * called here, and a null String drops that parameter from the URL. The int couponId taken by
 * getIsGetCoupon, getCoupon and getCouponInfoById is always sent, so passing 0 sends couponId=0.
 * getIsGetCoupon and getCoupon declare an untyped Map payload, so callers must read each field by
 * key and cast its value themselves.
 */
public interface OrderApi {

    /**
     * 获取用户优惠券
     * @param isExpire
     * @return
     */
    @GET("order/order/getUserCoupons")
    Observable<BaseResponse<List<CouponBean>>> getUserCoupons(@QueryMap Map<String, String> isExpire);

    /**
     * 确认收货
     * @param orderInfoId
     * @return
     */
    @GET("order/order/confirmReceiving")
    Observable<BaseResponse> confirmReceiving(@Query("orderNo") String orderInfoId);

    /**
     * 取消课程和订单
     * @param curriculumSigneUpId
     * @return
     */
    @GET("order/order/cancelOrder")
    Observable<BaseResponse> cancelOrder(@Query("orderNo") String curriculumSigneUpId);

    /**
     * 获取订单列表
     * @param state
     * @return
     */
    @GET("order/order/getOrderList")
    Observable<BaseResponse<List<OrderBean>>> getOrderList(@QueryMap Map<String, Integer> state);

    /**
     * 获取用户的优惠券
     * @return
     */
    @GET("order/coupon/getCouponList")
    Observable<BaseResponse<PageBean<CouponBean>>> getCouponList(@QueryMap Map<String, Integer> state);

    /**
     * 检查是否已存在某个课程
     * @param curriculumId
     * @return
     */
    @GET("order/order/checkOrderExist")
    Observable<BaseResponse<OrderExistBean>> checkOrderExist(@QueryMap Map<String, String> curriculumId);

    /**
     * 支付
     * @param orderInfoId
     * @return
     */
    @GET("order/order/payOrder")
    Observable<BaseResponse<OrderPayWechatBean>> payOrder(@QueryMap Map<String, String> orderInfoId);

    /**
     * 购买课程和课程集合生成订单
     *
     * @param body
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("order/order/genderOrder")
    Observable<BaseResponse<OrderGenderResultBean>> createOrder(@Body OrderGennerParams body);
 
    /**
     * 获取领取优惠券状态
     *
     * @param couponId
     * @return
     */
    @GET("order/coupon/getIsGetCoupon")
    Observable<BaseResponse<Map<String,Object>>> getIsGetCoupon(@Query("couponId") int couponId);

    /**
     * 获取订单详情
     * @param orderInfoId
     * @return
     */
    @GET("order/order/getOrderDetail")
    Observable<BaseResponse<OrderDetailData>> getOrderDetail(@QueryMap Map<String, String> orderInfoId);

    /**
     * 获取优惠券最高可优惠金额
     * @param curriculumIds
     * @return
     */
    @GET("order/coupon/getMaxCouponAmount")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<CurrMaxDiscount>> getMaxCouponAmount(@QueryMap Map<String, Object> curriculumIds);

    /**
     * 领取优惠券
     * @param couponId
     * @return
     */
    @GET("order/coupon/getCoupon")
    Observable<BaseResponse<Map<String,Object>>> getCoupon(@Query("couponId") int couponId);

    /**
     * 根据优惠券ID获取优惠券详情
     * @param couponId
     * @return
     */
    @GET("order/coupon/getCouponInfoById")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<CouponBean>> getCouponInfoById(@Query("couponId") int couponId);

    /**
     * 获取优惠券适用课程
     *
     * @param body
     * @return
     */
    @GET("order/coupon/getCurrBycouponId")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumByCouponId(@QueryMap Map<String, Object> body);


}
