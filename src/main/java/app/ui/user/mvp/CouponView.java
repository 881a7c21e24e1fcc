package app.ui.user.mvp;

import app.framework.mvp.base.LifecycleView;
import app.ui.base.contract.AdapterListView;

import com.app.hongxinglin.ui.model.entity.CouponBean;

/**
 * Lifecycle and adapter-list view for coupon screens.
 */
public interface CouponView extends LifecycleView, AdapterListView {

    void showCouponEnabled(boolean enabled);

    /**
     * The flag is named isFinish, so true presumably means loading has finished.
     */
    void showCouponLoading(boolean isFinish);

    void showCoupon(CouponBean couponBean);

    void showCouponTime(long time);
}
