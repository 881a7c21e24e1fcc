package app.di.factory;

import com.app.hongxinglin.ui.model.LoginModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import k.p.a.d.j_2;

public final class LoginModelFactory implements Factory<LoginModel> {
  public final Provider<j_2> provider;

  /**
   * Stores the provider unresolved so the dependency is created only when a model is requested.
   */
  public LoginModelFactory(Provider<j_2> provider) {
    this.provider = provider;
  }

  public static LoginModelFactory create(Provider<j_2> provider) {
    return new LoginModelFactory(provider);
  }

  @Override
  public LoginModel get() {
    // Creates a new model on each call, fetching the dependency from the provider every time
    // rather than caching it.
    return new LoginModel(provider.get());
  }
}
