/*
 * Declares the user centre calls as RxJava Observables: orders and logistics, after-sale, order
 * preview and payment, config, notices, shop info, agreements, uploads, feedback, audit records,
 * patients and the user profile. Replies are BaseResponse, typed where a payload is declared and
 * raw elsewhere. Paged results come as PageBean, and collections come as List.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.AddPatientParams;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.Feedback;
import com.app.hongxinglin.ui.model.entity.IssueOptionBean;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.model.entity.LogisticListBean;
import com.app.hongxinglin.ui.model.entity.NoticeBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.OrderPayWechatBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.app.hongxinglin.ui.model.entity.ShopIntoParams;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserConfig;
import com.app.hongxinglin.ui.model.entity.UserFeedBack;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.model.entity.WechatKf;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi extends IModel {
    Observable<BaseResponse> sendCode(SendCodeData sendCodeData);

    Observable<BaseResponse<List<OrderBean>>> getOrderList(Map<String, Integer> map);

    Observable<BaseResponse<List<LogisticListBean>>> getLogisticList(@QueryMap Map<String, String> map);

    /**
     * Single orderNo query parameter; a null orderNo is dropped from the query instead of being
     * sent.
     */
    Observable<BaseResponse> deleteOrder(@Query("orderNo") String orderNo);

    Observable<BaseResponse> confirmOrderReceipt(@Query("orderNo") String orderNo);

    Observable<BaseResponse<List<LogisticInfoBean>>> getLogisticInfo(@QueryMap Map<String, String> map);

    /**
     * Object-valued map, so one map may mix text and numbers.
     */
    Observable<BaseResponse> submitAftersale(Map<String, Object> map);

    Observable<BaseResponse<OrderDetailData>> getOrderPreview(@QueryMap Map<String, String> map);

    Observable<BaseResponse<UserConfig>> getUserConfig(int source);

    Observable<BaseResponse> saveUserConfig(UserConfig userConfig);

    /**
     * page and pageSize are plain ints in that order, so asking for page 3 with 20 items per page
     * is getNoticeList(3, 20).
     */
    Observable<BaseResponse<PageBean<NoticeBean>>> getNoticeList(int page, int pageSize);

    Observable<BaseResponse<WechatKf>> getWechatCustomerService();

    /**
     * Returns the same ShopIntoParams type that saveShopInfo sends, so a loaded record can be
     * edited and sent back.
     */
    Observable<BaseResponse<ShopIntoParams>> getShopInfo(@QueryMap Map<String, Integer> map);

    Observable<BaseResponse> saveShopInfo(@Body ShopIntoParams shopIntoParams);

    /**
     * Integer sent as the types query parameter; a null value leaves the parameter out.
     */
    Observable<BaseResponse<AgreementBean>> getAgreement(@Query("types") Integer num);

    Observable<BaseResponse<ToolNumberBean>> getToolNumber();

    /**
     * Same shape as ClockApi.uploadImage: Integer-valued parts plus one file part.
     */
    Observable<BaseResponse<UploadImageBean>> uploadImage(@PartMap Map<String, Integer> map, MultipartBody.Part part);

    Observable<BaseResponse> submitFeedback(@Body UserFeedBack userFeedBack);

    Observable<BaseResponse> uploadFeedbackImage(@Part MultipartBody.Part part);

    Observable<BaseResponse<PageBean<AuditDataBean>>> getAuditList();

    Observable<BaseResponse> addPatient(@Body AddPatientParams addPatientParams);

    /**
     * Integer id query parameter; a null value is left out of the query.
     */
    Observable<BaseResponse> deleteFeedback(@Query("id") Integer num);

    /**
     * Plain int id, so unlike deleteFeedback's Integer it cannot be null.
     */
    Observable<BaseResponse<Feedback>> getFeedbackDetail(int userFeedId);

    Observable<BaseResponse<OrderPayWechatBean>> payByWechat(Map<String, String> map);

    Observable<BaseResponse<IssueOptionBean>> getIssueOptions();

    Observable<BaseResponse<UserInfoBean>> getUserInfo();
}
