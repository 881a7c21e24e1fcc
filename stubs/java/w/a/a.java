/* Stand-in for the obfuscated logger w.a.a the models call (a Timber-style facade): writes to android.util.Log. */
package w.a;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(String message) {
        Log.d("App", String.valueOf(message));
    }
}
