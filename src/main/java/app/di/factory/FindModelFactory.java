package app.di.factory;

import com.app.hongxinglin.ui.model.FindModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import k.p.a.d.j_2;

public final class FindModelFactory implements Factory<FindModel> {
  public final Provider<j_2> provider;

  /**
   * The provider is stored without being resolved, so the dependency is created lazily on demand.
   */
  public FindModelFactory(Provider<j_2> provider) {
    this.provider = provider;
  }

  public static FindModelFactory create(Provider<j_2> provider) {
    return new FindModelFactory(provider);
  }

  @Override
  public FindModel get() {
    // Builds a new model on each request; the provider alone decides whether its dependency is
    // shared.
    return new FindModel(provider.get());
  }
}
