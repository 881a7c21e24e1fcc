/*
 * Static counterparts to OrderView calls, each taking the view first. showAddresses and
 * showCoupons take raw Lists, so element types are not checked.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderGenderResultBean;

import java.util.List;

public final class OrderViewHelper {
 /**
  * Carries the same list and boolean pair that OrderView.showAddresses receives.
  */
 public static void showAddresses(OrderView orderView, List list, boolean z) {
}

 public static void showCoupons(OrderView orderView, List list) {
}

 public static void finishPage(OrderView orderView) {
}

 public static void hideRefresh(OrderView orderView) {
}

 public static void showGenerateResult(OrderView orderView, OrderGenderResultBean orderGenderResultBean) {
}

 public static void showOrderDetail(OrderView orderView, OrderDetailData orderDetailData) {
}

 public static void showSubmitResult(OrderView orderView, BaseResponse baseResponse) {
}
}
