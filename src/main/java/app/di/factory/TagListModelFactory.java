package app.di.factory;

import com.app.hongxinglin.ui.model.TagListModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import k.p.a.d.j_2;

public final class TagListModelFactory implements Factory<TagListModel> {
  public final Provider<j_2> provider;

  /**
   * Stores the provider without resolving it, so the dependency is created only on demand.
   */
  public TagListModelFactory(Provider<j_2> provider) {
    this.provider = provider;
  }

  public static TagListModelFactory create(Provider<j_2> provider) {
    return new TagListModelFactory(provider);
  }

  @Override
  public TagListModel get() {
    // Creates a new model on each call and resolves the dependency from the provider each time, so
    // nothing is cached.
    return new TagListModel(provider.get());
  }
}
