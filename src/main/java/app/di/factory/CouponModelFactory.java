/*
 * Hands Dagger a fresh CouponModel per get() call, built from whatever IRepositoryManager the
 * provider returns at that point. No result is remembered between calls, and create() exists only
 * as a static wrapper for the constructor.
 */
package app.di.factory;

import com.app.hongxinglin.ui.model.CouponModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class CouponModelFactory implements Factory<CouponModel> {
  public final Provider<IRepositoryManager> provider;

  public CouponModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static CouponModelFactory create(Provider<IRepositoryManager> provider) {
    return new CouponModelFactory(provider);
  }

  @Override
  public CouponModel get() {
    return new CouponModel(provider.get());
  }
}
