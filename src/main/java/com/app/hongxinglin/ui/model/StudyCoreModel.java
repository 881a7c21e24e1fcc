/*
 * Backs ExamApi for the study centre by sending each call as one request to ActivityService,
 * CurriculumApi, StudyToolApi or CommonService. The exam calls share a typeId and examId pair that
 * goes to different ActivityService endpoints. Submitting an exam and reading an exam introduction
 * return the same ExamIntroduceBean type. Arguments pass through unchanged, with no null checks.
 * No state is kept besides the inherited repository manager.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamCommitParams;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.model.entity.IllnessFileBean;
import com.app.hongxinglin.ui.model.entity.MassageRecordBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.network.api.ActivityService;
import app.network.api.CommonService;
import app.network.api.CurriculumApi;
import app.network.api.StudyToolApi;
import app.ui.user.mvp.ExamApi;

/**
 * Model of the study centre: exams, rankings, study time and records.
 */
public class StudyCoreModel extends BaseModel implements ExamApi {

    /**
     * The manager goes to BaseModel, where every method reads it as mRepositoryManager.
     */
    public StudyCoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The tool code goes to getToolRoleByCode for one FindBean, the single-item counterpart of
     * FindModel.getFindList.
     */
    @Override
    public Observable<BaseResponse<FindBean>> getToolInfo(String toolCode) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getToolRoleByCode(toolCode);
    }

    /**
     * Takes no argument and returns one StudyRunkBean, while getStudyRankList returns a list
     * driven by a map.
     */
    @Override
    public Observable<BaseResponse<StudyRunkBean>> getStudyRank() {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getMyStudyRankingList();
    }

    /**
     * Both the String typeId and the boxed examId reach getExamSubject as given; getExamHistory
     * and getExamIntroduce send the same pair elsewhere.
     */
    @Override
    public Observable<BaseResponse<List<ExamBean>>> getExamList(String typeId, Integer examId) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getExamSubject(typeId, examId);
    }

    /**
     * CommonService.getTimer supplies the duration as a Long payload.
     */
    @Override
    public Observable<BaseResponse<Long>> getStudyDuration() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTimer();
    }

    /**
     * The same typeId and examId pair goes to getExamSubjectDetails and returns ExamBean items,
     * like getExamList.
     */
    @Override
    public Observable<BaseResponse<List<ExamBean>>> getExamHistory(String typeId, Integer examId) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getExamSubjectDetails(typeId, examId);
    }

    /**
     * The Integer map is forwarded to getStudyRankingList.
     */
    @Override
    public Observable<BaseResponse<List<StudyRunkBean>>> getStudyRankList(Map<String, Integer> mapParams) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getStudyRankingList(mapParams);
    }

    /**
     * The pair goes to getExamResult, which yields the same ExamIntroduceBean type that submitExam
     * returns.
     */
    @Override
    public Observable<BaseResponse<ExamIntroduceBean>> getExamIntroduce(String typeId, Integer examId) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getExamResult(typeId, examId);
    }

    /**
     * Only the exam id is sent, to CurriculumApi.getCertificateDetails.
     */
    @Override
    public Observable<BaseResponse<ExamCertificateBean>> getExamCertificate(Integer examId) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCertificateDetails(examId);
    }

    /**
     * Pages come from ActivityService.getExamList with an Integer map, while
     * getExamInfoPageByStatus uses a String map and getCurrDetailsInExam.
     */
    @Override
    public Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamInfoPage(Map<String, Integer> queryMap) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getExamList(queryMap);
    }

    /**
     * Takes no argument, and the reply is an unpaged list from getMyExamResultList.
     */
    @Override
    public Observable<BaseResponse<List<ExamInfoBean>>> getExamInfoList() {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getMyExamResultList();
    }

    /**
     * The String map reaches StudyToolApi.getPatientMassageList, and the reply is a PageBean of
     * MassageRecordBean.
     */
    @Override
    public Observable<BaseResponse<PageBean<MassageRecordBean>>> getMassageRecordPage(Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(StudyToolApi.class).getPatientMassageList(queryMap);
    }

    /**
     * Makes the same getPatientPinyin request as FindModel.getPatientList.
     */
    @Override
    public Observable<BaseResponse<List<PatientInfoBean>>> getPatientList() {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPatientPinyin();
    }

    /**
     * The String map goes to ActivityService.getRankings, and the reply is one ClockRankBean.
     */
    @Override
    public Observable<BaseResponse<ClockRankBean>> getClockRank(Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getRankings(queryMap);
    }

    /**
     * Exam categories come from CurriculumApi.getCurriculumTypes, driven by an Integer map.
     */
    @Override
    public Observable<BaseResponse<List<ClassifyDataBean>>> getExamClassify(Map<String, Integer> queryMap) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumTypes(queryMap);
    }

    /**
     * Posts the ExamCommitParams body, and the reply is an ExamIntroduceBean.
     */
    @Override
    public Observable<BaseResponse<ExamIntroduceBean>> submitExam(ExamCommitParams requestBody) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).submitExam(requestBody);
    }

    /**
     * Like the other getVideoSign methods, the reply is a bare VideoPSignBean with no BaseResponse
     * envelope.
     */
    @Override
    public Observable<VideoPSignBean> getVideoSign(Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVideoPsign(queryMap);
    }

    /**
     * Makes the same getStudyRecords request as SearchModel.getCurriculumPage.
     */
    @Override
    public Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumPage(Map<String, Object> mapParams) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getStudyRecords(mapParams);
    }

    /**
     * The Object-valued map goes to getCertificateRecordByCount, and the reply is one
     * MedicalCardBean.
     */
    @Override
    public Observable<BaseResponse<MedicalCardBean>> getMedicalCard(Map<String, Object> mapParams) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCertificateRecordByCount(mapParams);
    }

    /**
     * The boxed hzId is passed unchanged to ActivityService.getPatientFiles.
     */
    @Override
    public Observable<BaseResponse<IllnessFileBean>> getIllnessFile(Integer hzId) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPatientFiles(hzId);
    }

    @Override
    public Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamInfoPageByStatus(Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getCurrDetailsInExam(queryMap);
    }

    /**
     * Takes no argument, and getMyStudyStatistics answers with a StudyTimeBean.
     */
    @Override
    public Observable<BaseResponse<StudyTimeBean>> getStudyTime() {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getMyStudyStatistics();
    }
}
