package com.app.hongxinglin.ui.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.EmptyDataBean;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderDetailsBean;
import com.app.hongxinglin.ui.model.entity.OrderGoodsData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.adapter.LogisticInfoItemType;
import com.app.hongxinglin.ui.user.adapter.LogisticInfoType;
import com.app.hongxinglin.ui.user.adapter.OrderDetailHeaderType;
import com.app.hongxinglin.ui.user.adapter.OrderGoodsClassType;
import com.app.hongxinglin.view.MyDialog;
import com.baijiayun.liveuiee.R;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.app.base.di.component.DaggerUserComponent;
import core.app.base.di.component.UserComponent;
import app.ui.base.contract.BaseViewHelper;
import app.ui.base.contract.ListViewHelper;
import app.ui.base.contract.LoadingViewHelper;
import app.ui.user.mvp.ToolDataView;
import app.ui.user.mvp.UserViewHelper;
import com.app.core.utils.AppUtils;
import app.core.common.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import core.framework.base.mvp.ProgressHelper;

/**
 * Screen for a single order. It shows order details, the goods and the shipping info, then appends
 * the tracking entries for that order's express number.
 */
public class LogisticsActivity extends BaseActivity<PersonPresenter> implements ToolDataView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * This is one list shared by every section. Rows are only appended, so their order follows the
     * order in which results arrive: order details first, then tracking.
     */
    public List logisticItems = new ArrayList();
    public MultiTypeAdapter adapter;
    public LogisticInfoItemType infoItemType;
    public String orderNo;

    public final void setupAdapter() {
        Map itemTypes = new HashMap();
        itemTypes.put(OrderDetailsBean.class, new OrderDetailHeaderType(this));
        itemTypes.put(OrderGoodsData.class, new OrderGoodsClassType(this));
        itemTypes.put(OrderDetailData.class, new LogisticInfoType(this));
        this.infoItemType = new LogisticInfoItemType(this);
        itemTypes.put(LogisticInfoBean.class, this.infoItemType);
        this.adapter = AppUtils.createAdapter(this.recyclerView, this.logisticItems, itemTypes, new LinearLayoutManager(this));
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_logistics;
    }

    /**
     * Unlike the shipment-search screen, this appends to the existing order rows instead of
     * replacing them. A second call adds the entries again.
     */
    @Override
    public void showListPage(List list, int type) {
        if (type == 0) {
            // First and last flags mark the ends of the timeline. A single entry carries both.
            if (list.size() > 0) {
                ((LogisticInfoBean)list.get(0)).setFirst(true);
                ((LogisticInfoBean)list.get(list.size() - 1)).setLast(true);
            }

            // An empty result adds a placeholder row after the order rows, so the screen shows
            // that no tracking records exist.
            if (list.size() == 0) {
                EmptyDataBean emptyData = new EmptyDataBean();
                emptyData.content = "暂无物流记录";
                emptyData.imgResource = R.mipmap.icon_empty_data;
                this.logisticItems.add(emptyData);
            } else {
                this.logisticItems.addAll(list);
            }

            this.adapter.refreshData(this.logisticItems);
        }

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        this.setTitle("物流信息");
        // A missing extra gives a null order number, which is passed to the presenter unchanged.
        this.orderNo = this.getIntent().getStringExtra("orderNo");
        this.setupAdapter();
        MyDialog.showLoading(this.getActivity());
        // Tracking is not requested here. updateOrder requests it once the order detail, which
        // carries the express number, has arrived.
        this.mPresenter.queryOrderDetail(this.orderNo);
    }

    @Override
    public void updateOrder(OrderDetailData data) {
        // Each section is added only when it has content, so a row type with no data is never
        // rendered.
        if (data.getOrderDetails() != null && data.getOrderDetails().size() > 0) {
            this.logisticItems.addAll(data.getOrderDetails());
        }

        if (data.getGoods() != null && data.getGoods().size() > 0) {
            // The goods are wrapped in one OrderGoodsData so they show as a single row rather than
            // one row per item.
            OrderGoodsData goodsData = new OrderGoodsData();
            goodsData.setCurriculumGoodss(data.getGoods());
            this.logisticItems.add(goodsData);
        }

        // The order itself is the shipping-info row, added only when an express number exists.
        if (!TextUtils.isEmpty(data.getExpressNo())) {
            this.logisticItems.add(data);
        }

        this.adapter.refreshData(this.logisticItems);
        // Tracking is queried even when the express number is empty, and always with a fixed
        // company name, whatever the order's carrier.
        this.mPresenter.queryLogisticInfo(data.getExpressNo(), "申通快递");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.activity(this);
        builder.build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this.getActivity(), message);
    }

    @Override
    public void hideLoading() {
        MyDialog.stopLoading();
    }

    @Override
    public void showRetryView() {
        UserViewHelper.showRetry(this);
    }

    @Override
    public void onUploadResult(UploadImageBean bean, int position) {
        UserViewHelper.showUploadResult(this, bean, position);
    }

    @Override
    public void showAuditList(List list) {
        UserViewHelper.showList(this, list);
    }

    @Override
    public void showError(String message) {
        UserViewHelper.showMessage(this, message);
    }

    @Override
    public MultiTypeAdapter getAdapter() {
        return ListViewHelper.getBoundAdapter(this);
    }

    @Override
    public void showToolNumber(ToolNumberBean bean) {
        UserViewHelper.showToolNumber(this, bean);
    }

    @Override
    public void showEmpty() {
        UserViewHelper.showCancelled(this);
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        UserViewHelper.showUserInfo(this, bean);
    }

    @Override
    public void showOrderDetail(OrderDetailData data) {
        UserViewHelper.showOrderDetail(this, data);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onSuccess(Object result) {
        UserViewHelper.showSuccess(this, result);
    }

    @Override
    public void showToast(String message) {
        BaseViewHelper.showMessage(this, message);
    }

    @Override
    public void dismissLoading() {
        UserViewHelper.finishRefresh(this);
    }

    @Override
    public void finishRefresh() {
        UserViewHelper.showEmpty(this);
    }

    @Override
    public void showNoData() {
        UserViewHelper.showNoMore(this);
    }

    public void initView(View view) {
        BaseViewHelper.addView(this, view);
    }

    @Override
    public void showLoading2(LoadingMenu menu) {
        LoadingViewHelper.showLoadingMenu(this, menu);
    }

    @Override
    public void showItem(Object item, int code) {
        UserViewHelper.showResultWithCode(this, item, code);
    }

    @Override
    public void onError(Throwable throwable) {
        LoadingViewHelper.handleError(this, throwable);
    }

    @Override
    public void showStatusMessage(String message, int status) {
        UserViewHelper.showStatus(this, message, status);
    }

    @Override
    public void showLoading() {
        ProgressHelper.show(this);
    }

    @Override
    public void showRetry() {
        UserViewHelper.hideRefresh(this);
    }

    @Override
    public void hideRefresh() {
        UserViewHelper.hideLoading(this);
    }

    @Override
    public void setItems(List items) {
        ListViewHelper.bindItems(this, items);
    }

    @Override
    public void showAuditPage(PageBean page) {
        UserViewHelper.showPage(this, page);
    }
}
