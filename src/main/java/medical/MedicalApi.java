/*
 * Declares the remote calls of the medical-record feature, each returning an RxJava Observable of
 * a BaseResponse that wraps the payload. Arguments go out in one of three ways: a single @Query
 * value such as an id, a @QueryMap whose values are Integers for some calls and Strings for
 * others, or a params object sent as the @Body. Callers must build the map with the value type
 * that the method declares. Calls typed as raw BaseResponse give back only the response wrapper,
 * with no typed payload.
 */
package medical;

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

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Extends IModel so an instance can be handed to MedicalPresenter as its model;
 * MedicalPresenterFactory passes apiProvider.get() as the presenter's first constructor argument.
 */
public interface MedicalApi extends IModel {
  /**
   * 获取 病种
   */
  Observable<BaseResponse<List<MedicalClassBean>>> getMedicalClasses();

  /**
   * 获取 标签
   */
  Observable<BaseResponse<List<String>>> getMedicalTags(String type);

  /**
   * Takes no arguments and returns the whole activity list in one reply. By contrast,
   * getClockActivityList and getClockActivityPage return one PageBean page selected by a query
   * map.
   */
  Observable<BaseResponse<List<MedicalActiviteBean>>> getMedicalActivities();

  /**
   * Builds a multipart request: filePart adds named parts whose values are Integers, and part is
   * the single MultipartBody.Part sent alongside them. The reply describes the upload as an
   * UploadImageBean.
   */
  Observable<BaseResponse<UploadImageBean>> uploadImage(
      @PartMap Map<String, Integer> filePart, MultipartBody.Part part);

  /**
   * 我的病例数量
   */
  Observable<BaseResponse<Integer>> getMedicalCount();

  /**
   * 提交病例
   */
  Observable<BaseResponse> commitMedical(@Body MedicalCommitParams params);

  /**
   * 获取我的就诊人
   */
  Observable<BaseResponse<List<PatientInfoBean>>> getPatientList();

  /**
   * 修改就诊人
   */
  Observable<BaseResponse> updatePatientInfo(
      @Body UpdatePatientParams updatePatientParams);

  /**
   * 我的病例列表
   */
  Observable<BaseResponse<List<MeddicalMyBean>>> getMyMedicalList(@QueryMap Map<String, Integer> params);

  /**
   * Takes the same Integer-valued query map as getMyMedicalList but returns MedicalBean items
   * instead of MeddicalMyBean. The caller chooses the keys, and they are passed through as query
   * parameters.
   */
  Observable<BaseResponse<List<MedicalBean>>> getMedicalList(@QueryMap Map<String, Integer> params);

  /**
   * 病历详情
   */
  Observable<BaseResponse<MedicalDetailBean>> getMedicalDetail(
      @Query("id") Integer id);

  /**
   * 活动的病例列表
   */
  Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivityList(@QueryMap Map<String, Integer> params);

  /**
   * Looks up a status for one medical history by its mhId query parameter; the status arrives as a
   * bare Integer inside BaseResponse.
   */
  Observable<BaseResponse<Integer>> getMedicalHistoryStatus(@Query("mhId") Integer mhId);

  /**
   * The comment params object is serialized as the request body, and the untyped BaseResponse
   * reply carries only the wrapper.
   */
  Observable<BaseResponse> postMedicalComment(@Body MedicalCommentParams params);

  /**
   * 病例点赞及评论列表
   */
  Observable<BaseResponse<List<ClockCommentBean>>> getClockComments(@QueryMap Map<String, Integer> params);

  /**
   * 删除 病例点赞及评论
   */
  Observable<BaseResponse> deleteReport(@Query("reportId") Integer reportId);

  /**
   * 获取诊所病历
   */
  Observable<BaseResponse<List<MedicalWayBean>>> getMedicalWays();

  /**
   * 获取正在进行或者历史中的活动
   */
  Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivityPage(
      @QueryMap Map<String, String> params);

  /**
   * 获取活动打卡进度和赢得荣誉
   */
  Observable<BaseResponse<List<MedicalHonorBean>>> getActivityHonors(@Query("activityId") Integer activityId);

  /**
   * 获取打卡排行榜
   */
  Observable<BaseResponse<ClockRankBean>> getClockRank(@QueryMap Map<String, String> params);

  /**
   * 获取打卡排名和打卡详情
   */
  Observable<BaseResponse<ClockDetailBean>> getClockDetail(@QueryMap Map<String, String> params);

  /**
   * 获取电子档案
   */
  Observable<BaseResponse<IllnessFileBean>> getIllnessFile(@Query("hzId") Integer hzId);

  Observable<BaseResponse> postClockRecord(
      @QueryMap Map<String, String> params);

  /**
   * 智能分享
   */
  Observable<BaseResponse<String>> getClockText(
      @QueryMap Map<String, String> params);

  /**
   * 添加复诊信息
   */
  Observable<BaseResponse> addFollowUp(@Body MedicalAddFuzhenParams params);



}
