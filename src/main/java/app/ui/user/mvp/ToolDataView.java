/*
 * View contract for tool, order, audit and user screens. Every method except getActivity is a
 * default that forwards to one UserViewHelper static method, passing the view itself and the
 * arguments unchanged. Implementers therefore inherit all of this handling and override only where
 * a screen needs something else. Helper names often differ from the view's method names, so trace
 * each call by the helper name.
 */
package app.ui.user.mvp;

import android.app.Activity;

import app.ui.base.contract.AdapterListView;
import app.ui.base.contract.LoadingView;

import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;

import java.util.List;

public interface ToolDataView extends LoadingView, AdapterListView {
    /**
     * Routes to UserViewHelper.showCancelled, not to a loading routine.
     */
    default void showLoading3() {
        UserViewHelper.showCancelled(this);
    }

    default void showToolNumber(ToolNumberBean toolNumberBean) {
        UserViewHelper.showToolNumber(this, toolNumberBean);
    }

    default void showOrderDetail(OrderDetailData orderDetailData) {
        UserViewHelper.showOrderDetail(this, orderDetailData);
    }

    /**
     * The int is passed on as the last argument of showUploadResult.
     */
    default void onUploadResult(UploadImageBean result, int i) {
        UserViewHelper.showUploadResult(this, result, i);
    }

    default void updateOrder(OrderDetailData orderDetailData) {
        UserViewHelper.showOrderInfo(this, orderDetailData);
    }

    /**
     * A PageBean goes to UserViewHelper.showPage, while plain lists go through showList or
     * showListWithCount.
     */
    default void showAuditPage(PageBean<AuditDataBean> pageBean) {
        UserViewHelper.showPage(this, pageBean);
    }

    default void onSuccess(Object result) {
        UserViewHelper.showSuccess(this, result);
    }

    default void showError(String msg) {
        UserViewHelper.showMessage(this, msg);
    }

    default void showUserInfo(UserInfoBean userInfoBean) {
        UserViewHelper.showUserInfo(this, userInfoBean);
    }

    default void finishRefresh() {
        UserViewHelper.finishRefresh(this);
    }

    /**
     * The list and i are passed to showListWithCount in that order.
     */
    default void showListPage(List list, int i) {
        UserViewHelper.showListWithCount(this, list, i);
    }

    default void showAuditList(List list) {
        UserViewHelper.showList(this, list);
    }

    /**
     * showStatus receives the message and i in the same order.
     */
    default void showMessage2(String msg, int i) {
        UserViewHelper.showStatus(this, msg, i);
    }

    /**
     * position is passed to showResultWithCode as its last argument.
     */
    default void showItem(Object item, int position) {
        UserViewHelper.showResultWithCode(this, item, position);
    }

    default void showEmpty() {
        UserViewHelper.showEmpty(this);
    }

    default void showRetry() {
        UserViewHelper.showRetry(this);
    }

    default void hideRefresh() {
        UserViewHelper.hideRefresh(this);
    }

    /**
     * Routes to UserViewHelper.hideLoading; an override replaces that call entirely.
     */
    default void dismissLoading() {
        UserViewHelper.hideLoading(this);
    }

    @Override
    Activity getActivity();

    /**
     * Routes to UserViewHelper.showNoMore.
     */
    default void showNoData() {
        UserViewHelper.showNoMore(this);
    }
}
