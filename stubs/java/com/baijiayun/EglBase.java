/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

/**
 * An EGL context holder. The stand-in makes no EGL display or surface (a renderer is not
 * rebuilt); it keeps the configuration it was created with so views and capture threads can share
 * one context.
 */
public class EglBase {
    public interface Context {
        long getNativeEglContext();
    }

    public static final int[] CONFIG_PLAIN = {0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3040, 4, 0x3038};

    private static long nextContext = 1;
    private final int[] configAttributes;
    private final Context context;
    private boolean released;

    EglBase(int[] configAttributes) {
        this.configAttributes = configAttributes;
        final long handle;
        synchronized (EglBase.class) {
            handle = nextContext++;
        }
        // The handle is a counter, not WebRTC's native EGL context handle.
        this.context = () -> handle;
    }

    public static EglBase14 createEgl14(int[] configAttributes, String name) {
        return new EglBase14(configAttributes);
    }

    public static EglBase createEgl10(int[] configAttributes) {
        return new EglBase(configAttributes);
    }

    public Context getEglBaseContext() {
        if (released) {
            throw new IllegalStateException("EglBase released");
        }
        return context;
    }

    public void release() {
        released = true;
    }
}
