/*
 * Declares the Retrofit endpoints for activity features: course challenges, check-in (punch)
 * records and themes, exams, medical activity records with their patients and reports, comments
 * and rankings. Each method returns an RxJava Observable of BaseResponse, and no request is sent
 * until that Observable is subscribed to. POST calls carry a JSON body built from a params object,
 * which is why they declare the Content-Type header. GET calls send plain query values, and each
 * @QueryMap sends one query parameter per map entry, so the map's keys set the parameter names,
 * not Java parameter names such as ChallengeId or pageSize. Relative paths resolve against the
 * Retrofit base URL.
 */
package app.network.api;

import com.app.hongxinglin.ui.model.entity.AddPatientParams;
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
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCommitParams;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 数据接口（活动服务相关）
 */
public interface ActivityService {

    /**
     * 获取挑战详细数据
     */
    @GET("activitys/curriculumActivity/getPunchActivityDetail")
    Observable<BaseResponse<PageBean<ClockActivityBean>>> getPunchActivityDetail(
            @QueryMap Map<String, String> ChallengeId
    );

    //更新打卡记录
    @Headers("Content-Type:application/json")
    @POST("activitys/punch/updatePunch")
    Observable<BaseResponse> updatePunch(@Body ClockToParams body);

    //放弃医学活动
    @GET("activitys/medical/giveUp")
    Observable<BaseResponse<Integer>> giveUpMedical(@Query("mhId") Integer mhId);

    /**
     * 获取考试题目
     */
    @GET("activitys/exam/getExamSubject")
    Observable<BaseResponse<List<ExamBean>>> getExamSubject(
            @Query("currCode") String currCode,
            @Query("examId") Integer examId);

    //获取主题详情
    @GET("activitys/punch/getPunchThemeDetail")
    Observable<BaseResponse<ClockThemeBean>> getPunchThemeDetail(
            @QueryMap Map<String, Integer> themeId
    );

    /**
     * 获取考试题目详情
     */
    @GET("activitys/exam/getExamSubjectDetails")
    Observable<BaseResponse<List<ExamBean>>> getExamSubjectDetails(
            @Query("currCode") String currCode,
            @Query("examId") Integer examId);

    /**
     * 根据活动记录id获取详情
     */
    @GET("activitys/medical/get_details")
    Observable<BaseResponse<MedicalDetailBean>> getMedicalDetail(
            @Query("id") Integer mhId);

    /**
     * 查询医学活动记录（我的）
     */
    @GET("activitys/medical/search")
    Observable<BaseResponse<List<MeddicalMyBean>>> searchMedical(
            @QueryMap Map<String, Integer> mapQuery);

    /**
     * Sends a MedicalCommentParams object as a JSON body to the medical comment endpoint. The raw
     * BaseResponse carries no typed payload, so callers can only check its status fields. Comments
     * written here are read back through getComment, which filters by the keys in its query map.
     */
    @Headers("Content-Type:application/json")
    @POST("activitys/medical/comment")
    Observable<BaseResponse> commentMedical(
            @Body MedicalCommentParams body
    );

    /**
     * 获取打卡列表
     */
    @GET("activitys/punch/getPunchList")
    Observable<BaseResponse<List<ClockDataBean>>> getPunchList(
            @QueryMap Map<String, Integer> pageSize);

    /**
     * 获取医学课程挑战详细数据
     */
    @GET("activitys/curriculumActivity/getMedicalActivityDetail")
    Observable<BaseResponse<PageBean<ClockActivityBean>>> getMedicalActivityDetail(
            @QueryMap Map<String, String> ChallengeId
    );

    //获取打卡证书图片
    @GET("activitys/punch/getPunchCertificate")
    Observable<BaseResponse<String>> getPunchCertificate(
            @Query("id") Integer id,
            @Query("currCode") String currCode
    );

    //获取我的打卡日历
    @GET("activitys/punch/getMyPunchLogCalendar")
    Observable<BaseResponse<List<ClockCalendarBean>>> getMyPunchLogCalendar(
            @QueryMap Map<String, String> ChallengeId
    );

    /**
     * 获取我的医学活动记录
     */
    @GET("activitys/medical/getUserMh")
    Observable<BaseResponse<List<MedicalActiviteBean>>> getUserMedical();

    /**
     * 获取考试结果
     */
    @GET("activitys/exam/getExamResult")
    Observable<BaseResponse<ExamIntroduceBean>> getExamResult(
            @Query("currCode") String currCode,
            @Query("examId") Integer examId);

    //获取我的打卡列表
    @GET("activitys/punch/getMyPunchList")
    Observable<BaseResponse<List<ClockDataBean>>> getMyPunchList(
            @QueryMap Map<String, Integer> activityId
    );

    //删除打卡记录
    @GET("activitys/punch/deletePunch")
    Observable<BaseResponse> deletePunch(@Query("id") Integer id);

    //获取考试列表
    @GET("activitys/exam/getExamList")
    Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamList(
            @QueryMap Map<String, Integer> pageSize
    );

    //搜索符合要求的疾病
    @GET("activitys/medical/getLikeDisease")
    Observable<BaseResponse<List<String>>> getLikeDisease(
            @Query("likeName") String likeName
    );

    //获取打卡主题列表
    @GET("activitys/punch/getPunchThemeList")
    Observable<BaseResponse<List<ClockThemeBean>>> getPunchThemeList(
            @QueryMap Map<String, Integer> params
    );

    /**
     * 我的考试结果列表
     */
    @GET("activitys/exam/getMyExamResultList")
    Observable<BaseResponse<List<ExamInfoBean>>> getMyExamResultList();

    //分享医学活动
    @GET("activitys/medical/shareMh")
    Observable<BaseResponse> shareMedical(
            @QueryMap Map<String, String> mhId
    );

    /**
     * 获取当前用户的医学活动数量
     */
    @GET("activitys/medical/getMyMhNumber")
    Observable<BaseResponse<Integer>> getMyMedicalNumber();

    /**
     * 获取病人拼音列表
     */
    @GET("activitys/medical/get_patient_pinyin")
    Observable<BaseResponse<List<PatientInfoBean>>> getPatientPinyin();

    /**
     * 获取当前选择活动的荣誉
     */
    @GET("activitys/medical/getHonorList")
    Observable<BaseResponse<List<MedicalHonorBean>>> getHonorList(
            @Query("activityId") Integer activityId);

    /**
     * 获取排行榜
     */
    @GET("activitys/common/getRankings")
    Observable<BaseResponse<ClockRankBean>> getRankings(
            @QueryMap Map<String, String> activityId
    );

    /**
     * 获取当前选择活动的任务记录
     */
    @GET("activitys/medical/getMhIndexList")
    Observable<BaseResponse<List<MedicalBean>>> getMedicalIndexList(
            @QueryMap Map<String, Integer> activityId);

    //提交考试
    @Headers("Content-Type:application/json")
    @POST("activitys/exam/userSubmit")
    Observable<BaseResponse<ExamIntroduceBean>> submitExam(
            @Body ExamCommitParams params
    );

    //用户提交打卡记录
    @Headers("Content-Type:application/json")
    @POST("activitys/punch/userPunch")
    Observable<BaseResponse> userPunch(@Body ClockToParams body);

    //获取病人病历资料
    @GET("activitys/medical/get_patient_files")
    Observable<BaseResponse<IllnessFileBean>> getPatientFiles(
            @Query("hzId") Integer hzId);

    //获取活动详情
    @GET("activitys/curriculumActivity/getActivity")
    Observable<BaseResponse<ClockDetailBean>> getActivity(
            @QueryMap Map<String, String> ChallengeId
    );

    //添加复诊报告
    @Headers("Content-Type:application/json")
    @POST("activitys/medical/add_fz_report")
    Observable<BaseResponse> addFuzhenReport(@Body MedicalAddFuzhenParams body);

    //获取打卡通知详情
    @GET("activitys/punch/getPunchNotice")
    Observable<BaseResponse<ClockNoticeBean>> getPunchNotice(
            @Query("baseInfoId") Integer baseInfoId
    );

    /**
     * 获取生成图片地址
     */
    @GET("activitys/common/getCreateImg")
    Observable<BaseResponse<String>> getCreateImg(
            @QueryMap Map<String, String> map
    );

    //获取活动列表
    @GET("activitys/curriculumActivity/getActivityList")
    Observable<BaseResponse<PageBean<ClockActivityBean>>> getActivityList(
            @QueryMap Map<String, Integer> begin
    );

    /**
     * 获取医学技术
     */
    @GET("activitys/medical/getMedicalTechnology")
    Observable<BaseResponse<List<MedicalWayBean>>> getMedicalTechnology();

    //放弃打卡活动
    @Headers("Content-Type:application/json")
    @POST("activitys/punch/userGive")
    Observable<BaseResponse<Integer>> userGive(
            @Body ClockGiveUp body);

    //获取医学活动评论
    @GET("activitys/medical/getComment")
    Observable<BaseResponse<List<ClockCommentBean>>> getComment(
            @QueryMap Map<String, Integer> mhId
    );

    /**
     * 删除添加的病人
     */
    @GET("activitys/medical/del_patient")
    Observable<BaseResponse> deletePatient(
            @Query("id") Integer hzId);

    //添加病人
    @Headers("Content-Type:application/json")
    @POST("activitys/medical/add_patient")
    Observable<BaseResponse> addPatient(
            @Body AddPatientParams body);

    //获取打卡详情
    @GET("activitys/punch/getPunchDetail")
    Observable<BaseResponse<ClockDataBean>> getPunchDetail(
            @QueryMap Map<String, Integer> activityId
    );

    //校验打卡
    @GET("activitys/punch/verificationPunch")
    Observable<BaseResponse> verificationPunch(
            @QueryMap Map<String, String> activityId
    );

    //获取医学活动通知
    @GET("activitys/medical/notice")
    Observable<BaseResponse<ClockNoticeBean>> getNotice(
            @Query("activityId") Integer activityId
    );

    //删除病历报告
    @GET("activitys/medical/del_report")
    Observable<BaseResponse> deleteReport(
            @Query("reportId") Integer reportId
    );

    //更新病人信息
    @Headers("Content-Type:application/json")
    @POST("activitys/medical/upd_patient")
    Observable<BaseResponse> updatePatient(
            @Body UpdatePatientParams body);

    //获取病历种类
    @GET("activitys/medical/get_types")
    Observable<BaseResponse<List<MedicalClassBean>>> getMedicalTypes();

    //获取用户评论列表
    @GET("activitys/punch/getUserCommentList")
    Observable<BaseResponse<PageBean<ClockCommentBean>>> getUserCommentList(
            @QueryMap Map<String, Integer> begin);

    //考试详情获取考试列表
    @GET("activitys/exam/currDetailsInExam")
    Observable<BaseResponse<PageBean<ExamInfoBean>>> getCurrDetailsInExam(
            @QueryMap Map<String, String> type
    );

    //提交打卡评论
    @Headers("Content-Type:application/json")
    @POST("activitys/punch/userComment")
    Observable<BaseResponse> userComment(@Body ClockCommentBean body);

    //添加病历报告
    @Headers("Content-Type:application/json")
    @POST("activitys/medical/add_report")
    Observable<BaseResponse> addReport(
            @Body MedicalCommitParams body);


}
