/*
 * Declares coupon queries as RxJava Observables wrapped in BaseResponse: a paged coupon list,
 * config, stats and rules, a single coupon by id, and a page of CurriculumInfosBean.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.PageBean;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.mvp.IModel;

public interface CouponApi extends IModel {
    Observable<BaseResponse<PageBean<CouponBean>>> getCouponPage(Map<String, Integer> mapParams);
    Observable<BaseResponse<ConfigBean>> getConfig();
    /**
     * Stats and rules come back as Map<String, Object>, so callers read fields by key and cast
     * each value.
     */
    Observable<BaseResponse<Map<String, Object>>> getCouponStats(int id);
    Observable<BaseResponse<Map<String, Object>>> getCouponRules(int id);
    Observable<BaseResponse<CouponBean>> getCouponById(int id);
    /**
     * The raw Map parameter accepts any key and value types.
     */
    Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCouponCurriculumPage(Map map);
}
