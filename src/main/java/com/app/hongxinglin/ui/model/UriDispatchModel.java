/*
 * Turns a URL into a share-code request by passing it to CommonService.getLink and returning that
 * Observable as is; no state is kept, and the caller subscribes and handles errors.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.ui.user.mvp.TokenApi;
import app.network.api.CommonService;
import com.jess.arms.integration.IRepositoryManager;

import w.a.a;

public class UriDispatchModel extends BaseModel implements TokenApi {

    public UriDispatchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<String>> getShareCode(String url) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLink(url);
    }

    /**
     * Fires on the pause event of a lifecycle owner that this model observes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        a.a("Release Resource");
    }
}
