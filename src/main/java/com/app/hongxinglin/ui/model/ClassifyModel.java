/*
 * Forwards each call to CurriculumApi and returns its Observable unchanged. Two calls return
 * category lists and one returns courses, and every call takes an Integer-valued query map.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.network.api.CurriculumApi;
import app.ui.user.mvp.CourseClassifyApi;

/**
 * Model of the category course list: the category trees and the course list of CurriculumApi.
 */
public class ClassifyModel extends BaseModel implements CourseClassifyApi {

    /**
     * BaseModel keeps the manager as mRepositoryManager for the three calls.
     */
    public ClassifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyList(Map<String, Integer> params) {
        // Reads the category list from getCurriculumTypes.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumTypes(params);
    }

    @Override
    public Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyItems(Map<String, Integer> params) {
        // Reads the category list from getPlatformClassification, a different endpoint with the
        // same result type.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getPlatformClassification(params);
    }

    @Override
    public Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumPage(Map<String, Integer> params) {
        // The courses come back as a plain list, not a PageBean, even though the method is named a
        // page.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumList(params);
    }
}
