/*
 * Three lookups against the user API, each building a string map of query parameters, applying the
 * shared schedulers and passing the result to the ToolDataView. A success code shows the data, and
 * a null list becomes an empty one. A missing order counts as a failure and shows the server's
 * message. Request errors are left to the RxErrorHandler. The shipment list and the order detail
 * pass true to the schedulers, while tracking passes false and closes the view's loading itself in
 * doFinally.
 */
package com.app.hongxinglin.ui.presenter;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.model.entity.LogisticListBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.base.util.RxUtils;
import app.ui.user.mvp.ToolDataView;
import app.ui.user.mvp.UserApi;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Logistics: the shipments of a phone number, the tracking of one shipment, and the order that
 * carries an express number.
 */
public class PersonPresenter extends BasePresenter<UserApi, ToolDataView> {

    /**
     * Each request builds its subscriber from the handler this field holds at call time, so it
     * must be set before any query method runs.
     */
    public RxErrorHandler mErrorHandler;

    public PersonPresenter(UserApi model, ToolDataView rootView) {
        super(model, rootView);
    }

    /**
     * 物流列表 of a phone number, one page; the shipments go to showAuditList.
     */
    public void queryLogisticList(String phone, int pageSize, int page) {
        // All values go in as strings, and page is sent under "pageNum": page 2 of size 20 sends
        // pageSize "20" and pageNum "2".
        Map<String, String> pram = new HashMap<>();
        pram.put("phone", phone);
        pram.put("pageSize", String.valueOf(pageSize));
        pram.put("pageNum", String.valueOf(page));
        mModel.getLogisticList(pram)
                .compose(RxUtils.applyTypedSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<LogisticListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<LogisticListBean>> response) {
                        if (response.isCodeSuccess()) {
                            // A null list is replaced with an empty one, so showAuditList never
                            // receives null.
                            mRootView.showAuditList(response.getData() == null ? new ArrayList<>() : response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 物流轨迹 of one shipment; the entries go to showListPage as list type 0, and the view's
     * loading ends when the query does.
     */
    public void queryLogisticInfo(String expressNo, String expressCompany) {
        Map<String, String> pram = new HashMap<>();
        pram.put("expressNo", expressNo);
        pram.put("expressCompany", expressCompany);
        // doFinally runs on success, on error and on disposal, so the view's loading ends even
        // when the query fails.
        mModel.getLogisticInfo(pram)
                .compose(RxUtils.applyTypedSchedulers(mRootView, false))
                // ends the "正在查询" dialog the screen opened for a tapped shipment
                .doFinally(mRootView::hideLoading)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<LogisticInfoBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<LogisticInfoBean>> response) {
                        if (response.isCodeSuccess()) {
                            // 0 is the list type the view receives for tracking entries; a null
                            // list is replaced as in queryLogisticList.
                            mRootView.showListPage(response.getData() == null ? new ArrayList<>() : response.getData(), 0);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 订单详情; the order goes to updateOrder.
     */
    public void queryOrderDetail(String orderNo) {
        Map<String, String> pram = new HashMap<>();
        pram.put("orderNo", orderNo);
        mModel.getOrderPreview(pram)
                .compose(RxUtils.applyTypedSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailData> response) {
                        // A success code without data falls to the else branch, so the view gets
                        // the server message instead of a null order.
                        if (response.isCodeSuccess() && response.getData() != null) {
                            mRootView.updateOrder(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
