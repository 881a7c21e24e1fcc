/*
 * Declares the account-side endpoints as a Retrofit service: SMS codes, account lookup and
 * selection, phone binding, addresses, favorites, feedback, notices, per-user settings and sign-up
 * closing. Every method returns an RxJava Observable of BaseResponse that sends its request when
 * subscribed. findUsersByHuid returns a list of UserInfoBean, and selectAccount posts a list of
 * maps and gets back a single UserInfoBean. This interface keeps no session, so whatever ties
 * these calls together, and any value taken from one response for use in a later request, lives in
 * the caller.
 */
package app.network.api;

import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.BindParams;
import com.app.hongxinglin.ui.model.entity.CollectionDataBean;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;
import com.app.hongxinglin.ui.model.entity.Feedback;
import com.app.hongxinglin.ui.model.entity.IssueOptionBean;
import com.app.hongxinglin.ui.model.entity.NoticeBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.app.hongxinglin.ui.model.entity.UserConfig;
import com.app.hongxinglin.ui.model.entity.UserFeedBack;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.model.entity.WechatKf;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The int parameters of setDefaultAddress and getNoticeList are always sent; for example, page 1
 * with pageSize 20 sends page=1&pageSize=20. getLoginAgreement takes an Integer types that is left
 * out when null. getConfigDetails sends its int argument under the name source, whatever the Java
 * name. saveOrUpdateConfig posts a full UserConfig as JSON. The customer-service lookup has a
 * fixed query string in its path, so every call sends the same useScene value. That path begins
 * with adver-core rather than user, but it still resolves against the same base URL. selectAccount
 * posts a List of HashMap with no explicit Content-Type, so the converter sets the body's media
 * type. Sign-up closing uses three methods: isSignUpClosed reads a Boolean, createSignUpClose
 * posts a map, and stopSignUpClose sends no parameters.
 */
public interface UserApi {

    /**
     * 获取短信验证码
     * @param data
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("user/userSms/sendCode")
    Observable<BaseResponse> sendCode(@Body SendCodeData data);

    /**
     * 获取公告
     * @return
     */
    @GET("user/userInfo/getNoticeList")
    Observable<BaseResponse<PageBean<NoticeBean>>> getNoticeList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取登录协议
     * @return
     */
    @GET("user/userAgreement/loginAgreement")
    Observable<BaseResponse<AgreementBean>> getLoginAgreement(@Query("types") Integer types);

    /**
     * 账户选择登录
     * @return
     */
    @POST("user/user/auth/selectAccount")
    Observable<BaseResponse<UserInfoBean>> selectAccount(@Body List<HashMap<String, Object>> data);

    /**
     * 账户绑定手机号登录
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("user/user/auth/loginBindPhone")
    Observable<BaseResponse> loginBindPhone(@Body BindParams data);

    /**
     * 账户绑定手机号登录后，重新绑定手机号
     * @param bindParams
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("user/userSms/reBindingPhone")
    Observable<BaseResponse> reBindingPhone(@Body BindParams bindParams);

    /**
     * 获取我的地址
     * @return
     */
    @GET("user/userInfo/getMyAddress")
    Observable<BaseResponse<List<UserAddressBean>>> getMyAddress();

    /**
     * 新增收货地址
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("user/userInfo/addAddress")
    Observable<BaseResponse> addAddress(@Body UserAddressBean userAddressBean);

    /**
     * 更新收货地址
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("user/userInfo/updateAddress")
    Observable<BaseResponse> updateAddress(@Body UserAddressBean userAddressBean);

    /**
     * 删除收货地址信息
     * @return
     */
    @GET("user/userInfo/deleteAddress")
    Observable<BaseResponse> deleteAddress(@QueryMap Map<String, Integer> addresId);

    /**
     * 设置默认收货地址
     * @return
     */
    @GET("user/userInfo/setDefaultAddress")
    Observable<BaseResponse> setDefaultAddress(@Query("id") int addresId, @Query("isDefault") int isDefault);

    /**
     * 我的收藏
     * @return
     */
    @GET("user/userInfo/getMyFavorite")
    Observable<BaseResponse<PageBean<CollectionDataBean>>> getMyFavorite(@QueryMap Map<String, Integer> map);

    /**
     * 反馈内容
     * @param data
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("user/userFeed/saveFeedBack")
    Observable<BaseResponse> saveFeedBack(@Body UserFeedBack data);

    /**
     * 反馈信息
     * @return
     */
    @GET("user/userFeed/getFeedback")
    Observable<BaseResponse<Feedback>> getFeedback(@Query("userFeedId") int userFeedId);

    /**
     * 根据glyph是huid获取多个账号列表
     * @param huId
     * @return
     */
    @GET("user/user/auth/checkUser")
    Observable<BaseResponse<ArrayList<UserInfoBean>>> findUsersByHuid(@Query("huid") String huId);

    /**
     * 获取个人信息
     * @return
     */
    @GET("user/userInfo/getUserByHuId")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * 获取反馈下拉框数据
     * @return
     */
    @GET("user/userFeed/getUserFeedBackDic")
    Observable<BaseResponse<IssueOptionBean>> getFeedbackOptions();

    /**
     * 获取用户个性配置信息
     * @param usrId
     * @return
     */
    @GET("user/usr-config/get-details")
    Observable<BaseResponse<UserConfig>> getConfigDetails(@Query("source") int usrId);

    /**
     * 获取国家地址code
     * @return
     */
    @GET("user/country/getCode")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<List<CountryCodeBean>>> getCountryCodes();

    /**
     * 添加收藏
     * @param collectionDetail
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("user/userFavorite/saveFavorite")
    Observable<BaseResponse> saveFavorite(@Body CollectionParams collectionDetail);

    /**
     * 保存或修改用户个性配置信息
     * @param data
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST("user/usr-config/save-or-update")
    Observable<BaseResponse> saveOrUpdateConfig(@Body UserConfig data);

    /**
     * 联系客服
     * @return
     */
    @GET("adver-core/enterpriseWechatConf/get-use?useScene=4")
    Observable<BaseResponse<WechatKf>> getWechatCustomerService();

    /**
     * 登录授权
     */
    @GET("user/user/auth/userAppAuthLogin")
    Observable<BaseResponse<UserInfoBean>> loginByAuth(@QueryMap Map<String, String> map);

    /**
     * 获取我的工具号
     */
    @GET("user/userInfo/getMyToolNumber")
    Observable<BaseResponse<ToolNumberBean>> getMyToolNumber();

    /**
     * 报名页判断网校是否关闭
     * @return
     */
    @GET("user/user/signUp/isClosed")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse<Boolean>> isSignUpClosed();

    /**
     * 创建闭馆方案
     */
    @Headers({"Content-Type:application/json"})
    @POST("user/user/signUp/createClose")
    Observable<BaseResponse> createSignUpClose(@Body Map<String, Object> map);

    /**
     * 停止闭馆方案
     * @return
     */
    @GET("user/user/signUp/stopClose")
    @Headers({"Content-Type:application/json"})
    Observable<BaseResponse> stopSignUpClose();
}
