/*
 * Gives Dagger a BindPhoneModel on demand: get() constructs a fresh instance each time from the
 * provider's current IRepositoryManager. No instance is kept between calls, and create() is a
 * static alias for the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.BindPhoneModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class BindPhoneModelFactory implements Factory<BindPhoneModel> {
  public final Provider<IRepositoryManager> provider;

  public BindPhoneModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static BindPhoneModelFactory create(Provider<IRepositoryManager> provider) {
    return new BindPhoneModelFactory(provider);
  }

  @Override
  public BindPhoneModel get() {
    return new BindPhoneModel(provider.get());
  }
}
