/*
 * List view contract extended with coupon callbacks for an enabled flag, a loading flag, a
 * CouponBean and a time value given as a long.
 */
package app.ui.user.mvp;

import com.jess.arms.mvp.IView;
import app.ui.base.contract.AdapterListView;

import com.app.hongxinglin.ui.model.entity.CouponBean;

public interface CouponView extends IView, AdapterListView {

    void showCouponEnabled(boolean enabled);

    void showCouponLoading(boolean isFinish);

    void showCoupon(CouponBean couponBean);

    void showCouponTime(long time);
}
