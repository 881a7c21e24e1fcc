/*
 * Builds a new AddressModel on every get() call for Dagger, passing in the IRepositoryManager the
 * stored provider yields at that moment. Nothing is cached, and create() only wraps the
 * constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.AddressModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class AddressModelFactory implements Factory<AddressModel> {
  public final Provider<IRepositoryManager> provider;

  public AddressModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static AddressModelFactory create(Provider<IRepositoryManager> provider) {
    return new AddressModelFactory(provider);
  }

  @Override
  public AddressModel get() {
    return new AddressModel(provider.get());
  }
}
