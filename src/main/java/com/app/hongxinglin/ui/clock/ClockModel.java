/*
 * Implements ClockApi by forwarding each call to a Retrofit service obtained from the repository
 * manager. Most calls go to ActivityService, while the video signature, the configuration call and
 * the image upload go to CommonService. No method transforms its arguments or results: each
 * returns the service's Observable unchanged. The caller that subscribes therefore decides
 * threading, response-code checks and error handling.
 */
package com.app.hongxinglin.ui.clock;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockGiveUp;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.ClockToParams;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.network.api.ActivityService;
import app.network.api.CommonService;
import app.ui.clock.mvp.ClockApi;

import okhttp3.MultipartBody;

/**
 * Model of the check-in (punch) activities over ActivityService.
 */
public class ClockModel extends BaseModel implements ClockApi {

    /**
     * The superclass keeps the repository manager as mRepositoryManager, which every method below
     * uses to obtain its service.
     */
    public ClockModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivities(Map<String, String> map) {
        // Paged activities come from the service method getPunchActivityDetail, and the
        // String-valued query map is passed through as given.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPunchActivityDetail(map);
    }

    @Override
    public Observable<BaseResponse<PageBean<ClockCommentBean>>> getClockComments(Map<String, Integer> map) {
        // Comments are queried with an Integer-valued map, unlike the String-valued maps of the
        // activity and detail calls.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getUserCommentList(map);
    }

    @Override
    public Observable<VideoPSignBean> getVideoSign(Map<String, String> map) {
        // Returns a VideoPSignBean directly, not wrapped in BaseResponse, so the caller gets no
        // response code from this call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVideoPsign(map);
    }

    @Override
    public Observable<BaseResponse<ClockDetailBean>> getClockDetail(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getActivity(map);
    }

    @Override
    public Observable<BaseResponse<String>> getClockCode(Integer id, String currCode) {
        // id and currCode go to the service as separate arguments, and the certificate comes back
        // as a String inside the response.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPunchCertificate(id, currCode);
    }

    @Override
    public Observable<BaseResponse<List<ClockCalendarBean>>> getClockCalendar(Map<String, String> map) {
        // The calendar is a plain list, not a PageBean, so it carries no paging information.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getMyPunchLogCalendar(map);
    }

    @Override
    public Observable<BaseResponse<List<ClockDataBean>>> getClockRecords(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPunchList(map);
    }

    @Override
    public Observable<BaseResponse> getClockConfig() {
        // Takes no parameters and returns a BaseResponse with no declared data type, so callers
        // read its data untyped.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSignature();
    }

    @Override
    public Observable<BaseResponse<List<ClockDataBean>>> getClockDataList(Map<String, Integer> map) {
        // Uses the same Integer map and list result as getClockRecords, but calls getMyPunchList
        // instead of getPunchList.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getMyPunchList(map);
    }

    @Override
    public Observable<BaseResponse<ClockNoticeBean>> getClockNotice(Integer num) {
        // num is passed straight to getPunchNotice, while getActivityNotice below takes the same
        // kind of argument but calls getNotice.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPunchNotice(num);
    }

    @Override
    public Observable<BaseResponse<String>> getClockShare(Map<String, String> map) {
        // The share result is a String inside the response.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getCreateImg(map);
    }

    @Override
    public Observable<BaseResponse<PageBean<ClockActivityBean>>> getJoinedActivities(Map<String, Integer> map) {
        // Joined activities use an Integer-valued map and the getActivityList endpoint, while
        // getClockActivities uses String values.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getActivityList(map);
    }

    @Override
    public Observable<BaseResponse<ClockRankBean>> getClockRank(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getRankings(map);
    }

    @Override
    public Observable<BaseResponse<List<ClockThemeBean>>> getClockThemes(Map<String, Integer> map) {
        // The theme list and the single theme below both take Integer-valued maps; the list is
        // unpaged.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPunchThemeList(map);
    }

    @Override
    public Observable<BaseResponse<ClockThemeBean>> getClockTheme(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPunchThemeDetail(map);
    }

    @Override
    public Observable<BaseResponse<ClockNoticeBean>> getActivityNotice(Integer num) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getNotice(num);
    }

    @Override
    public Observable<BaseResponse<ClockDataBean>> getClockData(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).getPunchDetail(map);
    }

    @Override
    public Observable<BaseResponse<Integer>> giveUpClock(ClockGiveUp clockGiveUp) {
        // Giving up sends the ClockGiveUp object as the request and yields an Integer result.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).userGive(clockGiveUp);
    }

    @Override
    public Observable<BaseResponse> submitClock(ClockToParams clockToParams) {
        // submitClock and updateClock send the same ClockToParams type, to userPunch and
        // updatePunch respectively.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).userPunch(clockToParams);
    }

    @Override
    public Observable<BaseResponse> updateClock(ClockToParams clockToParams) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).updatePunch(clockToParams);
    }

    @Override
    public Observable<BaseResponse> deleteClock(Integer num) {
        // Deletion passes only num to deletePunch.
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).deletePunch(num);
    }

    @Override
    public Observable<BaseResponse> postComment(ClockCommentBean clockCommentBean) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).userComment(clockCommentBean);
    }

    @Override
    public Observable<BaseResponse> checkClock(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ActivityService.class).verificationPunch(map);
    }

    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(Map<String, Integer> map, MultipartBody.Part part) {
        // The multipart part and the Integer map travel together in a single upload call to
        // CommonService.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadImage(map, part);
    }
}
