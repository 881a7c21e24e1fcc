/*
 * Static helpers that each take a ToolDataView first, followed for most by the data for one kind
 * of update: order detail, paged or plain lists, user info, tool numbers, upload results, status
 * text and messages. hideLoading, showEmpty, finishRefresh, hideRefresh, showNoMore, showRetry and
 * showCancelled take only the view.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;

import java.util.List;

public final class UserViewHelper {
    public static void showOrderDetail(ToolDataView toolDataView, OrderDetailData orderDetailData) {
    }

    public static void hideLoading(ToolDataView toolDataView) {
    }

    /**
     * Raw PageBean, so the element type is not checked.
     */
    public static void showPage(ToolDataView toolDataView, PageBean pageBean) {
    }

    public static void showSuccess(ToolDataView toolDataView, Object obj) {
    }

    /**
     * Object payload plus an int, so the receiver casts the payload and reads the int alongside
     * it.
     */
    public static void showResultWithCode(ToolDataView toolDataView, Object obj, int i) {
    }

    public static void showList(ToolDataView toolDataView, List list) {
    }

    /**
     * A raw list and an int count passed in one call, so the two always arrive together.
     */
    public static void showListWithCount(ToolDataView toolDataView, List list, int i) {
    }

    public static void showOrderInfo(ToolDataView toolDataView, OrderDetailData orderDetailData) {
    }

    public static void showEmpty(ToolDataView toolDataView) {
    }

    public static void showUserInfo(ToolDataView toolDataView, UserInfoBean userInfoBean) {
    }

    public static void showToolNumber(ToolDataView toolDataView, ToolNumberBean toolNumberBean) {
    }

    public static void finishRefresh(ToolDataView toolDataView) {
    }

    public static void hideRefresh(ToolDataView toolDataView) {
    }

    /**
     * Pairs the UploadImageBean with an int in one call, so each result comes with its own number.
     */
    public static void showUploadResult(ToolDataView toolDataView, UploadImageBean uploadImageBean, int i) {
    }

    /**
     * A text and an int arrive together; their meaning is set by caller and receiver.
     */
    public static void showStatus(ToolDataView toolDataView, String str, int i) {
    }

    public static void showNoMore(ToolDataView toolDataView) {
    }

    public static void showMessage(ToolDataView toolDataView, String str) {
    }

    public static void showRetry(ToolDataView toolDataView) {
    }

    public static void showCancelled(ToolDataView toolDataView) {
    }
}
