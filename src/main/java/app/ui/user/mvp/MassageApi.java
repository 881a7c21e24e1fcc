/*
 * Declares RxJava calls for massage data. They cover health reports, WuXing lists and details,
 * meridian lists and searches, JingLuo and XueWei details, operation videos, muscles, anatomy,
 * patients and their illnesses, GongYi lists, find items, RefreshXue data, and massage submission,
 * status and detail. Every call returns an Observable wrapped in BaseResponse except getVideoSign,
 * which emits VideoPSignBean directly. Parameters arrive as single @Query values, as maps whose
 * @QueryMap entries become query parameters, or as @Body objects serialized into the request body.
 */
package app.ui.user.mvp;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MassageApi extends IModel {
    Observable<BaseResponse<HealthReportBean>> getHealthReport(@QueryMap Map<String, String> params);
    Observable<BaseResponse<List<WuXingBean>>> getWuXingList(@Query("studyCode") String studyCode);
    Observable<BaseResponse<WuXingDetailBean>> getWuXingDetail(@Body WuXingParams wuXingParams);
    Observable<BaseResponse<List<FindMeridian>>> getMeridianList(@Query("condition") String condition);
    /**
     * id is a primitive int, so it is always sent and can never be null.
     */
    Observable<BaseResponse<List<OperationVadioBean>>> getOperationVideos(@Query("id") int id);
    Observable<BaseResponse<Integer>> submitMassage(@Body MassageParams massageParams);
    Observable<BaseResponse> getMassageStatus(@Query("key") String key);
    Observable<BaseResponse<List<MuscleNameBean>>> getMuscleList(@Query("muscleName") String muscleName);
    Observable<BaseResponse<MassageDetailBean>> getMassageDetail(@QueryMap Map<String, String> params);
    /**
     * A map variant of getWuXingList, taking Object values in place of a single studyCode.
     */
    Observable<BaseResponse<List<WuXingBean>>> getWuXingListByMap(Map<String, Object> params);
    Observable<BaseResponse<JingLuoDetailBean>> getJingLuoDetail(@Query("typeCode") String typeCode);
    Observable<BaseResponse<List<ThreeDetailBean>>> getThreeDetails(@Body WuXingParams wuXingParams);
    Observable<BaseResponse<Massage2ListBean>> getMassage2List(@QueryMap Map<String, String> params);
    /**
     * Searches by the info text and returns the same FindMeridian list type as getMeridianList and
     * getMeridianByStudy.
     */
    Observable<BaseResponse<List<FindMeridian>>> searchMeridian(@Query("info") String info);
    Observable<BaseResponse<RefreshXueBean>> getRefreshXue();
    Observable<BaseResponse<List<PatientInfoBean>>> getPatientList();
    Observable<BaseResponse<List<AnatomyBean>>> getAnatomyList(@QueryMap Map<String, String> params);
    Observable<BaseResponse<List<PatientIIllnessBean>>> getPatientIllness(Map<String, String> params);
    /**
     * Emits the VideoPSignBean with no BaseResponse wrapper to unpack.
     */
    Observable<VideoPSignBean> getVideoSign(@QueryMap Map<String, String> queryMap);
    Observable<BaseResponse<List<FindMeridian>>> getMeridianByStudy(@Query("studyCode") String studyCode);
    Observable<BaseResponse<XueWeiDetail>> getXueWeiDetail(@Query("pulseId") String pulseId);
    Observable<BaseResponse<List<FindBean>>> getFindList();
    Observable<BaseResponse<WuXingDetailBean>>  getWuXingInfo(@Body WuXingParams wuXingParams);
    Observable<BaseResponse<List<GongYiBean>>> getGongYiList(@Query("studyCode") String studyCode);
}
