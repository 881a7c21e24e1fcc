/*
 * Sends both course-search calls to CurriculumApi, one request each, holding nothing but the
 * inherited repository manager.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.SearchResultBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import app.network.api.CurriculumApi;
import app.ui.user.mvp.CourseSearchApi;

/**
 * Model of the course search.
 */
public class SearchModel extends BaseModel implements CourseSearchApi {

    /**
     * BaseModel keeps the manager used by both methods.
     */
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The String map goes to CurriculumApi.searchCurriculum, and the reply is one
     * SearchResultBean.
     */
    @Override
    public Observable<BaseResponse<SearchResultBean>> searchCurriculum(Map<String,String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).searchCurriculum(mapParams);
    }

    /**
     * Makes the same getStudyRecords request as StudyCoreModel.getCurriculumPage, returning a
     * PageBean of CurriculumInfosBean.
     */
    @Override
    public Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumPage(Map<String, Object> mapParams) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getStudyRecords(mapParams);
    }
}
