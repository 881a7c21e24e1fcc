/*
 * Supplies Dagger with MyCollectionModel objects. Every get() call resolves an IRepositoryManager
 * through the stored provider and wraps it in a new MyCollectionModel, so callers never share one
 * instance. create() only forwards to the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.MyCollectionModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MyCollectionModelFactory implements Factory<MyCollectionModel> {
  public final Provider<IRepositoryManager> provider;

  public MyCollectionModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static MyCollectionModelFactory create(Provider<IRepositoryManager> provider) {
    return new MyCollectionModelFactory(provider);
  }

  @Override
  public MyCollectionModel get() {
    return new MyCollectionModel(provider.get());
  }
}
