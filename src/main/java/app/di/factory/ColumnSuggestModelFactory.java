/*
 * Supplies Dagger with ColumnSuggestModel objects. get() reads the IRepositoryManager from the
 * stored provider at call time and constructs a new ColumnSuggestModel around it, so repeated
 * calls yield separate instances. create() is only a constructor shortcut.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.ColumnSuggestModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class ColumnSuggestModelFactory implements Factory<ColumnSuggestModel> {
  public final Provider<IRepositoryManager> provider;

  public ColumnSuggestModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static ColumnSuggestModelFactory create(Provider<IRepositoryManager> provider) {
    return new ColumnSuggestModelFactory(provider);
  }

  @Override
  public ColumnSuggestModel get() {
    return new ColumnSuggestModel(provider.get());
  }
}
