/*
 * Produces ClassifyModel objects for Dagger. Each get() asks the held provider for an
 * IRepositoryManager and wraps it in a brand-new ClassifyModel, so two calls never share a model.
 * create() just calls the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.ClassifyModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class ClassifyModelFactory implements Factory<ClassifyModel> {
  public final Provider<IRepositoryManager> provider;

  public ClassifyModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static ClassifyModelFactory create(Provider<IRepositoryManager> provider) {
    return new ClassifyModelFactory(provider);
  }

  @Override
  public ClassifyModel get() {
    return new ClassifyModel(provider.get());
  }
}
