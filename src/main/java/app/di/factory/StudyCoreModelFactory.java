/*
 * Supplies StudyCoreModel objects to Dagger. Each get() call asks the held provider for an
 * IRepositoryManager and constructs a separate StudyCoreModel around it, so no two calls share an
 * instance. create() only wraps the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.StudyCoreModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class StudyCoreModelFactory implements Factory<StudyCoreModel> {
  public final Provider<IRepositoryManager> provider;

  public StudyCoreModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static StudyCoreModelFactory create(Provider<IRepositoryManager> provider) {
    return new StudyCoreModelFactory(provider);
  }

  @Override
  public StudyCoreModel get() {
    return new StudyCoreModel(provider.get());
  }
}
