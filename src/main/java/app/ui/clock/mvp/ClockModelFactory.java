/*
 * Dagger factory that builds a new ClockModel on every get call, asking its provider for the
 * IRepositoryManager each time instead of caching one.
 */
package app.ui.clock.mvp;

import com.app.hongxinglin.ui.clock.ClockModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/* Creates ClockModel instances from the injected provider. */
public final class ClockModelFactory implements Factory<ClockModel> {
    public final Provider<IRepositoryManager> provider;

    public ClockModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static ClockModelFactory create(Provider<IRepositoryManager> provider) {
        return new ClockModelFactory(provider);
    }

    @Override
    public ClockModel get() {
        // Nothing is stored here, so two get calls yield two separate models.
        return new ClockModel(this.provider.get());
    }
}
