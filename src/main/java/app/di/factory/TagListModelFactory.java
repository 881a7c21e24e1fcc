/*
 * Hands Dagger a new TagListModel on each get() call, built from the IRepositoryManager that the
 * provider returns at call time. No instance is kept between calls. The static create() exists
 * only to invoke the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.TagListModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class TagListModelFactory implements Factory<TagListModel> {
  public final Provider<IRepositoryManager> provider;

  public TagListModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static TagListModelFactory create(Provider<IRepositoryManager> provider) {
    return new TagListModelFactory(provider);
  }

  @Override
  public TagListModel get() {
    return new TagListModel(provider.get());
  }
}
