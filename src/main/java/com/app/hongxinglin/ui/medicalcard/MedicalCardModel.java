/*
 * Gets paged medical cards and certificate records through CurriculumApi. Each call returns its
 * Observable unchanged and leaves subscribing to the caller.
 */
package com.app.hongxinglin.ui.medicalcard;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import app.network.api.CurriculumApi;

import medicalcard.MedicalCardApi;

/**
 * Model of the medical cards and certificates.
 */
public class MedicalCardModel extends BaseModel implements MedicalCardApi {

    /**
     * BaseModel keeps the manager for the two calls below.
     */
    public MedicalCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PageBean<MedicalCardBean>>> getMedicalCardPage(Map<String, Object> params) {
        // The Object-valued map goes to getMedicalCardList, and the result is a PageBean.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getMedicalCardList(params);
    }

    @Override
    public Observable<BaseResponse<PageBean<CertificateDataBean>>> getCertificatePage(Map<String, Object> params) {
        // The same kind of map goes to getCertificateRecordList, and the result is a PageBean.
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCertificateRecordList(params);
    }
}
