/*
 * Gives Dagger a PersonModel per get() call. Each call takes the provider's current
 * IRepositoryManager and constructs a fresh PersonModel with it, so no instance is reused. The
 * static create() simply invokes the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.PersonModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class PersonModelFactory implements Factory<PersonModel> {
  public final Provider<IRepositoryManager> provider;

  public PersonModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static PersonModelFactory create(Provider<IRepositoryManager> provider) {
    return new PersonModelFactory(provider);
  }

  @Override
  public PersonModel get() {
    return new PersonModel(provider.get());
  }
}
