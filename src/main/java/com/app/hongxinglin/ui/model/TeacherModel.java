/*
 * Serves as the data source for teacher and shop screens. Each of its four query methods hands its
 * parameter map to a matching CurriculumApi call, which it gets from the repository manager, and
 * returns that call's Observable untouched. No state is kept between calls. Nothing here
 * subscribes, adds schedulers or handles errors, so the caller does all of that.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;
import com.app.hongxinglin.ui.model.entity.ShopDetailBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.live.entry.ShopService;
import app.network.api.CurriculumApi;
import com.jess.arms.integration.IRepositoryManager;

import w.a.a;

public class TeacherModel extends BaseModel implements ShopService {

    public TeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ShopClassBean>>> getShopClasses(Map<String, Integer> map) {
        // The service is looked up on every call rather than cached in a field, and the map goes
        // through as given.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getShopCurriculumRecommend(map);
    }

    @Override
    public Observable<BaseResponse<TeacherBean>> getTeacherInfo(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getTeacherDetail(map);
    }

    @Override
    public Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyList(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumTypes(map);
    }

    @Override
    public Observable<BaseResponse<ShopDetailBean>> getShopDetail(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getShopDetail(map);
    }

    /**
     * Runs when a lifecycle owner that this model observes pauses; its only step is the a.a call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        a.a("Release Resource");
    }
}
