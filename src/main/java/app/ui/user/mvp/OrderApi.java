/*
 * Declares order flow calls as RxJava Observables: addresses, order detail, coupons, course info,
 * order existence, payment creation, cancelling, order generation and receipt confirmation. Typed
 * BaseResponse payloads come back where data is expected; raw BaseResponse comes back elsewhere.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderExistBean;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.OrderGennerParams;
import com.app.hongxinglin.ui.model.entity.OrderPayWechatBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

import retrofit2.http.QueryMap;

public interface OrderApi extends IModel {
    Observable<BaseResponse<List<UserAddressBean>>> getUserAddresses();

    Observable<BaseResponse<OrderDetailData>> getOrderDetail(@QueryMap Map<String, Object> map);

    Observable<BaseResponse<List<CouponBean>>> getCoupons(Map<String, String> map);

    Observable<BaseResponse<CurriculumInfosBean>> getCurriculumInfo(Map<String, String> map);

    Observable<BaseResponse> setDefaultAddress(UserAddressBean userAddressBean);

    /**
     * Raw Map: the compiler checks neither key nor value types.
     */
    Observable<BaseResponse<OrderExistBean>> checkOrderExist(Map map);

    Observable<BaseResponse<OrderPayWechatBean>> createWechatPay(Map<String, String> map);

    Observable<BaseResponse> cancelOrder(Map<String, Integer> map);

    /**
     * Same result type as getOrderDetail, but the query map holds only String values.
     */
    Observable<BaseResponse<OrderDetailData>> getOrderDetailById(@QueryMap Map<String, String> map);

    Observable<BaseResponse<OrderGenderResultBean>> generateOrder(OrderGennerParams orderGennerParams);

    /**
     * Two plain ints, addressId then isDefault; swapping them still compiles, so callers must keep
     * the order.
     */
    Observable<BaseResponse> confirmReceipt(int addressId, int isDefault);
}
