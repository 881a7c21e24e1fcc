/*
 * Dagger factory that builds a new MedicalModel on every get() call and never caches one.
 */
package medical;

import com.app.hongxinglin.ui.medical.MedicalModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalModelFactory implements Factory<MedicalModel> {
  public final Provider<IRepositoryManager> provider;

  public MedicalModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override public MedicalModel get() {
    // The repository manager is fetched from the provider on each call, not captured at
    // construction.
    return new MedicalModel(provider.get());
  }

  public static MedicalModelFactory create(Provider<IRepositoryManager> provider) {
    return new MedicalModelFactory(provider);
  }
}
