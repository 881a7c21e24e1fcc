/*
 * Returns each UserApi call's Observable unchanged, with no caching or mapping, so the caller
 * subscribes and reads the result code.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.network.api.UserApi;
import app.ui.user.mvp.AddressApi;

/**
 * Model of the address screens; each call goes to the matching UserApi endpoint.
 */
public class AddressModel extends BaseModel implements AddressApi {

    /**
     * BaseModel keeps the manager as mRepositoryManager for the four calls.
     */
    public AddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> addAddress(UserAddressBean userAddressBean) {
        // Adding and updating send the whole UserAddressBean as the body; both return only a code
        // and message.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).addAddress(userAddressBean);
    }

    @Override
    public Observable<BaseResponse> deleteAddress(Map<String, Integer> map) {
        // The address to delete is named by the Integer map, not by a bean.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).deleteAddress(map);
    }

    @Override
    public Observable<BaseResponse<List<UserAddressBean>>> getAddressList() {
        // The list comes from getMyAddress, which takes no parameters.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getMyAddress();
    }

    @Override
    public Observable<BaseResponse> updateAddress(UserAddressBean userAddressBean) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).updateAddress(userAddressBean);
    }
}
