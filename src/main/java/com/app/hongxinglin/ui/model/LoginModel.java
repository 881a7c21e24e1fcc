/*
 * Forwards each UserApi2 call to the network UserApi, from the auth login through the account list
 * and account selection to the agreement text. Order between these calls, if any, is left to the
 * presenter. This class keeps nothing between them.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.api.UserApi;
import app.ui.user.mvp.UserApi2;

/**
 * Model of sign-in: the app login, the accounts of one user id, the account choice and the agreement.
 */
public class LoginModel extends BaseModel implements UserApi2 {

    /**
     * Stores the manager in BaseModel for the requests below.
     */
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The params map goes to loginByAuth, and the UserInfoBean in the reply is the signed-in user.
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).loginByAuth(params);
    }

    /**
     * The current value is passed to findUsersByHuid, which answers with an ArrayList of
     * UserInfoBean.
     */
    @Override
    public Observable<BaseResponse<ArrayList<UserInfoBean>>> getUserList(String current) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).findUsersByHuid(current);
    }

    /**
     * The list of maps is posted whole to selectAccount, and the reply is a single UserInfoBean.
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> updateUserInfo(List<HashMap<String, Object>> jsonObject) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).selectAccount(jsonObject);
    }

    /**
     * The boxed Integer is passed on as given, null included, and PersonModel.getAgreement makes
     * the same getLoginAgreement call.
     */
    @Override
    public Observable<BaseResponse<AgreementBean>> getAgreement(Integer types) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getLoginAgreement(types);
    }
}
