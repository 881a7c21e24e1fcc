/*
 * Dagger factory for MedicalCardPresenter that works like the medical presenter factory. It
 * constructs the presenter with the card api and card view, then fills in the error handler,
 * AppManager, Application and RxPermissions through MedicalCardPresenterInjector. Each get()
 * invokes all six providers and returns a new presenter.
 */
package medicalcard;

import android.app.Application;

import com.app.hongxinglin.ui.medicalcard.MedicalCardPresenter;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedicalCardPresenterFactory implements Factory<MedicalCardPresenter> {
  /**
   * Supplies the object used as the presenter's model, typed as MedicalCardApi.
   */
  public final Provider<MedicalCardApi> medicalCardApiProvider;

  public final Provider<MedicalCardView> medicalCardViewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Supplies the AppManager that setDataManager stores in the presenter's mAppManager field.
   */
  public final Provider<AppManager> dataManagerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<RxPermissions> rxPermissionsProvider;

  public MedicalCardPresenterFactory(Provider<MedicalCardApi> medicalCardApiProvider,
      Provider<MedicalCardView> medicalCardViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.medicalCardApiProvider = medicalCardApiProvider;
    this.medicalCardViewProvider = medicalCardViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.applicationProvider = applicationProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override public MedicalCardPresenter get() {
    // Only the api and view go through the constructor. The remaining four fields are set right
    // after, so the presenter is not complete until these calls finish.
    MedicalCardPresenter mediaList =
        new MedicalCardPresenter(medicalCardApiProvider.get(), medicalCardViewProvider.get());
    // The four injector calls are independent of one another; each only assigns one field.
    MedicalCardPresenterInjector.setRxErrorHandler(mediaList, rxErrorHandlerProvider.get());
    MedicalCardPresenterInjector.setDataManager(mediaList, dataManagerProvider.get());
    MedicalCardPresenterInjector.setApplication(mediaList, applicationProvider.get());
    MedicalCardPresenterInjector.setRxPermissions(mediaList, rxPermissionsProvider.get());
    return mediaList;
  }

  public static MedicalCardPresenterFactory create(Provider<MedicalCardApi> medicalCardApiProvider,
      Provider<MedicalCardView> medicalCardViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider,
      Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
    // Has the same parameter order as the constructor; nothing is fetched from the providers until
    // get() runs.
    return new MedicalCardPresenterFactory(medicalCardApiProvider, medicalCardViewProvider,
        rxErrorHandlerProvider, dataManagerProvider, applicationProvider, rxPermissionsProvider);
  }
}
