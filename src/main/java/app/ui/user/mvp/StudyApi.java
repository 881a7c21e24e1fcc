/*
 * Declares RxJava calls for study records, config, a status check, user info, logout, paged
 * certificates and live status, each wrapped in BaseResponse.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.mvp.IModel;

import retrofit2.http.QueryMap;

public interface StudyApi extends IModel {
    /**
     * The raw BaseResponse declares no payload type; logout returns the same.
     */
    Observable<BaseResponse> submitStudyRecord(StudyRecordParams studyRecordParams);
    Observable<BaseResponse<ConfigBean>> getConfig();
    /**
     * The payload is a boxed Boolean, which may be null and needs a check before unboxing.
     */
    Observable<BaseResponse<Boolean>> checkStatus();
    Observable<BaseResponse<UserInfoBean>> getUserInfo();
    Observable<BaseResponse> logout();
    Observable<BaseResponse<PageBean<CertificateDataBean>>> getCertificatePage(Map<String, Object> params);
    /**
     * Each string entry becomes a query parameter. LessonApi declares a getLiveInfoStatus with the
     * same parameter and result types.
     */
    Observable<BaseResponse<LiveInfoStatusBean>> getLiveInfoStatus(@QueryMap Map<String, String> params);
}
