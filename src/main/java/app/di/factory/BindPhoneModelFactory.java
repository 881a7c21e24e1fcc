package app.di.factory;

import com.app.hongxinglin.ui.model.BindPhoneModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import k.p.a.d.j_2;

public final class BindPhoneModelFactory implements Factory<BindPhoneModel> {
  public final Provider<j_2> provider;

  /**
   * Keeps the provider without resolving it, so building the factory never creates the dependency
   * early.
   */
  public BindPhoneModelFactory(Provider<j_2> provider) {
    this.provider = provider;
  }

  public static BindPhoneModelFactory create(Provider<j_2> provider) {
    return new BindPhoneModelFactory(provider);
  }

  @Override
  public BindPhoneModel get() {
    // Creates a fresh model per call; the provider is queried each time, so any scoping comes from
    // the provider itself.
    return new BindPhoneModel(provider.get());
  }
}
