/* Stand-in for hongyang okhttputils (named k.y.a.a in the code, not served): GET requests over OkHttp 4,
 * answered on the main thread. */
package k.y.a.a;

import android.os.Handler;
import android.os.Looper;

import k.y.a.a.b.GetBuilder;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils(new OkHttpClient());
    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void post(Runnable r) {
        handler.post(r);
    }
}
