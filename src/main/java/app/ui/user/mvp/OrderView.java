/*
 * Order screen contract that shows addresses, coupons, course info, order detail and the results
 * of generating or submitting an order, plus an empty state and the end of loading.
 */
package app.ui.user.mvp;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;

import java.util.List;

import com.jess.arms.mvp.IView;

public interface OrderView extends IView {
    Activity getActivity();

    void hideLoading();

    /**
     * The boolean travels with the address list in one call, so the list and the flag always
     * arrive together.
     */
    void showAddresses(List<UserAddressBean> list, boolean z);

    void showCoupons(List<CouponBean> list);

    void showCurriculumInfo(CurriculumInfosBean curriculumInfosBean);

    void showEmptyView();

    void showGenerateResult(OrderGenderResultBean orderGenderResultBean);

    void showOrderDetail(OrderDetailData orderDetailData);

    /**
     * Receives the raw BaseResponse, with no payload type declared.
     */
    void showSubmitResult(BaseResponse baseResponse);
}
