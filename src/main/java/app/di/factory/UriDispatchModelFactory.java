/*
 * Creates UriDispatchModel instances for Dagger. Every get() call obtains an IRepositoryManager
 * from the held provider and constructs a brand-new UriDispatchModel with it, keeping no cached
 * copy between calls. create() is only a static constructor wrapper.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.UriDispatchModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class UriDispatchModelFactory implements Factory<UriDispatchModel> {
  public final Provider<IRepositoryManager> provider;

  public UriDispatchModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static UriDispatchModelFactory create(Provider<IRepositoryManager> provider) {
    return new UriDispatchModelFactory(provider);
  }

  @Override
  public UriDispatchModel get() {
    return new UriDispatchModel(provider.get());
  }
}
