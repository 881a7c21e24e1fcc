/*
 * Static setters that assign the error handler, AppManager, Application and RxPermissions straight
 * into a MedicalPresenter's fields. MedicalPresenterFactory calls them after construction.
 */
package medical;

import android.app.Application;

import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedicalPresenterInjector {
  public static void setRxErrorHandler(MedicalPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Assigns the field directly, so the field must be visible from this package. A second call
    // overwrites the earlier value.
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void setDataManager(MedicalPresenter instance,
      AppManager dataManager) {
    instance.mAppManager = dataManager;
  }

  public static void setApplication(MedicalPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void setRxPermissions(MedicalPresenter instance,
      RxPermissions rxPermissions) {
    instance.mRxPermissions = rxPermissions;
  }
}
