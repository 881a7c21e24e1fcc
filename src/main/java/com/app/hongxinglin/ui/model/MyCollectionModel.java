/*
 * Lists and saves favourites through the network UserApi, with one request per call and no state
 * of its own.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDataBean;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import app.network.api.UserApi;
import app.ui.user.mvp.CollectionApi;

/**
 * Model of the favourites list.
 */
public class MyCollectionModel extends BaseModel implements CollectionApi {

    /**
     * Passes the manager to BaseModel, which both methods read.
     */
    public MyCollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Paging values in the Integer map go to getMyFavorite, and the reply is a PageBean of
     * CollectionDataBean.
     */
    @Override
    public Observable<BaseResponse<PageBean<CollectionDataBean>>> getCollectionList(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getMyFavorite(map);
    }

    /**
     * Makes the same saveFavorite request as ColumnSuggestModel.submitCollection.
     */
    @Override
    public Observable<BaseResponse> submitCollection(CollectionParams collectionParams) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).saveFavorite(collectionParams);
    }
}
