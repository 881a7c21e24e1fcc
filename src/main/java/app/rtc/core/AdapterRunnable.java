/*
 * Wraps one call to BRTCAdapter.applyVideoQosConfig in a Runnable, so it can be handed to any
 * executor; run reads the non-final request field when it runs, not when the object is built.
 */
package app.rtc.core;

import org.jaltavia.sdk.adapter.BRTCAdapter;

import app.jaltavia.bridge.VideoQosConfig;

public final class AdapterRunnable implements Runnable {
    public final BRTCAdapter adapter;
    public VideoQosConfig request;

    public AdapterRunnable(final BRTCAdapter adapter, VideoQosConfig request) {
        super();
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public final void run() {
        this.adapter.applyVideoQosConfig(this.request);
    }
}
