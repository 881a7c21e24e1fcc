/*
 * Makes a new FindModel for Dagger each time get() runs, feeding it the IRepositoryManager
 * obtained from the stored provider. Instances are never reused between calls. create() merely
 * wraps the constructor in a static method.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.FindModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class FindModelFactory implements Factory<FindModel> {
  public final Provider<IRepositoryManager> provider;

  public FindModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static FindModelFactory create(Provider<IRepositoryManager> provider) {
    return new FindModelFactory(provider);
  }

  @Override
  public FindModel get() {
    return new FindModel(provider.get());
  }
}
