/*
 * Declares the clock-in network calls as Retrofit-annotated methods. Each returns an RxJava
 * Observable that emits the decoded reply, and all but getVideoSign wrap it in BaseResponse.
 * Entries of a @QueryMap map become query parameters, and @Body arguments are serialized as the
 * request body. @PartMap entries become multipart parts. Paged results arrive as PageBean,
 * collections as List and single records as their own beans.
 */
package app.ui.clock.mvp;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ClockApi extends IModel {
    /**
     * String-valued map: each entry is sent as key=value, and Retrofit fails the call with
     * IllegalArgumentException if the map holds a null key or value.
     */
    Observable<BaseResponse<PageBean<ClockActivityBean>>> getClockActivities(@QueryMap Map<String, String> map);

    /**
     * Integer-valued map, so each value is turned into its text form before sending; for example,
     * a value of 2 is sent as 2.
     */
    Observable<BaseResponse<PageBean<ClockCommentBean>>> getClockComments(@QueryMap Map<String, Integer> map);

    /**
     * Unlike the other calls, the reply is not wrapped in BaseResponse; the VideoPSignBean is
     * emitted as decoded.
     */
    Observable<VideoPSignBean> getVideoSign(@QueryMap Map<String, String> map);

    Observable<BaseResponse<ClockDetailBean>> getClockDetail(@QueryMap Map<String, String> map);

    /**
     * Two single query parameters; a null argument is left out of the query instead of being sent,
     * so getClockCode(7, null) sends only id=7.
     */
    Observable<BaseResponse<String>> getClockCode(@Query("id") Integer id, @Query("currCode") String currCode);

    Observable<BaseResponse<List<ClockCalendarBean>>> getClockCalendar(@QueryMap Map<String, String> map);

    Observable<BaseResponse<List<ClockDataBean>>> getClockRecords(@QueryMap Map<String, Integer> map);

    /**
     * Raw BaseResponse: no payload type is declared, so any data comes back untyped.
     */
    Observable<BaseResponse> getClockConfig();

    Observable<BaseResponse<List<ClockDataBean>>> getClockDataList(@QueryMap Map<String, Integer> map);

    /**
     * Sent as baseInfoId, whereas getActivityNotice sends activityId; both reply with
     * ClockNoticeBean.
     */
    Observable<BaseResponse<ClockNoticeBean>> getClockNotice(@Query("baseInfoId") Integer num);

    Observable<BaseResponse<String>> getClockShare(@QueryMap Map<String, String> map);

    Observable<BaseResponse<PageBean<ClockActivityBean>>> getJoinedActivities(@QueryMap Map<String, Integer> map);

    Observable<BaseResponse<ClockRankBean>> getClockRank(@QueryMap Map<String, String> map);

    Observable<BaseResponse<List<ClockThemeBean>>> getClockThemes(@QueryMap Map<String, Integer> map);

    Observable<BaseResponse<ClockThemeBean>> getClockTheme(@QueryMap Map<String, Integer> map);

    Observable<BaseResponse<ClockNoticeBean>> getActivityNotice(@Query("activityId") Integer num);

    Observable<BaseResponse<ClockDataBean>> getClockData(@QueryMap Map<String, Integer> map);

    Observable<BaseResponse<Integer>> giveUpClock(@Body ClockGiveUp clockGiveUp);

    /**
     * submitClock and updateClock take the same ClockToParams body type, so one params object can
     * feed either call.
     */
    Observable<BaseResponse> submitClock(@Body ClockToParams clockToParams);

    Observable<BaseResponse> updateClock(@Body ClockToParams clockToParams);

    Observable<BaseResponse> deleteClock(Integer num);

    Observable<BaseResponse> postComment(@Body ClockCommentBean clockCommentBean);

    Observable<BaseResponse> checkClock(@QueryMap Map<String, String> map);

    Observable<BaseResponse<UploadImageBean>> uploadImage(@PartMap Map<String, Integer> map, MultipartBody.Part part);
}
