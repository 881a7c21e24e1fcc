package com.baijiayun.blive;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baijiayun.blive.listener.BLiveListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A BLiveListener that keeps (and, if asked, prints) each callback as "name[arguments]", and waits
 * on the main thread for one.
 */
class Heard {
    final List<String> calls = new ArrayList<>();
    final BLiveListener listener;

    Heard(boolean print) {
        // A dynamic proxy records every BLiveListener method without implementing each one.
        listener = (BLiveListener) Proxy.newProxyInstance(BLiveListener.class.getClassLoader(), new Class<?>[]{BLiveListener.class},
                (proxy, method, args) -> {
                    // Object's methods are answered directly, so equality and hashing work and are
                    // not recorded as callbacks.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Heard";
                    }
                    // For example, a call with argument 0 becomes "onExitBLiveRoom[0]", and a call
                    // with no arguments becomes "name[]".
                    String call = method.getName() + (args == null ? "[]" : Arrays.deepToString(args));
                    // Callbacks can be added from other threads while the test reads the list, so
                    // every access holds the lock.
                    synchronized (calls) {
                        calls.add(call);
                    }
                    if (print) System.out.println("listener: " + call);
                    return null;
                });
    }

    /** The first call that starts with the text, null if none. */
    String find(String start) {
        synchronized (calls) {
            for (String call : calls) {
                if (call.startsWith(start)) return call;
            }
            return null;
        }
    }

    /** Runs the main thread's tasks until a call starting with the text has come; returns it. */
    String await(String start) {
        until(start + " in " + calls, () -> find(start) != null);
        return find(start);
    }

    /** Runs the main thread's tasks until the condition holds, for 10 s at most. */
    static void until(String what, BooleanSupplier condition) {
        // counted in rounds: Robolectric's clock stands still while the main looper idles
        for (int round = 0; !condition.getAsBoolean(); round++) {
            // 2000 rounds of at least 5 ms come to about 10 s.
            if (round > 2000) fail("timed out waiting for " + what);
            // Runs the main thread's queued tasks so that posted callbacks arrive. The sleep lets
            // background threads move on.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
