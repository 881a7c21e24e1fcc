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

/**
 * View contract for tool, order, audit and upload screens. It combines loading and adapter-list
 * behaviour with screen-specific callbacks.
 */
public interface ToolDataView extends LoadingView, AdapterListView {
    void showLoading3();

    void showToolNumber(ToolNumberBean toolNumberBean);

    void showOrderDetail(OrderDetailData orderDetailData);

    /**
     * The int is handed back unchanged with the result, so the view can tell which upload
     * finished.
     */
    void onUploadResult(UploadImageBean result, int i);

    void updateOrder(OrderDetailData orderDetailData);

    void showAuditPage(PageBean<AuditDataBean> pageBean);

    void onSuccess(Object result);

    void showError(String msg);

    void showUserInfo(UserInfoBean userInfoBean);

    void finishRefresh();

    /**
     * Raw List: the element type is left to the implementing screen, and the compiler cannot check
     * it.
     */
    void showListPage(List list, int i);

    void showAuditList(List list);

    /**
     * The int travels with the message so one callback can serve several cases.
     */
    void showMessage2(String msg, int i);

    void showItem(Object item, int position);

    void showEmpty();

    void showRetry();

    void hideRefresh();

    void dismissLoading();

    /**
     * Redeclared so callers get an Activity type from this interface itself.
     */
    @Override
    Activity getActivity();

    void showNoData();
}
