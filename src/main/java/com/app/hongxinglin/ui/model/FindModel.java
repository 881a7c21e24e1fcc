/*
 * Answers MassageApi by mapping each call to a single request. StudyToolApi serves nearly all of
 * them, CommonService serves the massage status and video sign, and ActivityService serves the
 * patient list. Three calls take a WuXingParams body and differ only in endpoint and reply type.
 * Several search calls return the same FindMeridian list from different endpoints. No state is
 * held besides the inherited repository manager, so any call order works.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.MassageParams;
import com.app.hongxinglin.ui.model.entity.AnatomyBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.model.entity.FindMeridian;
import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.HealthReportBean;
import com.app.hongxinglin.ui.model.entity.JingLuoDetailBean;
import com.app.hongxinglin.ui.model.entity.Massage2ListBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MuscleNameBean;
import com.app.hongxinglin.ui.model.entity.OperationVadioBean;
import com.app.hongxinglin.ui.model.entity.PatientIIllnessBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.ThreeDetailBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import com.app.hongxinglin.ui.model.entity.WuXingParams;
import com.app.hongxinglin.ui.model.entity.XueWeiDetail;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.network.api.ActivityService;
import app.network.api.CommonService;
import app.network.api.StudyToolApi;
import app.ui.user.mvp.MassageApi;

/**
 * Model of the study tools (meridians, points, massage, five-element) over StudyToolApi.
 */
public class FindModel extends BaseModel implements MassageApi {

    /**
     * BaseModel stores the manager as mRepositoryManager, and every request here is built from it.
     */
    public FindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The String map passes unchanged to getHealthReport, and the reply carries one
     * HealthReportBean.
     */
    @Override
    public Observable<BaseResponse<HealthReportBean>> getHealthReport(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getHealthReport(params);
    }

    /**
     * The study code goes to getPulseInfoByStudyCode. getGongYiList and getMeridianByStudy take
     * the same kind of code for their own endpoints.
     */
    @Override
    public Observable<BaseResponse<List<WuXingBean>>> getWuXingList(String studyCode) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getPulseInfoByStudyCode(studyCode);
    }

    /**
     * Sends the params to submitSymptom. getWuXingInfo sends the same type to
     * submitFiveElementPulse and gets the same WuXingDetailBean back, so the two differ only in
     * endpoint.
     */
    @Override
    public Observable<BaseResponse<WuXingDetailBean>> getWuXingDetail(WuXingParams wuXingParams) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).submitSymptom(wuXingParams);
    }

    /**
     * The condition string goes to StudyToolApi.search, while searchMeridian uses screen; both
     * yield FindMeridian lists.
     */
    @Override
    public Observable<BaseResponse<List<FindMeridian>>> getMeridianList(String condition) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).search(condition);
    }

    /**
     * The id is a primitive int, so getOperationVideo never receives null.
     */
    @Override
    public Observable<BaseResponse<List<OperationVadioBean>>> getOperationVideos(int id) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getOperationVideo(id);
    }

    /**
     * Posts the MassageParams body through submitMassageSymptom and returns the Integer payload as
     * it arrives.
     */
    @Override
    public Observable<BaseResponse<Integer>> submitMassage(MassageParams massageParams) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).submitMassageSymptom(massageParams);
    }

    /**
     * The key goes to CommonService.getSysPoint rather than StudyToolApi, and the reply is an
     * untyped BaseResponse.
     */
    @Override
    public Observable<BaseResponse> getMassageStatus(String key) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSysPoint(key);
    }

    /**
     * The muscle name is passed to getMuscleKeyWordLink unchanged.
     */
    @Override
    public Observable<BaseResponse<List<MuscleNameBean>>> getMuscleList(String muscleName) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getMuscleKeyWordLink(muscleName);
    }

    /**
     * The String map is forwarded to getMassageDetail, and the reply carries one
     * MassageDetailBean.
     */
    @Override
    public Observable<BaseResponse<MassageDetailBean>> getMassageDetail(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getMassageDetail(params);
    }

    /**
     * Returns the same WuXingBean list type as getWuXingList, but it comes from getSymptomInfo and
     * is driven by an Object-valued map instead of a code.
     */
    @Override
    public Observable<BaseResponse<List<WuXingBean>>> getWuXingListByMap(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getSymptomInfo(params);
    }

    /**
     * The type code goes to getMeridianDetail, and the reply is a single JingLuoDetailBean.
     */
    @Override
    public Observable<BaseResponse<JingLuoDetailBean>> getJingLuoDetail(String typeCode) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getMeridianDetail(typeCode);
    }

    /**
     * Takes the same WuXingParams as getWuXingDetail, but submitPainThree answers with a list of
     * ThreeDetailBean.
     */
    @Override
    public Observable<BaseResponse<List<ThreeDetailBean>>> getThreeDetails(WuXingParams wuXingParams) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).submitPainThree(wuXingParams);
    }

    /**
     * The String map is forwarded to getMassageSymptomList.
     */
    @Override
    public Observable<BaseResponse<Massage2ListBean>> getMassage2List(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getMassageSymptomList(params);
    }

    /**
     * The info string reaches StudyToolApi.screen unchanged.
     */
    @Override
    public Observable<BaseResponse<List<FindMeridian>>> searchMeridian(String info) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).screen(info);
    }

    /**
     * Takes no argument, so getCollectAcupointInfo is called with nothing from the caller.
     */
    @Override
    public Observable<BaseResponse<RefreshXueBean>> getRefreshXue() {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getCollectAcupointInfo();
    }

    /**
     * Makes the same ActivityService.getPatientPinyin request as StudyCoreModel.getPatientList.
     */
    @Override
    public Observable<BaseResponse<List<PatientInfoBean>>> getPatientList() {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPatientPinyin();
    }

    /**
     * The String map goes to getPositionMuscleList, and the reply is a list of AnatomyBean.
     */
    @Override
    public Observable<BaseResponse<List<AnatomyBean>>> getAnatomyList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getPositionMuscleList(params);
    }

    /**
     * The map is sent to getMassageTypes, and the list comes back typed as PatientIIllnessBean.
     */
    @Override
    public Observable<BaseResponse<List<PatientIIllnessBean>>> getPatientIllness(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getMassageTypes(params);
    }

    /**
     * As in ColumnSuggestModel, the reply is a bare VideoPSignBean without the BaseResponse
     * envelope.
     */
    @Override
    public Observable<VideoPSignBean> getVideoSign(Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVideoPsign(queryMap);
    }

    /**
     * Passes the study code to getPulseInfoByJingLuo and returns FindMeridian entries.
     */
    @Override
    public Observable<BaseResponse<List<FindMeridian>>> getMeridianByStudy(String studyCode) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getPulseInfoByJingLuo(studyCode);
    }

    /**
     * The pulse id is a String here and goes to getAuthorityDetail as given.
     */
    @Override
    public Observable<BaseResponse<XueWeiDetail>> getXueWeiDetail(String pulseId) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getAuthorityDetail(pulseId);
    }

    /**
     * Fetches every FindBean through getAllToolRoles. StudyCoreModel.getToolInfo fetches a single
     * one by code.
     */
    @Override
    public Observable<BaseResponse<List<FindBean>>> getFindList() {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getAllToolRoles();
    }

    @Override
    public Observable<BaseResponse<WuXingDetailBean>> getWuXingInfo(WuXingParams wuXingParams) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).submitFiveElementPulse(wuXingParams);
    }

    /**
     * The study code reaches getAjToolInfoList, and the reply is a list of GongYiBean.
     */
    @Override
    public Observable<BaseResponse<List<GongYiBean>>> getGongYiList(String studyCode) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getAjToolInfoList(studyCode);
    }
}
