/*
 * Declares four user calls: info by string parameters, a list by a current string, an update that
 * takes a list of key/value maps, and an agreement by an integer types value. Each is emitted as
 * an RxJava Observable wrapped in BaseResponse.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

import retrofit2.http.Query;

public interface UserApi2 extends IModel {
    Observable<BaseResponse<UserInfoBean>> getUserInfo(Map<String, String> params);
    Observable<BaseResponse<ArrayList<UserInfoBean>>> getUserList(String current);
    Observable<BaseResponse<UserInfoBean>> updateUserInfo(List<HashMap<String, Object>> jsonObject);
    Observable<BaseResponse<AgreementBean>> getAgreement(@Query("types") Integer types);
}
