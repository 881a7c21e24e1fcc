/*
 * Static setters that write the error handler, AppManager, Application and RxPermissions directly
 * into a MedicalCardPresenter's fields after it has been constructed.
 */
package medicalcard;

import android.app.Application;

import com.app.hongxinglin.ui.medicalcard.MedicalCardPresenter;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedicalCardPresenterInjector {
  public static void setRxErrorHandler(MedicalCardPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // A direct field write, so the field must be visible from this package; calling the setter
    // again replaces the earlier value.
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void setDataManager(MedicalCardPresenter instance, AppManager dataManager) {
    instance.mAppManager = dataManager;
  }

  public static void setApplication(MedicalCardPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void setRxPermissions(MedicalCardPresenter instance,
      RxPermissions rxPermissions) {
    instance.mRxPermissions = rxPermissions;
  }
}
