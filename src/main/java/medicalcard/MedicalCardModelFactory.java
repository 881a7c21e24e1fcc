/*
 * Dagger factory that creates a new MedicalCardModel on every get() call, built from the
 * provider's IRepositoryManager.
 */
package medicalcard;

import com.app.hongxinglin.ui.medicalcard.MedicalCardModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalCardModelFactory implements Factory<MedicalCardModel> {
  public final Provider<IRepositoryManager> provider;

  public MedicalCardModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override public MedicalCardModel get() {
    // The provider is queried on each call, so each model receives whatever the provider returns
    // at that moment.
    return new MedicalCardModel(provider.get());
  }

  public static MedicalCardModelFactory create(Provider<IRepositoryManager> provider) {
    return new MedicalCardModelFactory(provider);
  }
}
