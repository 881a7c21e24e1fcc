package com.app.hongxinglin.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.EmptyDataBean;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.model.entity.LogisticListBean;
import com.app.hongxinglin.ui.model.entity.NoMoreBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.adapter.LogisticHeaderItemType;
import com.app.hongxinglin.ui.user.adapter.LogisticInfoItemType;
import com.app.hongxinglin.ui.user.adapter.LogisticListItemType;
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
import com.app.common.ui.listener.OnItemClickListener;
import core.app.base.ui.listener.ItemListeners;
import app.ui.user.mvp.ToolDataView;
import app.ui.user.mvp.UserViewHelper;
import com.app.core.utils.AppUtils;
import app.core.common.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import core.framework.base.mvp.ProgressHelper;

/**
 * Screen that lists shipments found for a phone number and shows the tracking entries of the one
 * selected. The upper list holds the shipments; the lower list holds the selected shipment as a
 * header followed by its entries.
 */
public class LogisticFindedActivity extends BaseActivity<PersonPresenter> implements ToolDataView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.frame_refresh)
    public FrameLayout frameRefresh;
    @BindView(R.id.recyclerView_logistic)
    public RecyclerView recyclerViewLogistic;
    @BindView(R.id.img_refresh)
    public ImageView imgRefresh;
    public MultiTypeAdapter logisticAdapter;
    public List logisticList;
    public List logisticInfoList;
    public MultiTypeAdapter logisticInfoAdapter;
    public LogisticListBean selectedLogistic;
    public LogisticInfoItemType infoItemType;
    public Animation refreshAnimation;

    /**
     * Does nothing for an empty phone, so the screen never opens without a number to query. A null
     * phone throws here rather than being checked.
     */
    public static void startWithPhone(Activity activity, String phone) {
        if (phone.length() > 0) {
            Intent intent = new Intent(activity, LogisticFindedActivity.class);
            intent.putExtra("phone", phone);
            activity.startActivity(intent);
        }

    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_logistic_finded;
    }

    @Override
    public void showAuditList(List list) {
        // The list is cleared before refilling, so a repeated result replaces the shipments rather
        // than appending to them.
        this.logisticList.clear();
        this.logisticList.addAll(list);
        // A NoMoreBean is always appended as the last row, even when no shipments came back, so an
        // empty result still shows the end marker.
        NoMoreBean noMoreBean = new NoMoreBean();
        noMoreBean.isLogistic = true;
        this.logisticList.add(noMoreBean);
        this.logisticAdapter.refreshData(this.logisticList);
        // The first shipment is auto-selected and queried. Index 0 is a LogisticListBean only when
        // list is non-empty; otherwise it would be the NoMoreBean and the cast would fail.
        if (list != null && list.size() > 0) {
            this.selectedLogistic = (LogisticListBean)this.logisticList.get(0);
            this.queryLogistic();
        }
    }

    /**
     * Silently skips the query when nothing is selected or the presenter is not injected yet, so a
     * refresh tap before the first list arrives does nothing.
     */
    public final void queryLogistic() {
        if (this.selectedLogistic != null && this.mPresenter != null) {
            this.mPresenter.queryLogisticInfo(this.selectedLogistic.getExpressNo(), this.selectedLogistic.getExpressCompany());
        }
    }

    /**
     * Must run after view binding and before any presenter result, because both adapters keep
     * these same list instances and later updates mutate them in place.
     */
    public final void initLists() {
        this.logisticList = new ArrayList();
        this.logisticInfoList = new ArrayList();
        Map listTypes = new HashMap();
        listTypes.put(LogisticListBean.class, new LogisticListItemType(this, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes the shared logisticList, so the adapter's positions must match
                // it. The NoMoreBean row has no LogisticListBean item type, so only shipment rows
                // reach here.
                LogisticFindedActivity.this.selectedLogistic = (LogisticListBean)LogisticFindedActivity.this.logisticList.get(position);
                // Redrawing the list lets rows reflect the new selection before the tracking query
                // returns.
                LogisticFindedActivity.this.logisticAdapter.refreshData(LogisticFindedActivity.this.logisticList);
                MyDialog.showLoading(LogisticFindedActivity.this.getActivity(), "正在查询");
                LogisticFindedActivity.this.queryLogistic();
            }

            @Override
            public void onBack() {
                ItemListeners.onBack(this);
            }

            @Override
            public void onItemClick(View view, Object item, int position) {
                ItemListeners.onItemViewClick(this, view, item, position);
            }

            @Override
            public void onItemClick(Object item, int position, int type) {
                ItemListeners.onItemTypeClick(this, item, position, type);
            }

            @Override
            public void onItemClick(Object item, int position, int type, Boolean checked) {
                ItemListeners.onItemCheckClick(this, item, position, type, checked);
            }

            @Override
            public void onItemDeleteClick(int position) {
                ItemListeners.onItemDeleteClick(this, position);
            }

            @Override
            public void onLongClick(int position) {
                ItemListeners.onLongClick(this, position);
            }

            @Override
            public void onNext() {
                ItemListeners.onNext(this);
            }

            @Override
            public void onPlay(View view, Object item, int position, int type) {
                ItemListeners.onPlay(this, view, item, position, type);
            }
        }));
        Map infoTypes = new HashMap();
        // The selected shipment is reused as the header of the tracking list, so LogisticListBean
        // is mapped here as well, with a header item type.
        infoTypes.put(LogisticListBean.class, new LogisticHeaderItemType(this));
        this.infoItemType = new LogisticInfoItemType(this);
        infoTypes.put(LogisticInfoBean.class, this.infoItemType);
        this.logisticAdapter = AppUtils.createAdapter(this.recyclerView, this.logisticList, listTypes, new LinearLayoutManager(this));
        this.logisticInfoAdapter = AppUtils.createAdapter(this.recyclerViewLogistic, this.logisticInfoList, infoTypes, new LinearLayoutManager(this));
    }

    @Override
    public void showListPage(List list, int type) {
        // A result of any type stops the refresh spin, so the icon never keeps turning after a
        // reply.
        if (this.refreshAnimation != null) {
            this.refreshAnimation.cancel();
        }

        // Only type 0 carries tracking entries; other types just stop the animation.
        if (type == 0) {
            // Marks the ends of the timeline. A single entry gets both flags, and an empty list
            // gets neither.
            if (list.size() > 0) {
                ((LogisticInfoBean)list.get(0)).setFirst(true);
                ((LogisticInfoBean)list.get(list.size() - 1)).setLast(true);
            }

            this.logisticInfoList.clear();
            this.logisticInfoList.addAll(list);
            // An empty result shows a placeholder row instead of a blank list; the header is still
            // added above it.
            if (this.logisticInfoList.size() == 0) {
                EmptyDataBean emptyData = new EmptyDataBean();
                emptyData.content = "暂无物流记录";
                emptyData.imgResource = R.mipmap.icon_empty_data;
                this.logisticInfoList.add(emptyData);
            }

            // The selected shipment is shown as a header above its tracking entries
            this.logisticInfoList.add(0, this.selectedLogistic);
            this.logisticInfoAdapter.refreshData(this.logisticInfoList);
        }

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        this.setTitle("物流查询");
        String phone = this.getIntent().getStringExtra("phone");
        this.initLists();
        MyDialog.showLoading(this.getActivity());
        // Asks for the first page of 10 shipments for this phone. showAuditList receives the
        // result.
        this.mPresenter.queryLogisticList(phone, 10, 1);
    }

    @OnClick({R.id.frame_refresh})
    public void onClick(View view) {
        if (view.getId() == R.id.frame_refresh) {
            // A new animation is loaded on each tap, and the field keeps only the latest one,
            // which is the one showListPage cancels.
            this.refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_360);
            LinearInterpolator interpolator = new LinearInterpolator();
            this.refreshAnimation.setInterpolator(interpolator);
            this.imgRefresh.startAnimation(this.refreshAnimation);
            this.queryLogistic();
        }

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
    public void updateOrder(OrderDetailData data) {
        UserViewHelper.showOrderInfo(this, data);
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
