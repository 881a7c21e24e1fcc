/*
 * Writes each dependency straight into a ClockPresenter field through one static setter per field,
 * as ClockPresenterFactory.get does after construction. These direct writes compile only while the
 * presenter's fields stay visible here. No argument is checked, so a null is stored as is.
 */
package app.ui.clock.mvp;

import android.app.Application;

import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/* Field injection for ClockPresenter. */
public final class ClockPresenterInjector {
    /**
     * Stores the AppManager in the field named commonService.
     */
    public static void injectCommonService(ClockPresenter clockPresenter, AppManager commonService) {
        clockPresenter.commonService = commonService;
    }

    public static void injectApplication(ClockPresenter clockPresenter, Application application) {
        clockPresenter.application = application;
    }

    public static void injectErrorHandler(ClockPresenter clockPresenter, RxErrorHandler errorHandler) {
        clockPresenter.errorHandler = errorHandler;
    }

    public static void injectRxPermissions(ClockPresenter clockPresenter, RxPermissions rxPermissions) {
        clockPresenter.rxPermissions = rxPermissions;
    }
}
