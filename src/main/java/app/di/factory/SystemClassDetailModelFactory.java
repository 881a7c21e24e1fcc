/*
 * Builds SystemClassDetailModel instances for Dagger injection. Every get() call resolves the
 * IRepositoryManager from the stored provider at that moment and passes it to a newly created
 * SystemClassDetailModel, so there is no caching between calls. create() just forwards to the
 * constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.SystemClassDetailModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class SystemClassDetailModelFactory implements Factory<SystemClassDetailModel> {
  public final Provider<IRepositoryManager> provider;

  public SystemClassDetailModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static SystemClassDetailModelFactory create(Provider<IRepositoryManager> provider) {
    return new SystemClassDetailModelFactory(provider);
  }

  @Override
  public SystemClassDetailModel get() {
    return new SystemClassDetailModel(provider.get());
  }
}
