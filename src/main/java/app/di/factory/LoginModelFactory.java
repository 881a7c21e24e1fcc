/*
 * Provides LoginModel instances to Dagger. Each get() fetches an IRepositoryManager from the
 * provider and builds a separate LoginModel with it, keeping no cached copy between calls. The
 * static create() simply calls the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.LoginModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class LoginModelFactory implements Factory<LoginModel> {
  public final Provider<IRepositoryManager> provider;

  public LoginModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static LoginModelFactory create(Provider<IRepositoryManager> provider) {
    return new LoginModelFactory(provider);
  }

  @Override
  public LoginModel get() {
    return new LoginModel(provider.get());
  }
}
