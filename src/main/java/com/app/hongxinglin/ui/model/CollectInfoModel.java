/*
 * Serves the information form: it loads the form, submits it and uploads images. The form calls go
 * to CurriculumApi and the upload goes to CommonService, and each returns its Observable
 * unchanged.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import app.network.api.CommonService;
import app.network.api.CurriculumApi;
import app.ui.user.mvp.CollectionApi2;

import okhttp3.MultipartBody;

/**
 * Model of the information-collection form: the form, its submission and the image upload.
 */
public class CollectInfoModel extends BaseModel implements CollectionApi2 {

    /**
     * BaseModel keeps the manager as mRepositoryManager for the three calls.
     */
    public CollectInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(Map<String, Integer> mapParams, MultipartBody.Part part) {
        // Passes the fields and file part to the upload endpoint that MedicalModel.uploadImage
        // also uses.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadImage(mapParams, part);
    }

    @Override
    public Observable<BaseResponse<CollectionDetail>> getCollectionDetail(Map<String, Integer> mapParams) {
        // Loads the form by the Integer map as a CollectionDetail.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCollectionDetail(mapParams);
    }

    @Override
    public Observable<BaseResponse> submitCollection(CollectionDetail collectionDataBody) {
        // Sends a CollectionDetail, the same type getCollectionDetail returns, to addCollection.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).addCollection(collectionDataBody);
    }
}
