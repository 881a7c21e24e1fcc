/*
 * Declares the course-side HTTP endpoints as a Retrofit service. A Retrofit instance built
 * elsewhere turns each abstract method into one request, using the relative path in its annotation
 * against that instance's base URL. Reads use GET with parameters from a Map via @QueryMap or from
 * a single @Query value. Writes mostly POST an object that the registered converter serializes as
 * a JSON body. Every method returns an RxJava Observable of BaseResponse, so a request goes out
 * only when something subscribes, and each new subscription sends it again. addLiveBroadcastOrder
 * is a POST that sends its map as query parameters, with no body.
 */
package app.network.api;

import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.RecommendLiveBean;
import com.app.hongxinglin.ui.model.entity.SearchResultBean;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;
import com.app.hongxinglin.ui.model.entity.ShopDetailBean;
import com.app.hongxinglin.ui.model.entity.ShopIntoParams;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CurriculumApi {

    /**
     * 按体系获取课程列表
     * @param linkCode
     * @return
     */
    @GET("curriculum/curriculum/getCurriculumListBySystemCode")
    Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumListBySystem(@QueryMap Map<String, String> linkCode);

    /**
     * 课程分类
     * @param typeMap
     * @return
     */
    @GET("curriculum/curriculum/getCurriculumTypes")
    Observable<BaseResponse<List<ClassifyDataBean>>> getCurriculumTypes(@QueryMap Map<String, Integer> typeMap);

    /**
     * 课程详情
     * @param curriculumCode
     * @return
     */
    @GET("curriculum/curriculum/getCurriculumDetail")
    Observable<BaseResponse<CurriculumInfosBean>> getCurriculumDetail(@QueryMap Map<String, String> curriculumCode);

    /**
     * 收藏
     * @param curriculumSystemId
     * @return
     */
    @GET("curriculum/curriculum/getCollectionDetail")
    Observable<BaseResponse<CollectionDetail>> getCollectionDetail(@QueryMap Map<String, Integer> curriculumSystemId);


    /**
     * 报名
     * @param curriculumSystemId
     * @return
     */
    @GET("curriculum/curriculum/userSignUp")
    Observable<BaseResponse> signUpCurriculum(@QueryMap Map<String, Integer> curriculumSystemId);

    /**
     * 课程列表
     * @param careFulTypeCode
     * @return
     */
    @GET("curriculum/curriculum/getCurriculumList")
    Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumList(@QueryMap Map<String, Integer> careFulTypeCode);

    /**
     * 收藏课程
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("curriculum/collection/userAddCollection")
    Observable<BaseResponse> addCollection(@Body  CollectionDetail collectionDetail);

    /**
     * 免费体验学习记录添加
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("curriculum/studyCore/addStudyRecord")
    Observable<BaseResponse> addStudyRecord(@Body StudyRecordParams studyRecordParams);

    /**
     * 课程评论列表
     * @param curriculumCode
     * @return
     */
    @GET("curriculum/curriculum/evaluateMessageList")
    Observable<BaseResponse<List<DiscussBean>>> getEvaluateMessageList(@QueryMap Map<String, Integer> curriculumCode);

    @Multipart
    @POST("curriculum/app/store/yopUploadFile")
    Observable<BaseResponse> uploadFile(@Part MultipartBody.Part appVersion);

    /**
     * 获取店铺申请表单（店铺是否被申请过）
     *
     * @param userId
     * @return
     */
    @GET("curriculum/app/store/getStoreApplyInfo")
    Observable<BaseResponse<ShopIntoParams>> getStoreApplyInfo(@QueryMap Map<String, Integer> userId);

    /**
     * 获取店铺申请列表
     */
    @GET("curriculum/app/store/getStoreApplyList")
    Observable<BaseResponse<PageBean<AuditDataBean>>> getStoreApplyList();


    /**
     * Posts a ShopIntoParams as the JSON body. This is the same type that getStoreApplyInfo
     * returns, so a form read from the server can be changed and sent back whole. Fields the
     * caller leaves null are written or skipped according to how the JSON converter is configured.
     * The result is a raw BaseResponse, so only the wrapper tells the caller whether the save
     * worked.
     */
    @Headers({"Content-Type:application/json"})
    @POST("curriculum/app/store/addOrEditStoreApply")
    Observable<BaseResponse> saveStoreApply(@Body ShopIntoParams shopIntoParams);

    /**
     * 添加评论
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("curriculum/curriculum/evaluate")
    Observable<BaseResponse> submitEvaluation(@Body UploadImageBody params);

    /**
     * 获取证书详情
     *
     * @param id
     * @return
     */
    @GET("curriculum/certificate/getCertificateDetails")
    Observable<BaseResponse<ExamCertificateBean>> getCertificateDetails(@Query("id") Integer id);

    /**
     * 搜索课程
     * @param type
     * @return
     */
    @GET("curriculum/curriculum/keyScreen")
    Observable<BaseResponse<SearchResultBean>> searchCurriculum(@QueryMap Map<String, String> type);

    /**
     * 店铺推荐课程列表
     * @return
     */
    @GET("curriculum/shop/getShopCurriculumRecinnebd")
    Observable<BaseResponse<List<ShopClassBean>>> getShopCurriculumRecommend(@QueryMap Map<String, Integer> map);

    /**
     * 获取网校平台课程分类下课程列表
     */
    @GET("curriculum/studyCore/get-platform-classification")
    Observable<BaseResponse<List<ClassifyDataBean>>> getPlatformClassification(@QueryMap Map<String, Integer> type);

    /**
     * 最新直播推荐
     * @return
     */
    @GET("curriculum/curriculum/getLatelyLive")
    Observable<BaseResponse<List<RecommendLiveBean>>> getLatelyLive(@QueryMap Map<String, Integer> map);

    /**
     * 获取直播间的codeinfo
     * @return
     */
    @GET("curriculum/curriculum/getLiveInfoStatus")
    Observable<BaseResponse<LiveInfoStatusBean>> getLiveInfoStatus(@QueryMap Map<String, String> map);

    /**
     * 直播下单
     */
    @POST("curriculum/liveBroadcast/addLiveBroadcastOrder")
    Observable<BaseResponse<OrderDetailData>> addLiveBroadcastOrder(@QueryMap Map<String, Object> map);

    /**
     * 当前课程 当前用户 当前课节 上一次的学习的时间点
     */
    @GET("curriculum/studyCore/getLastStudySecond")
    Observable<BaseResponse> getLastStudySecond(@QueryMap Map<String, String> map);

    /**
     * 获取我的学习记录
     */
    @GET("curriculum/studyCore/getMyStudyStatistics")
    Observable<BaseResponse<StudyTimeBean>> getMyStudyStatistics();


    /**
     * 查询获得的证书
     */
    @GET("curriculum/credential/getCertificateRecordList")
    Observable<BaseResponse<PageBean<CertificateDataBean>>> getCertificateRecordList(@QueryMap Map<String, Object> map);

    /**
     * 获取学习个人排行
     */
    @GET("curriculum/studyCore/getStudyRankingList")
    Observable<BaseResponse<List<StudyRunkBean>>> getStudyRankingList(@QueryMap Map<String, Integer> map);

    /**
     * 获取我的学习排行
     */
    @GET("curriculum/studyCore/getMyStudyRankingList")
    Observable<BaseResponse<StudyRunkBean>> getMyStudyRankingList();

    /**
     * 添加评论留言
     */
    @Headers({"Content-Type:application/json"})
    @POST("curriculum/curriculum/addCurriculumContentMessage")
    Observable<BaseResponse<Integer>> addContentMessage(@Body Map<String, String> map);

    /**
     * 课程留言限制
     */
    @Headers({"Content-Type:application/json"})
    @POST("curriculum/curriculum/curriculumContentMessageStatus")
    Observable<BaseResponse<Integer>> getContentMessageStatus(@Body Map<String, Object> map);

    /**
     * 课程点赞取消点赞
     */
    @Headers({"Content-Type:application/json"})
    @POST("curriculum/curriculum/evaluateLikeStatus")
    Observable<BaseResponse<Integer>> updateEvaluateLike(@Body Map<String, Object> map);

    /**
     * 获取我的做题记录
     */
    @GET("curriculum/credential/medical/getMedicalCardList")
    Observable<BaseResponse<PageBean<MedicalCardBean>>> getMedicalCardList(@QueryMap Map<String, Object> map);

    /**
     * 获取我的考题记录
     */
    @GET("curriculum/credential/getCertificateRecordByCount")
    Observable<BaseResponse<MedicalCardBean>> getCertificateRecordByCount(@QueryMap Map<String, Object> map);
    
    /**
     * 获取店铺分类下商品列表
     */
    @GET("curriculum/shop/getShopDetail")
    Observable<BaseResponse<ShopDetailBean>> getShopDetail(@QueryMap Map<String, Integer> map);

    /**
     * 获取教师列表
     */
    @GET("curriculum/teacher/getTeacherList")
    Observable<BaseResponse<List<TeacherBean>>> getTeacherList(@QueryMap Map<String, Integer> classificationId);

    /**
     * 获取教师详情
     */
    @GET("curriculum/teacher/getTeacherDetail")
    Observable<BaseResponse<TeacherBean>> getTeacherDetail(@QueryMap Map<String, Integer> teacherId);

    /**
     * 获取学习记录
     */
    @GET("curriculum/studyCore/getStudyRecords")
    Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getStudyRecords(@QueryMap Map<String, Object> map);
}
