/*
 * Implements MedicalApi by fetching a Retrofit service from the repository manager and returning
 * that service call's Observable unchanged. uploadImage uses CommonService and every other method
 * uses ActivityService. Nothing here subscribes, caches or maps results, so the caller chooses
 * threads and reads each BaseResponse. Several methods reach endpoints whose names differ from
 * theirs, so follow the call inside each one.
 */
package com.app.hongxinglin.ui.medical;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.IllnessFileBean;
import com.app.hongxinglin.ui.model.entity.MeddicalMyBean;
import com.app.hongxinglin.ui.model.entity.MedicalActiviteBean;
import com.app.hongxinglin.ui.model.entity.MedicalAddFuzhenParams;
import com.app.hongxinglin.ui.model.entity.MedicalBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalCommentParams;
import com.app.hongxinglin.ui.model.entity.MedicalCommitParams;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalHonorBean;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.UpdatePatientParams;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.network.api.ActivityService;
import app.network.api.CommonService;

import medical.MedicalApi;

import okhttp3.MultipartBody;

/**
 * Model of the medical-record activities over ActivityService.
 */
public class MedicalModel extends BaseModel implements MedicalApi {

    /**
     * BaseModel keeps the manager as mRepositoryManager, which every method below reads.
     */
    public MedicalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<MedicalClassBean>>> getMedicalClasses() {
        // Gets the categories from getMedicalTypes.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getMedicalTypes();
    }

    @Override
    public Observable<BaseResponse<List<String>>> getMedicalTags(String type) {
        // Passes type to getLikeDisease and gets a list of strings.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getLikeDisease(type);
    }

    @Override
    public Observable<BaseResponse<List<MedicalActiviteBean>>> getMedicalActivities() {
        // Reads the user's activities from getUserMedical.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getUserMedical();
    }

    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(Map<String, Integer> filePart, MultipartBody.Part part) {
        // Passes the form fields and file part to the shared upload endpoint, the same one
        // CollectInfoModel.uploadImage uses.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadImage(filePart, part);
    }

    @Override
    public Observable<BaseResponse<Integer>> getMedicalCount() {
        // The count comes back as one Integer from getMyMedicalNumber.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getMyMedicalNumber();
    }

    @Override
    public Observable<BaseResponse> commitMedical(MedicalCommitParams params) {
        // Sends the form to addReport; the raw BaseResponse carries only the result code and
        // message.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).addReport(params);
    }

    @Override
    public Observable<BaseResponse<List<PatientInfoBean>>> getPatientList() {
        // Gets the patients from getPatientPinyin.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPatientPinyin();
    }

    @Override
    public Observable<BaseResponse> updatePatientInfo(UpdatePatientParams updatePatientParams) {
        // Sends the changed patient data to updatePatient.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).updatePatient(updatePatientParams);
    }

    @Override
    public Observable<BaseResponse<List<MeddicalMyBean>>> getMyMedicalList(Map<String, Integer> params) {
        // Forwards the Integer query map to searchMedical.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).searchMedical(params);
    }

    @Override
    public Observable<BaseResponse<List<MedicalBean>>> getMedicalList(Map<String, Integer> params) {
        // Forwards the Integer query map to getMedicalIndexList.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getMedicalIndexList(params);
    }

    @Override
    public Observable<BaseResponse<MedicalDetailBean>> getMedicalDetail(Integer id) {
        // Fetches one record by id from getMedicalDetail.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getMedicalDetail(id);
    }

    @Override
    public Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivityList(Map<String, Integer> params) {
        // Returns one page, wrapped in PageBean, from getActivityList.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getActivityList(params);
    }

    @Override
    public Observable<BaseResponse<Integer>> getMedicalHistoryStatus(Integer mhId) {
        // Sends mhId to giveUpMedical and returns its Integer result.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).giveUpMedical(mhId);
    }

    @Override
    public Observable<BaseResponse> postMedicalComment(MedicalCommentParams params) {
        // Posts the comment body to commentMedical.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).commentMedical(params);
    }

    @Override
    public Observable<BaseResponse<List<ClockCommentBean>>> getClockComments(Map<String, Integer> params) {
        // Forwards the Integer query map to getComment.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getComment(params);
    }

    @Override
    public Observable<BaseResponse> deleteReport(Integer reportId) {
        // Sends reportId to deleteReport.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).deleteReport(reportId);
    }

    @Override
    public Observable<BaseResponse<List<MedicalWayBean>>> getMedicalWays() {
        // Gets the list from getMedicalTechnology.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getMedicalTechnology();
    }

    @Override
    public Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivityPage(Map<String, String> params) {
        // Takes a String-valued map, unlike getClockActivityList, and goes to
        // getMedicalActivityDetail; both return PageBean of ClockActivityBean.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getMedicalActivityDetail(params);
    }

    @Override
    public Observable<BaseResponse<List<MedicalHonorBean>>> getActivityHonors(Integer activityId) {
        // Fetches the honors of activityId from getHonorList.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getHonorList(activityId);
    }

    @Override
    public Observable<BaseResponse<ClockRankBean>> getClockRank(Map<String, String> params) {
        // Forwards the String query map to getRankings.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getRankings(params);
    }

    @Override
    public Observable<BaseResponse<ClockDetailBean>> getClockDetail(Map<String, String> params) {
        // Forwards the String query map to getActivity.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getActivity(params);
    }

    @Override
    public Observable<BaseResponse<IllnessFileBean>> getIllnessFile(Integer hzId) {
        // Fetches the files of hzId from getPatientFiles.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPatientFiles(hzId);
    }

    @Override
    public Observable<BaseResponse> postClockRecord(Map<String, String> params) {
        // Forwards the String map to shareMedical.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).shareMedical(params);
    }

    @Override
    public Observable<BaseResponse<String>> getClockText(Map<String, String> params) {
        // Forwards the String map to getCreateImg and returns its String data.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getCreateImg(params);
    }

    @Override
    public Observable<BaseResponse> addFollowUp(MedicalAddFuzhenParams params) {
        // Sends the follow-up body to addFuzhenReport.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).addFuzhenReport(params);
    }
}
