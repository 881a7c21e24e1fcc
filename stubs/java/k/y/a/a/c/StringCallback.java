/* Stand-in for hongyang okhttputils (named k.y.a.a in the code, not served): a callback for a text answer. */
package k.y.a.a.c;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
