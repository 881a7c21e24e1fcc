/*
 * Backs StudyApi for the home screen. Study records, certificates and live status go to
 * CurriculumApi, configuration goes to CommonService, and user and sign-up state go to UserApi.
 * Every method builds one request from the inherited repository manager and returns its Observable
 * unchanged, so the class holds no state of its own.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import app.network.api.CommonService;
import app.network.api.CurriculumApi;
import app.network.api.UserApi;
import app.ui.user.mvp.StudyApi;

/**
 * Model of the home screen: study records, configuration, user and live state.
 */
public class MainModel extends BaseModel implements StudyApi {

    /**
     * BaseModel keeps the manager as mRepositoryManager for all methods below.
     */
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Posts the StudyRecordParams body to addStudyRecord, and the reply is an untyped
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse> submitStudyRecord(StudyRecordParams studyRecordParams) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).addStudyRecord(studyRecordParams);
    }

    /**
     * Makes the same CommonService.getSystemConfigInfo request as CouponModel.getConfig.
     */
    @Override
    public Observable<BaseResponse<ConfigBean>> getConfig() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSystemConfigInfo();
    }

    /**
     * Takes no argument, and the Boolean payload comes from UserApi.isSignUpClosed.
     */
    @Override
    public Observable<BaseResponse<Boolean>> checkStatus() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).isSignUpClosed();
    }

    /**
     * Makes the same argument-free UserApi.getUserInfo request as PersonModel.getUserInfo, unlike
     * LoginModel, whose getUserInfo logs in with a map.
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserInfo();
    }

    /**
     * Calls UserApi.stopSignUpClose with no argument and returns an untyped BaseResponse.
     */
    @Override
    public Observable<BaseResponse> logout() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).stopSignUpClose();
    }

    /**
     * The Object-valued map goes to getCertificateRecordList, and the reply is a PageBean of
     * CertificateDataBean.
     */
    @Override
    public Observable<BaseResponse<PageBean<CertificateDataBean>>> getCertificatePage(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCertificateRecordList(params);
    }

    /**
     * Makes the same CurriculumApi.getLiveInfoStatus request as
     * ColumnSuggestModel.getLiveInfoStatus.
     */
    @Override
    public Observable<BaseResponse<LiveInfoStatusBean>> getLiveInfoStatus(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getLiveInfoStatus(params);
    }
}
