/*
 * Creates CollectInfoModel instances for Dagger injection. Every get() call pulls an
 * IRepositoryManager from the provider and hands it to a new CollectInfoModel, with no caching
 * between calls. The static create() merely forwards to the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.CollectInfoModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class CollectInfoModelFactory implements Factory<CollectInfoModel> {
  public final Provider<IRepositoryManager> provider;

  public CollectInfoModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static CollectInfoModelFactory create(Provider<IRepositoryManager> provider) {
    return new CollectInfoModelFactory(provider);
  }

  @Override
  public CollectInfoModel get() {
    return new CollectInfoModel(provider.get());
  }
}
