/*
 * Produces SearchModel instances for Dagger. get() pulls an IRepositoryManager from the stored
 * provider and builds a new SearchModel on every call, keeping no cached copy. create() is merely
 * a static shortcut to the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.SearchModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class SearchModelFactory implements Factory<SearchModel> {
  public final Provider<IRepositoryManager> provider;

  public SearchModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static SearchModelFactory create(Provider<IRepositoryManager> provider) {
    return new SearchModelFactory(provider);
  }

  @Override
  public SearchModel get() {
    return new SearchModel(provider.get());
  }
}
