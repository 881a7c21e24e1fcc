package app.di.factory;

import com.app.hongxinglin.ui.model.MainModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import k.p.a.d.j_2;

public final class MainModelFactory implements Factory<MainModel> {
  public final Provider<j_2> provider;

  /**
   * Holds the provider without calling it, so the dependency is resolved lazily, on demand.
   */
  public MainModelFactory(Provider<j_2> provider) {
    this.provider = provider;
  }

  public static MainModelFactory create(Provider<j_2> provider) {
    return new MainModelFactory(provider);
  }

  @Override
  public MainModel get() {
    // Builds a new model per call; any sharing of the dependency comes from the provider's own
    // scope.
    return new MainModel(provider.get());
  }
}
