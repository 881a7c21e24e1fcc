/*
 * Joins MedicalApi and MedicalView through BasePresenter. The four helper fields are public and
 * start null, and nothing in this class reads them.
 */
package com.app.hongxinglin.ui.medical;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import medical.MedicalApi;
import medical.MedicalView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the medical-record screens; its factory fills the fields below after construction.
 */
public class MedicalPresenter extends BasePresenter<MedicalApi, MedicalView> {
    public RxErrorHandler mErrorHandler;
    public AppManager mAppManager;
    public Application mApplication;
    public RxPermissions mRxPermissions;

    /**
     * Both arguments go straight to BasePresenter; the helper fields stay unset here.
     */
    public MedicalPresenter(MedicalApi model, MedicalView rootView) {
        super(model, rootView);
    }
}
