/*
 * Builds a MainModel for Dagger on each get() call, using the IRepositoryManager the held provider
 * returns at that moment. No instance is retained between calls, and create() is just a static
 * form of the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.MainModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MainModelFactory implements Factory<MainModel> {
  public final Provider<IRepositoryManager> provider;

  public MainModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static MainModelFactory create(Provider<IRepositoryManager> provider) {
    return new MainModelFactory(provider);
  }

  @Override
  public MainModel get() {
    return new MainModel(provider.get());
  }
}
