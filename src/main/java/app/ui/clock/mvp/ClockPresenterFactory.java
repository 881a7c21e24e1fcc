/*
 * Dagger factory that builds a ClockPresenter by passing the api and view to its constructor, then
 * field-injects four more dependencies through ClockPresenterInjector. Each get call asks every
 * provider again and returns a fresh presenter, so this class shares nothing between calls. The
 * constructor takes providers in the order api, view, error handler, app manager, application and
 * permissions. That order differs from the field order, so positional callers must follow the
 * parameter list.
 */
package app.ui.clock.mvp;

import android.app.Application;

import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/* Creates ClockPresenter instances and fills their injected fields. */
public final class ClockPresenterFactory implements Factory<ClockPresenter> {
    public final Provider<Application> applicationProvider;
    public final Provider<ClockApi> clockApiProvider;
    public final Provider<ClockView> clockViewProvider;
    /**
     * Supplies an AppManager, which ends up in the presenter's commonService field.
     */
    public final Provider<AppManager> commonServiceProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<RxPermissions> rxPermissionsProvider;

    public ClockPresenterFactory(Provider<ClockApi> clockApiProvider, Provider<ClockView> clockViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> commonServiceProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
        this.clockApiProvider = clockApiProvider;
        this.clockViewProvider = clockViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.commonServiceProvider = commonServiceProvider;
        this.applicationProvider = applicationProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static ClockPresenterFactory create(Provider<ClockApi> clockApiProvider, Provider<ClockView> clockViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> commonServiceProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
        return new ClockPresenterFactory(clockApiProvider, clockViewProvider, errorHandlerProvider, commonServiceProvider, applicationProvider, rxPermissionsProvider);
    }

    @Override
    public ClockPresenter get() {
        // Only the api and view reach the constructor; the other four values are assigned
        // afterwards, so the presenter's constructor cannot rely on errorHandler, commonService,
        // application or rxPermissions being set.
        ClockPresenter clockPresenter = new ClockPresenter(this.clockApiProvider.get(), this.clockViewProvider.get());
        ClockPresenterInjector.injectErrorHandler(clockPresenter, this.errorHandlerProvider.get());
        ClockPresenterInjector.injectCommonService(clockPresenter, this.commonServiceProvider.get());
        ClockPresenterInjector.injectApplication(clockPresenter, this.applicationProvider.get());
        ClockPresenterInjector.injectRxPermissions(clockPresenter, this.rxPermissionsProvider.get());
        // Returned only after all four field writes, so any caller of get receives a presenter
        // with every injected field assigned.
        return clockPresenter;
    }
}
