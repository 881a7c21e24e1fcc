/*
 * Creates a new PayModel each time Dagger calls get(), passing in the IRepositoryManager taken
 * from the provider at that moment. Nothing is cached between calls. create() is a static wrapper
 * around the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.PayModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class PayModelFactory implements Factory<PayModel> {
  public final Provider<IRepositoryManager> provider;

  public PayModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static PayModelFactory create(Provider<IRepositoryManager> provider) {
    return new PayModelFactory(provider);
  }

  @Override
  public PayModel get() {
    return new PayModel(provider.get());
  }
}
