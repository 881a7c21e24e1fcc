/*
 * Final class with no fields, holding static routines. Each takes a CouponView first, then a value
 * whose type matches one CouponView callback: a bean, a long time or a flag.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.CouponBean;

public final class CouponViewHelper {
    public static void fillCoupon(CouponView couponView, CouponBean couponBean) {
    }

    public static void fillCouponTime(CouponView couponView, long time) {
    }

    public static void setCouponLoading(CouponView couponView, boolean isFinish) {
    }

    public static void setCouponEnabled(CouponView couponView, boolean isEnabled) {
    }
}
