/*
 * Joins MedicalCardApi and MedicalCardView through BasePresenter. The four helper fields are
 * public and start null, and this class never reads them.
 */
package com.app.hongxinglin.ui.medicalcard;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import medicalcard.MedicalCardApi;
import medicalcard.MedicalCardView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the medical-card screens; its factory fills the fields below after construction.
 */
public class MedicalCardPresenter extends BasePresenter<MedicalCardApi, MedicalCardView> {
    public RxErrorHandler mErrorHandler;
    public AppManager mAppManager;
    public Application mApplication;
    public RxPermissions mRxPermissions;

    /**
     * Both arguments go straight to BasePresenter; nothing else is set here.
     */
    public MedicalCardPresenter(MedicalCardApi model, MedicalCardView rootView) {
        super(model, rootView);
    }
}
