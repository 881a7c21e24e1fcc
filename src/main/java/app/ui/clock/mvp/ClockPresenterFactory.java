package app.ui.clock.mvp;

import android.app.Application;

import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import k.p.a.d.f_2;

import l.b.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import n.a.a;

/* Creates ClockPresenter instances and fills their injected fields. */
public final class ClockPresenterFactory implements b<ClockPresenter> {
    public final a<Application> applicationProvider;
    public final a<ClockApi> clockApiProvider;
    public final a<ClockView> clockViewProvider;
    public final a<f_2> commonServiceProvider;
    public final a<RxErrorHandler> errorHandlerProvider;
    public final a<RxPermissions> rxPermissionsProvider;

    /**
     * The argument order differs from the field order, so check it when calling.
     */
    public ClockPresenterFactory(a<ClockApi> clockApiProvider, a<ClockView> clockViewProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> commonServiceProvider, a<Application> applicationProvider, a<RxPermissions> rxPermissionsProvider) {
        this.clockApiProvider = clockApiProvider;
        this.clockViewProvider = clockViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.commonServiceProvider = commonServiceProvider;
        this.applicationProvider = applicationProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static ClockPresenterFactory create(a<ClockApi> clockApiProvider, a<ClockView> clockViewProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> commonServiceProvider, a<Application> applicationProvider, a<RxPermissions> rxPermissionsProvider) {
        return new ClockPresenterFactory(clockApiProvider, clockViewProvider, errorHandlerProvider, commonServiceProvider, applicationProvider, rxPermissionsProvider);
    }

    @Override
    public ClockPresenter get() {
        // Presenter fields are null until the injector calls below finish, so the constructor must
        // not use them.
        ClockPresenter clockPresenter = new ClockPresenter(this.clockApiProvider.get(), this.clockViewProvider.get());
        ClockPresenterInjector.injectErrorHandler(clockPresenter, this.errorHandlerProvider.get());
        ClockPresenterInjector.injectCommonService(clockPresenter, this.commonServiceProvider.get());
        ClockPresenterInjector.injectApplication(clockPresenter, this.applicationProvider.get());
        ClockPresenterInjector.injectRxPermissions(clockPresenter, this.rxPermissionsProvider.get());
        return clockPresenter;
    }
}
