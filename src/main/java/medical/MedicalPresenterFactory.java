/*
 * Dagger factory for MedicalPresenter that builds the presenter in two steps. It calls the
 * constructor with the api and view, then sets four more dependencies through
 * MedicalPresenterInjector. Every provider is invoked once per get(), so each call yields a new
 * presenter with freshly fetched dependencies.
 */
package medical;

import android.app.Application;

import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedicalPresenterFactory implements Factory<MedicalPresenter> {
  /**
   * Supplies the object passed to the presenter as its model; here it is typed as MedicalApi.
   */
  public final Provider<MedicalApi> apiProvider;

  public final Provider<MedicalView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Supplies the AppManager that setDataManager assigns to the presenter's mAppManager field.
   */
  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<RxPermissions> rxPermissionsProvider;

  public MedicalPresenterFactory(Provider<MedicalApi> apiProvider,
      Provider<MedicalView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override public MedicalPresenter get() {
    // The constructor takes only the api and view. Error handler, app manager, application and
    // permissions stay unset until the four injector calls below run, so the presenter is complete
    // only when get() returns.
    MedicalPresenter mediaList = new MedicalPresenter(apiProvider.get(), viewProvider.get());
    MedicalPresenterInjector.setRxErrorHandler(mediaList, rxErrorHandlerProvider.get());
    MedicalPresenterInjector.setDataManager(mediaList, dataManagerProvider.get());
    MedicalPresenterInjector.setApplication(mediaList, applicationProvider.get());
    MedicalPresenterInjector.setRxPermissions(mediaList, rxPermissionsProvider.get());
    return mediaList;
  }

  public static MedicalPresenterFactory create(Provider<MedicalApi> apiProvider,
      Provider<MedicalView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // Has the same argument order as the constructor; the providers are only stored here and are
    // not invoked until get().
    return new MedicalPresenterFactory(apiProvider, viewProvider, rxErrorHandlerProvider,
        dataManagerProvider, applicationProvider, rxPermissionsProvider);
  }
}
