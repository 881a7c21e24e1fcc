/*
 * Returns each UserApi call's Observable unchanged, so the caller subscribes and reads the result.
 * The method names differ from the endpoint names they call.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.BindParams;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import app.network.api.UserApi;
import app.ui.user.mvp.PhoneBindApi;

/**
 * Model of the phone binding screens: codes, binding and re-binding through UserApi.
 */
public class BindPhoneModel extends BaseModel implements PhoneBindApi {

    /**
     * BaseModel keeps the manager as mRepositoryManager for the four calls.
     */
    public BindPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> changePhone(BindParams bindParams) {
        // Changing the phone goes to reBindingPhone with the same BindParams as a first binding.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).reBindingPhone(bindParams);
    }

    @Override
    public Observable<BaseResponse> bindPhone(BindParams bindParams) {
        // The first binding goes to loginBindPhone, a separate endpoint from changePhone.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).loginBindPhone(bindParams);
    }

    @Override
    public Observable<BaseResponse<List<CountryCodeBean>>> getCountryCodes() {
        // The country codes come from a call without parameters.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getCountryCodes();
    }

    @Override
    public Observable<BaseResponse> sendVerifyCode(SendCodeData sendCodeData) {
        // Sends the SendCodeData to sendCode; the response carries only a code and message.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendCode(sendCodeData);
    }
}
