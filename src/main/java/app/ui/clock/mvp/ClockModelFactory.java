package app.ui.clock.mvp;

import com.app.hongxinglin.ui.clock.ClockModel;

import k.p.a.d.j_2;

import l.b.b;

import n.a.a;

/* Creates ClockModel instances from the injected provider. */
public final class ClockModelFactory implements b<ClockModel> {
    public final a<j_2> provider;

    public ClockModelFactory(a<j_2> provider) {
        this.provider = provider;
    }

    public static ClockModelFactory create(a<j_2> provider) {
        return new ClockModelFactory(provider);
    }

    @Override
    public ClockModel get() {
        return new ClockModel(this.provider.get());
    }
}
