/*
 * Builds its OrderApi from PayModelFactory instead of using a presenter. In requestData it fetches
 * the coupon list and, when the intent carries orderNo, that order's detail. Both results come
 * back through request into the OrderView callbacks, which write plain text into two TextViews.
 * Without orderNo the order area shows only the empty text, but the coupon count still loads.
 */
package com.app.hongxinglin.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import java.util.Collections;
import java.util.List;

import app.di.factory.PayModelFactory;
import app.ui.user.mvp.OrderApi;
import app.ui.user.mvp.OrderView;

/**
 * The order screen: the order named by orderNo, or none, and the user's usable coupons.
 */
@Route(path = "/hxl/app/order")
public class OrderActivity extends BaseAppActivity<IPresenter> implements OrderView {
    private OrderApi orderApi;
    private TextView tvOrder;
    private TextView tvCoupon;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The repository manager is handed over as a method reference; requestData relies on
        // orderApi having been set here first.
        orderApi = PayModelFactory.create(appComponent::repositoryManager).get();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order;
    }

    @Override
    public void initView(View view) {
        setTitle("我的订单");
        tvOrder = findViewById(R.id.tv_order);
        tvCoupon = findViewById(R.id.tv_coupon);
    }

    @Override
    public void requestData() {
        // The coupon request goes out before the orderNo check, so it runs even when there is no
        // order; isExpire is sent as "0".
        request(orderApi.getCoupons(Collections.singletonMap("isExpire", "0")), response -> showCoupons(response.getData()));
        String orderNo = getIntent().getStringExtra("orderNo");
        // A missing extra shows 暂无订单 and skips the detail request.
        if (orderNo == null) {
            showEmptyView();
            return;
        }
        request(orderApi.getOrderDetailById(Collections.singletonMap("orderNo", orderNo)), response -> showOrderDetail(response.getData()));
    }

    @Override
    public void showOrderDetail(OrderDetailData order) {
        // The express line is added only when getExpress is non-null. For example, order A1 paid
        // at 9.9 with no express reads 订单号：A1 and 实付：￥9.9 on two lines.
        tvOrder.setText("订单号：" + order.getOrderNo() + "\n实付：￥" + order.getPayPrice()
                + (order.getExpress() == null ? "" : "\n" + order.getExpress() + " " + order.getExpressNo()));
    }

    @Override
    public void showEmptyView() {
        tvOrder.setText("暂无订单");
    }

    @Override
    public void showCoupons(List<CouponBean> list) {
        // A null list counts as 0, so the text still reads 可用优惠券：0张.
        tvCoupon.setText("可用优惠券：" + (list == null ? 0 : list.size()) + "张");
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showAddresses(List<UserAddressBean> list, boolean z) {
    }

    @Override
    public void showCurriculumInfo(CurriculumInfosBean curriculumInfosBean) {
    }

    @Override
    public void showGenerateResult(OrderGenderResultBean orderGenderResultBean) {
    }

    @Override
    public void showSubmitResult(BaseResponse baseResponse) {
    }
}
