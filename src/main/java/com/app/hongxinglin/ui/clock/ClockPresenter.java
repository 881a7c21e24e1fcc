/*
 * Presenter tying ClockApi to ClockView through BasePresenter; the constructor only passes both to
 * the superclass.
 */
package com.app.hongxinglin.ui.clock;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.ui.clock.mvp.ClockApi;
import app.ui.clock.mvp.ClockView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the check-in screens; its factory fills the fields below after construction.
 */
public class ClockPresenter extends BasePresenter<ClockApi, ClockView> {
    /**
     * Holds an AppManager; like the three fields below, it is public and left unset by the
     * constructor.
     */
    public AppManager commonService;
    public Application application;
    public RxErrorHandler errorHandler;
    public RxPermissions rxPermissions;

    public ClockPresenter(ClockApi model, ClockView rootView) {
        super(model, rootView);
    }
}
