/*
 * Declares the endpoints under the studytool path prefix, including logistics lookups, as a
 * Retrofit service. Each method maps to one request and returns an RxJava Observable of
 * BaseResponse that sends the request when subscribed. Several submits share one request type:
 * submitSymptom, submitFiveElementPulse and submitPainThree all post a WuXingParams as JSON. The
 * first two parse a WuXingDetailBean, and submitPainThree parses a list of ThreeDetailBean.
 * submitMassageSymptom instead posts a MassageParams and gets back an Integer. Lookups take either
 * a single named query value or a query map, whose entries become query parameters one for one.
 */
package app.network.api;

import com.app.hongxinglin.ui.model.MassageParams;
import com.app.hongxinglin.ui.model.entity.AnatomyBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.model.entity.FindMeridian;
import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.HealthReportBean;
import com.app.hongxinglin.ui.model.entity.JingLuoDetailBean;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.model.entity.LogisticListBean;
import com.app.hongxinglin.ui.model.entity.Massage2ListBean;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MassageRecordBean;
import com.app.hongxinglin.ui.model.entity.MuscleNameBean;
import com.app.hongxinglin.ui.model.entity.OperationVadioBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientIIllnessBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.ThreeDetailBean;
import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import com.app.hongxinglin.ui.model.entity.WuXingParams;
import com.app.hongxinglin.ui.model.entity.XueWeiDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface StudyToolApi {

    /**
     * 获取健康报告详情
     * @param healthId
     * @return
     */
    @GET("studytool/studyTool/massage/getHealthReport")
    Observable<BaseResponse<HealthReportBean>> getHealthReport(@QueryMap Map<String, String> healthId);

    /**
     * 脉法列表获取
     * @return
     */
    @GET("studytool/studyTool/getToolRole")
    Observable<BaseResponse<FindBean>> getToolRoleByCode(@Query("toolCode") String toolCode);

    /**
     * 穴位/经络/气血脉法获取
     * @return
     */
    @GET("studytool/studyTool/getPulseInfo")
    Observable<BaseResponse<List<WuXingBean>>> getPulseInfoByStudyCode(@Query("studyCode") String studyCode);

    /**
     * 物流信息获取
     * @return
     */
    @GET("studytool/logistics/getDeliveryInfo")
    Observable<BaseResponse<List<LogisticInfoBean>>> getDeliveryInfo(@QueryMap Map<String, String> deliveryNumber);

    /**
     * 作答脉法调理数据查询
     * @param data
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("studytool/studyTool/submitSymptom")
    Observable<BaseResponse<WuXingDetailBean>> submitSymptom(@Body WuXingParams data);

    /**
     * 经络关键字搜索
     * @param condition
     * @return
     */
    @GET("studytool/studyTool/search")
    Observable<BaseResponse<List<FindMeridian>>> search(@Query("condition") String condition);

    /**
     * 操作视频查询
     * @return
     */
    @GET("studytool/studyTool/getOperationVedio")
    Observable<BaseResponse<List<OperationVadioBean>>> getOperationVideo(@Query("id") int id);

    /**
     * 获取推拿详情数据   推拿带出穴位详情
     * @return
     */
    @GET("studytool/studyTool/massage/getMassageDetail")
    Observable<BaseResponse<MassageDetailBean>> getMassageDetail(@QueryMap Map<String, String> massageId);

    /**
     * 点击图片穴位带出的详情内容
     * @return
     */
    @GET("studytool/studyTool/getMeridianDetail")
    Observable<BaseResponse<JingLuoDetailBean>> getMeridianDetail(@Query("typeCode") String typeCode);

    /**
     * 滑动条数据查询
     * @return
     */
    @GET("studytool/studyTool/getSymptomInfo")
    Observable<BaseResponse<List<WuXingBean>>> getSymptomInfo(@QueryMap Map<String, Object> body);

    /**
     * 疼痛中医三问 提交
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("studytool/studyTool/painThreeSubmit")
    Observable<BaseResponse<List<ThreeDetailBean>>> submitPainThree(@Body WuXingParams params);

    /**
     * 作答脉法调理数据查询
     * @param data
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("studytool/studyTool/submitFiveElementPulse")
    Observable<BaseResponse<WuXingDetailBean>> submitFiveElementPulse(@Body WuXingParams data);

    /**
     * 问题提交
     * @param params
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("studytool/studyTool/massage/submitSymptom")
    Observable<BaseResponse<Integer>> submitMassageSymptom(@Body MassageParams params);

    /**
     * 解剖学关键字联想
     * @param muscleName
     * @return
     */
    @GET("studytool/studyTool/muscle-keyWordLink")
    Observable<BaseResponse<List<MuscleNameBean>>> getMuscleKeyWordLink(@Query("muscleName") String muscleName);

    /**
     * 获取用户问题症状数据
     */
    @GET("studytool/studyTool/massage/getSymptomList")
    Observable<BaseResponse<Massage2ListBean>> getMassageSymptomList(@QueryMap Map<String, String> params);

    /**
     * 获取用户推拿记录信息
     */
    @GET("studytool/studyTool/massage/getPatientMassageList")
    Observable<BaseResponse<PageBean<MassageRecordBean>>> getPatientMassageList(@QueryMap Map<String, String> params);

    /**
     * Sends the text as the info query parameter, URL-encoded by Retrofit, and parses a list of
     * FindMeridian. This is the same element type that search and getPulseInfoByJingLuo return. A
     * null info leaves the parameter out entirely, while an empty string still sends info= with no
     * value.
     */
    @GET("studytool/studyTool/screen")
    Observable<BaseResponse<List<FindMeridian>>> screen(@Query("info") String info);

    /**
     * 解剖学查询肌肉群名
     * @return
     */
    @GET("studytool/studyTool/position-muscle-list")
    Observable<BaseResponse<List<AnatomyBean>>> getPositionMuscleList(@QueryMap Map<String, String> params);

    /**
     * 解剖学模型数据获取
     * @return
     */
    @GET("studytool/studyTool/massage/getMassageTypes")
    Observable<BaseResponse<List<PatientIIllnessBean>>> getMassageTypes(@QueryMap Map<String, String> params);

    /**
     * 经络脉法获取
     * @return
     */
    @GET("studytool/studyTool/getPulseInfoJlQx")
    Observable<BaseResponse<List<FindMeridian>>> getPulseInfoByJingLuo(@Query("studyCode") String studyCode);

    /**
     * 穴位主治范围查询
     * @return
     */
    @GET("studytool/studyTool/getAuthorityDetail")
    Observable<BaseResponse<XueWeiDetail>> getAuthorityDetail(@Query("pulseId") String pulseId);

    /**
     * 获取我的工具
     * @return
     */
    @GET("studytool/studyTool/getToolRole")
    Observable<BaseResponse<List<FindBean>>> getAllToolRoles();

    /**
     * 获取物流记录
     * @param userId
     * @return
     */
    @GET("studytool/logistics/getList")
    Observable<BaseResponse<List<LogisticListBean>>> getLogisticsList(@QueryMap Map<String, String> userId);

    /**
     * 获取我的工艺
     * @return
     */
    @GET("studytool/studyTool/getAjToolInfoList")
    Observable<BaseResponse<List<GongYiBean>>> getAjToolInfoList(@Query("studyCode") String studyCode);
 
    /**
     * 获取收藏的穴位
     * @return
     */
    @GET("studytool/studyTool/getCollectAcupointInfo")
    Observable<BaseResponse<RefreshXueBean>> getCollectAcupointInfo();
}
